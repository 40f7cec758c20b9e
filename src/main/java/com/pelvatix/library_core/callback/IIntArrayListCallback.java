/*
 * Delivers an ArrayList of Integer, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import java.util.ArrayList;

public interface IIntArrayListCallback {
    void onSuccess(ArrayList<Integer> status);

    void onError(int errorCode, String errorMsg);
}
