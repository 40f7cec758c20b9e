/*
 * Response type for creating a payment order, extending BaseRes with OrderInfo as its type
 * argument. OrderInfo holds the price and a JSON string of parameters for a third-party payment
 * call.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class CreateOrderRes extends BaseRes<CreateOrderRes.OrderInfo> {
    /**
     * OrderInfo is a non-static inner class, so code that builds one needs an enclosing
     * CreateOrderRes instance, as in res.new OrderInfo(...).
     */
    public class OrderInfo{
        /**
         * 价格（元）
         */
        private double price;

        /**
         * json字符串，用于调用三方支付接口的必要参数
         */
        private String orderParamsJson;

        /**
         * Leaves price at 0.0 and orderParamsJson null until they are set.
         */
        public OrderInfo() {
        }

        public OrderInfo(double price, String orderParamsJson) {
            this.price = price;
            this.orderParamsJson = orderParamsJson;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getOrderParamsJson() {
            return orderParamsJson;
        }

        public void setOrderParamsJson(String orderParamsJson) {
            this.orderParamsJson = orderParamsJson;
        }

        @Override
        public String toString() {
            return "OrderInfo{" +
                    "price=" + price +
                    ", orderParamsJson='" + orderParamsJson + '\'' +
                    '}';
        }
    }
}
