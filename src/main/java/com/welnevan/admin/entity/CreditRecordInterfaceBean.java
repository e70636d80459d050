/*
 * Response for the credit record list: a data list of sold credit products, each with customer
 * name and phone, product, currency, total and remaining value, purchase and expiry dates, store,
 * work_name, and the order id of the credit purchase. All fields are strings, so amounts and dates
 * must be parsed before any arithmetic or comparison.
 */
package com.welnevan.admin.entity;

import java.io.Serializable;
import java.util.List;

public class CreditRecordInterfaceBean extends CommonBean {

    private List<CreditBean> data;

    public List<CreditBean> getData() {
        return data;
    }

    public void setData(List<CreditBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so one record can travel in an Intent extra or a Bundle; all fields are
     * strings, which serialize without extra work.
     */
    public static class CreditBean implements Serializable {

        private String customer_name;
        private String customer_telephone;
        private String product_name;
        private String currency;
        /**
         * value and value_remainder are strings in the record's currency; parse both before
         * computing with them.
         */
        private String value;
        private String value_remainder;
        private String purchase_date;
        /**
         * The key here is expeir_date, not the expire_date used by ClientDetailInterfaceBean; Gson
         * matches by field name, so renaming this field changes which key is read.
         */
        private String expeir_date;
        private String store_name;
        private String work_name;
        /**
         * Order id of the credit purchase itself, held under its own key rather than order_id.
         */
        private String credit_order_id;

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

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue_remainder() {
            return value_remainder;
        }

        public void setValue_remainder(String value_remainder) {
            this.value_remainder = value_remainder;
        }

        public String getPurchase_date() {
            return purchase_date;
        }

        public void setPurchase_date(String purchase_date) {
            this.purchase_date = purchase_date;
        }

        /**
         * Getter and setter keep the expeir_date spelling, matching the field.
         */
        public String getExpeir_date() {
            return expeir_date;
        }

        public void setExpeir_date(String expeir_date) {
            this.expeir_date = expeir_date;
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

        public String getCredit_order_id() {
            return credit_order_id;
        }

        public void setCredit_order_id(String credit_order_id) {
            this.credit_order_id = credit_order_id;
        }
    }
}
