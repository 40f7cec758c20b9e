/*
 * Callback that a native method uses to return a result to JavaScript, or to push progress values
 * before it finishes.
 */
package com.cytaza.xingfenqinxuan.dsbridge;

public interface CompletionHandler<T> {
    void complete();
    void complete(T retValue);
    void setProgressData(T value);
}
