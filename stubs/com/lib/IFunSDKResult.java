// Stand-in for the XM camera SDK (FunSDK): the result callback its calls answer through.
package com.lib;

import android.os.Message;

public interface IFunSDKResult {
    int OnFunSDKResult(Message msg, MsgContent ex);
}
