/*
 * Response model for a ticket record list: Gson fills data with one TicketRecordBean per entry,
 * and the status and message checked by RequestHandler come from CommonBean. Gson matches JSON
 * keys to field names exactly, so renaming a field, including the spelling of expeir_date, stops
 * it being filled.
 */
package com.welnevan.admin.entity;

import java.io.Serializable;
import java.util.List;

public class TicketRecordInterfaceBean extends CommonBean{

    /**
     * Stays null when the response has no data key, so check it before iterating.
     */
    private List<TicketRecordBean> data;

    public List<TicketRecordBean> getData() {
        return data;
    }

    public void setData(List<TicketRecordBean> data) {
        this.data = data;
    }

    /**
     * Serializable and holding only String fields, so a whole record can go through Java
     * serialization.
     */
    public static class TicketRecordBean implements Serializable {

        /**
         * Every field is a String whatever the JSON carries; Gson turns a JSON number into its
         * text, so parse values such as remain before arithmetic or comparison.
         */
        private String currency;
        /**
         * customer_id has the same name as the customer_id form field of
         * RequestApi.getClientDetail.
         */
        private String customer_id;
        private String customer_name;
        private String customer_telephone;
        private String expeir_date;
        /**
         * expired is a String too, not a boolean, so test it by comparing text.
         */
        private String expired;
        private String product_name;
        private String purchase_date;
        private String remain;
        private String store_name;
        /**
         * Same name as the ticket_order_id form field of RequestApi.getTicketUsageRecord.
         */
        private String ticket_order_id;
        private String voucher;
        private String voucher_remainder;
        private String work_name;

        /**
         * Plain getter and setter pairs follow, one per field, with no checks or conversion.
         */
        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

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

        public String getExpeir_date() {
            return expeir_date;
        }

        public void setExpeir_date(String expeir_date) {
            this.expeir_date = expeir_date;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPurchase_date() {
            return purchase_date;
        }

        public void setPurchase_date(String purchase_date) {
            this.purchase_date = purchase_date;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getTicket_order_id() {
            return ticket_order_id;
        }

        public void setTicket_order_id(String ticket_order_id) {
            this.ticket_order_id = ticket_order_id;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getVoucher_remainder() {
            return voucher_remainder;
        }

        public void setVoucher_remainder(String voucher_remainder) {
            this.voucher_remainder = voucher_remainder;
        }

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }
    }
}
