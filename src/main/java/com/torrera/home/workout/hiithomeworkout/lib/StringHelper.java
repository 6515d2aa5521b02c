package com.torrera.home.workout.hiithomeworkout.lib;

/** The app's string decoder under this name (see the root StringDecoder). */
public class StringHelper extends com.torrera.home.workout.hiithomeworkout.StringDecoder {
}
