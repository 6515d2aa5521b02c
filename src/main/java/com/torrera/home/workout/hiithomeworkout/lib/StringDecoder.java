package com.torrera.home.workout.hiithomeworkout.lib;

/** The app's string decoder under this package's name (see the root StringDecoder). */
public class StringDecoder extends com.torrera.home.workout.hiithomeworkout.StringDecoder {
}
