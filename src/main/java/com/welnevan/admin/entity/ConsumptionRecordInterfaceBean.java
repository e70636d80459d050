/*
 * Response for the consumption record list: a data list of payments, each naming the customer and
 * phone, order id, amount, payment method, store, work_name, the time added, and a sign status
 * with its sign value. Unlike the consumption entries in ClientDetailInterfaceBean, these carry
 * customer and order fields but no currency.
 */
package com.welnevan.admin.entity;

import java.util.List;

public class ConsumptionRecordInterfaceBean extends CommonBean {

    /**
     * Null when the reply has no data key; an empty list means the server returned no records.
     */
    private List<ConsumptionBean> data;

    public List<ConsumptionBean> getData() {
        return data;
    }

    public void setData(List<ConsumptionBean> data) {
        this.data = data;
    }

    /**
     * Flat record; every field is a string, and any of them may be null when its key is missing
     * from the reply.
     */
    public static class ConsumptionBean {

        private String customer_name;
        private String customer_telephone;
        private String order_id;
        /**
         * Amount as text; parse it before summing or sorting, since string order puts "9" after
         * "10".
         */
        private String money;
        private String payment;
        private String store_name;
        private String work_name;
        private String date_added;
        /**
         * sign_status and sign stay raw strings; the set of status values is defined by the
         * server, not here.
         */
        private String sign_status;
        private String sign;

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_telephone() {
            return customer_telephone;
        }

        public void setCustomer_telephone(String customer_telephone) {
            this.customer_telephone = customer_telephone;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public String getDate_added() {
            return date_added;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public String getSign_status() {
            return sign_status;
        }

        public void setSign_status(String sign_status) {
            this.sign_status = sign_status;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
