/*
 * Status codes that RequestHandler compares with a response's status string.
 */
package com.welnevan.admin.constant;

public class InterfaceStatus {
    public static final String STATUS_TOKEN_OVER_TIME = "555";// token过期
    public static final String STATUS_SUCCESS = "1"; // 提交成功
}
