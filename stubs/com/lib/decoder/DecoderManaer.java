// Stand-in for the XM camera SDK's decoder switch (nothing is decoded; the choice is kept).
package com.lib.decoder;

public class DecoderManaer {
    public static void SetEnableHDec(boolean enable) {
    }
}
