/*
 * Throws IllegalArgumentException with the String.format-ed message when the condition is false;
 * otherwise it does nothing.
 */
package com.inuker.bluetooth.library_impl.utils.hook.utils;

public class Validate {
    public static void isTrue(boolean expression, String message, Object... format) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, format));
        }
    }
}
