package com.ixvera.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputCheckUtilTest {

    @Test
    public void passwordNeedsLettersAndDigitsSixToTwelve() {
        assertTrue(InputCheckUtil.isLetterDigit("abc123"));
        assertTrue(InputCheckUtil.isLetterDigit("A1b2C3d4E5f6"));
        assertFalse(InputCheckUtil.isLetterDigit("123456"));
        assertFalse(InputCheckUtil.isLetterDigit("abcdef"));
        assertFalse(InputCheckUtil.isLetterDigit("ab123"));
        assertFalse(InputCheckUtil.isLetterDigit("abc1234567890"));
        assertFalse(InputCheckUtil.isLetterDigit("abc_123"));
    }
}
