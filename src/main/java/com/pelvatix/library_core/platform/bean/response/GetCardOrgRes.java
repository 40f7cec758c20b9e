/*
 * Types the BaseRes payload as CardOrgInfo, which wraps a single cardOrg string.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCardOrgRes extends BaseRes<GetCardOrgRes.CardOrgInfo> {

    /**
     * A non-static inner class whose only constructor takes cardOrg, so creating it with new needs
     * both an enclosing GetCardOrgRes and a value.
     */
    public class CardOrgInfo {

        private String cardOrg;

        public CardOrgInfo(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        public String getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        @Override
        public String toString() {
            return "CardOrgInfo{" +
                    "cardOrg='" + cardOrg + '\'' +
                    '}';
        }
    }

}
