// Stand-in for the XM camera SDK: the result of a share request.
package com.manager.account.share;

public class ShareInfo {
    private final boolean success;
    private final ShareManager.HTTP_ERROR error;
    private final String data;
    private final ShareManager.OPERATING operating;

    public ShareInfo(boolean success, String data, ShareManager.OPERATING operating) {
        this.success = success;
        this.error = null;
        this.data = data;
        this.operating = operating;
    }

    public ShareInfo(ShareManager.HTTP_ERROR error, String data, ShareManager.OPERATING operating) {
        this.success = false;
        this.error = error;
        this.data = data;
        this.operating = operating;
    }

    public boolean isSuccess() {
        return success;
    }

    public ShareManager.HTTP_ERROR getError() {
        return error;
    }

    public String getData() {
        return data;
    }

    public ShareManager.OPERATING getOperating() {
        return operating;
    }
}
