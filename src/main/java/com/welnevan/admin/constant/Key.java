/*
 * Shared string key constants. KEY_USER names the preferences entry where UserManager keeps the
 * signed-in user as JSON; changing its value leaves an earlier saved user unread, so getUser
 * returns null.
 */
package com.welnevan.admin.constant;

public class Key {
    public static final String KEY_FLAG = "key_flag";
    public static final String KEY_BEAN = "key_bean";
    public static final String KEY_PATH = "key_path";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    public static final String KEY_USER = "key_user_v1.0.0";

    public static final String PREF_USER_NAME = "pref_user_name";
    public static final String PREF_PASSWORD = "pref_password";
    public static final String PREF_FINGERPRINT_STATE = "pref_fingerprint_state";

}
