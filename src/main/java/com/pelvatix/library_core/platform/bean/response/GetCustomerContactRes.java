/*
 * Types the BaseRes payload as CustomerContact, which wraps one CustomerServer holding an int id,
 * a contactPath string and a long gmtCreate. Reading the contact path therefore goes from
 * CustomerContact through getCustomerServer to getContactPath. Both are non-static inner classes
 * with only full-argument constructors, so building either with new needs an enclosing
 * GetCustomerContactRes instance and every value up front.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCustomerContactRes extends BaseRes<GetCustomerContactRes.CustomerContact> {

    public class CustomerContact {

        /**
         * getCustomerServer returns whatever was passed in, including null, so code that reads the
         * path through it must allow for a missing server.
         */
        private CustomerServer customerServer;

        public CustomerContact(CustomerServer customerServer) {
            this.customerServer = customerServer;
        }

        public CustomerServer getCustomerServer() {
            return customerServer;
        }

        public void setCustomerServer(CustomerServer customerServer) {
            this.customerServer = customerServer;
        }

        @Override
        public String toString() {
            // Embeds CustomerServer's own toString, so both levels print on one line.
            return "CustomerContact{" +
                    "customerServer=" + customerServer +
                    '}';
        }
    }

    public class CustomerServer {

        private int id;
        private String contactPath;
        private long gmtCreate;

        public CustomerServer(int id, String contactPath, long gmtCreate) {
            this.id = id;
            this.contactPath = contactPath;
            this.gmtCreate = gmtCreate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContactPath() {
            return contactPath;
        }

        public void setContactPath(String contactPath) {
            this.contactPath = contactPath;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        @Override
        public String toString() {
            return "CustomerServer{" +
                    "id=" + id +
                    ", contactPath='" + contactPath + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    '}';
        }
    }

}
