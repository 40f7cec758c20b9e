/*
 * Callback through which payment code reports an outcome message and a result code.
 */
package com.cytaza.paylib.interfaces;

/**
 * Pay result: errCode 0 success, -1 fail, -2 cancel (see Constant).
 */
public interface OnPayListener {
    void onPayListener(String errMsg, int errCode);
}
