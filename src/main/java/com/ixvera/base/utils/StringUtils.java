/*
 * Null-tolerant parsing, checks and display formatting for strings.
 */
package com.ixvera.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 字符串工具。
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null、空白或服务端传来的 "null" 都算空。
     */
    public static boolean isEmpty(String s) {
        // The "null" check is exact, so "NULL" is not treated as empty.
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /**
     * 转不成整数时返回 0。
     */
    public static int toInt(String s) {
        try {
            // Spaces are trimmed first, and a null input throws inside and also yields 0; e.g. "
            // 42 " gives 42, "4.2" gives 0.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 转不成数字时返回 0。
     */
    public static double toDouble(String s) {
        try {
            // Same handling as toInt, e.g. " 3.5 " gives 3.5 and null gives 0.
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 大陆手机号：1 开头，第二位 3~9，共 11 位数字。
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 一万以下原样显示，一万起显示为“x.x万”（小数舍去），如 12345 → 1.2万，20000 → 2万。
     */
    public static String getWanStr(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // One decimal rounded down, then trailing zeros stripped; toPlainString keeps 100000 as
        // "10" rather than "1E+1", giving "10万", while 99999 gives "9.9万".
        return BigDecimal.valueOf(num).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * 价格的小数部分（从小数点起）按 relativeSize 缩小显示。
     */
    public static CharSequence changTVsize(String price, float relativeSize) {
        SpannableString span = new SpannableString(price);
        // Only the first dot counts; without a dot the text stays at full size.
        int dot = price.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(relativeSize), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
