package com.torrera.home.workout.hiithomeworkout.lib1;

/** The app's string decoder under this name (see the root StringDecoder). */
public class Strings extends com.torrera.home.workout.hiithomeworkout.StringDecoder {
}
