/*
 * Single-method callback that receives one value of type T through onValue.
 */
package com.cytaza.xingfenqinxuan.dsbridge;

public interface OnReturnValue<T> {
    /**
     * 结果回调
     */
    void onValue(T retValue);
}
