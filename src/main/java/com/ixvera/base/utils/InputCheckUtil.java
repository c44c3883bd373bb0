/*
 * Password format check built on one precompiled pattern.
 */
package com.ixvera.base.utils;

import java.util.regex.Pattern;

/**
 * 输入校验。
 */
public class InputCheckUtil {

    /**
     * The two lookaheads require a digit and a letter; e.g. "abc123" passes, "abcdef" fails.
     */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,12}$");

    /**
     * 密码规则“数字和字母6~12位”：只含字母和数字，两者都要有，长 6 到 12 位。
     */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }
}
