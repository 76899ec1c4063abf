package com.auto.blur.background.util;

/**
 * Screen state shared between classes.
 */
public class Util {
    public static int exitState;
}
