/*
 * Response for the client list: a data list of clients, each with id, name, phone, email, birthday
 * and the date added, all as strings.
 */
package com.welnevan.admin.entity;

import java.io.Serializable;
import java.util.List;

public class ClientListInterfaceBean extends CommonBean {

    /**
     * Null when the reply carries no data key, so check it before iterating.
     */
    private List<ClientBean> data;

    public List<ClientBean> getData() {
        return data;
    }

    public void setData(List<ClientBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a single client can be placed in an Intent extra or a Bundle; all fields
     * are strings, which serialize without custom code.
     */
    public static class ClientBean implements Serializable {

        /**
         * Kept as a string, so leading zeros or non-numeric ids survive unchanged; compare with
         * equals.
         */
        private String customer_id;
        private String name;
        private String telephone;
        private String email;
        private String birthday;
        private String date_added;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getDate_added() {
            return date_added;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }
    }
}
