// Stand-in for the XM camera SDK's base library: a result code with its message.
package com.xm.base.code;

public interface BusinessCode {
    int getCode();

    String getMessage();
}
