// Stand-in for the XM camera SDK: struct base of the fish-eye frame descriptions.
package com.lib.sdk.struct;

public class SDK_FishEyeFrame {
}
