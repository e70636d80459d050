package com.welnevan.admin.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtils {

    public final static String formatMoney(String str) {
        if (TextUtils.isEmpty(str)) return "";

        // Strips thousands separators, so "1,234.5" becomes "1234.5".
        String[] mon = str.split(",");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mon.length; i++) {
            sb.append(mon[i]);
        }

        return sb.toString();
    }

    public final static String formatMoneyFor2(String str) {
        try {
            // The string is parsed exactly, so rounding sees the cents as written; any parse
            // failure returns an empty string.
            BigDecimal   b = new BigDecimal(str);
            return formatNumberToMoney(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        } catch (Exception e) {
            return "";
        }
    }

    public final static String formatNumberToMoney(double money) {
        // Always two decimals with grouping, so 1234.5 becomes "1,234.50".
        DecimalFormat format = new DecimalFormat(",##0.00");     //默认格式化为逗号分隔的字符串
        return format.format(money);
    }
}
