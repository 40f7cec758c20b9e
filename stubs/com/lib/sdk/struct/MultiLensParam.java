// Stand-in for the XM camera SDK: struct of a multi-lens frame.
package com.lib.sdk.struct;

public class MultiLensParam extends SDK_FishEyeFrame {
}
