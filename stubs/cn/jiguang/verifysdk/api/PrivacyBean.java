// Stand-in for the sign-in service JiGuang JVerification (cn.jiguang.verifysdk.api): an agreement link for the auth page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    /**
     * Keeps none of its arguments, whereas JVerification's class holds the name, link and
     * separator for its auth page.
     */
    public PrivacyBean(String name, String url, String separator) {
    }
}
