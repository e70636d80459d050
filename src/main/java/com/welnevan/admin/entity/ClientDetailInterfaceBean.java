/*
 * Response for a single client's detail view, grouping four independent lists at the top level
 * instead of under a data field: inquiries with a status and its colour, credit products, vouchers
 * and consumption records. Any list may be null when the reply omits it, and every value is a
 * string, so numbers such as remainders or amounts must be parsed before arithmetic. The nested
 * types repeat the store_name and work_name fields that the other record responses also use.
 */
package com.welnevan.admin.entity;

import java.util.List;

public class ClientDetailInterfaceBean extends CommonBean {

    /**
     * Each list maps to its own top-level key, not to data; an omitted key leaves that list null
     * while the others still fill.
     */
    private List<InquiryBean> inquiry;
    private List<CreditBean> credit;
    private List<TicketBean> ticket;
    private List<ConsumptionBean> consumption;

    /**
     * Returns the stored reference as received, null included; no copy is made, so changes through
     * it change this bean.
     */
    public List<InquiryBean> getInquiry() {
        return inquiry;
    }

    public void setInquiry(List<InquiryBean> inquiry) {
        this.inquiry = inquiry;
    }

    public List<CreditBean> getCredit() {
        return credit;
    }

    public void setCredit(List<CreditBean> credit) {
        this.credit = credit;
    }

    public List<TicketBean> getTicket() {
        return ticket;
    }

    public void setTicket(List<TicketBean> ticket) {
        this.ticket = ticket;
    }

    public List<ConsumptionBean> getConsumption() {
        return consumption;
    }

    public void setConsumption(List<ConsumptionBean> consumption) {
        this.consumption = consumption;
    }

    /**
     * One inquiry entry: booked date and time kept in separate strings, plus a status text and the
     * colour to show it in.
     */
    public static class InquiryBean {

        private String book_date;
        /**
         * Kept apart from book_date, so showing a full moment means joining the two strings.
         */
        private String book_time;
        private String status;
        /**
         * Colour for the status as a raw string; its format is set by the server and must be
         * parsed by whoever draws it.
         */
        private String status_color;

        public String getBook_date() {
            return book_date;
        }

        public void setBook_date(String book_date) {
            this.book_date = book_date;
        }

        public String getBook_time() {
            return book_time;
        }

        public void setBook_time(String book_time) {
            this.book_time = book_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }
    }

    /**
     * A purchased credit product with its total value, what remains of it, purchase and expiry
     * dates, store_name and work_name.
     */
    public static class CreditBean {

        private String product_name;
        /**
         * value and value_remainder both arrive as strings; parse them before comparing, since as
         * text "90" sorts after "120".
         */
        private String value;
        private String value_remainder;
        private String purchase_date;
        /**
         * Expiry stays a string; checking whether a credit has expired needs it parsed into a date
         * first.
         */
        private String expire_date;
        private String store_name;
        private String work_name;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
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
    }

    /**
     * A voucher holding; voucher and voucher_remainder form the same total-and-left pair as value
     * and value_remainder in CreditBean.
     */
    public static class TicketBean {

        private String name;
        private String voucher;
        /**
         * Remaining voucher amount as text; parse before comparing it with voucher.
         */
        private String voucher_remainder;
        private String purchase_date;
        private String expire_date;
        private String store_name;
        private String work_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getPurchase_date() {
            return purchase_date;
        }

        public void setPurchase_date(String purchase_date) {
            this.purchase_date = purchase_date;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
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
    }

    /**
     * One payment: amount, currency, payment text, store_name, work_name and the completion time.
     */
    public static class ConsumptionBean {

        private String money;
        /**
         * Currency travels apart from money, so an amount is only meaningful read together with
         * it.
         */
        private String currency;
        private String payment;
        private String store_name;
        private String work_name;
        /**
         * Completion time as a raw string; sort by it only after parsing.
         */
        private String completion_time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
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

        public String getCompletion_time() {
            return completion_time;
        }

        public void setCompletion_time(String completion_time) {
            this.completion_time = completion_time;
        }
    }
}
