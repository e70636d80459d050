/*
 * Base shared by the response beans, giving each one a status and a message string beside its
 * payload.
 */
package com.welnevan.admin.entity;

public class CommonBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
