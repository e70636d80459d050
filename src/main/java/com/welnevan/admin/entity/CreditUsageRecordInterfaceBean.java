/*
 * Response listing the uses of credit: a data list of entries, each with the time added, order id,
 * store, work_name, and a sign status with its sign value, all strings.
 */
package com.welnevan.admin.entity;

import java.util.List;

public class CreditUsageRecordInterfaceBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same six fields as TicketUsageRecordInterfaceBean.UsageRecordBean, but the two are
     * separate types, so a change to one is not reflected in the other.
     */
    public static class DataBean {

        private String date_added;
        private String order_id;
        private String store_name;
        private String work_name;
        /**
         * Status of the sign as a raw string; sign holds the matching value, and either may be
         * null.
         */
        private String sign_status;
        private String sign;

        public String getDate_added() {
            return date_added;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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
