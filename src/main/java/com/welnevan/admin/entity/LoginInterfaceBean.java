/*
 * Login response whose data is a single UserInfo rather than a list; MyApplication keeps the
 * current user in a static field of this UserInfo type.
 */
package com.welnevan.admin.entity;

public class LoginInterfaceBean extends CommonBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * Carries user id, token, account and password as plain strings; MyApplication.onCreate
     * reloads an instance of this type through UserManager when the process starts.
     */
    public static class UserInfo {

        private String user_id;
        private String token;
        private String account;
        private String password;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
