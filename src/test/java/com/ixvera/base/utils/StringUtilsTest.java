package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingOneThreeToNine() {
        assertTrue(StringUtils.isMobileNO("13812345678"));
        assertFalse(StringUtils.isMobileNO("12812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO("138123456789"));
    }

    @Test
    public void countsFromTenThousandShowInWan() {
        assertEquals("9999", StringUtils.getWanStr(9999));
        assertEquals("1.2万", StringUtils.getWanStr(12399));
        assertEquals("2万", StringUtils.getWanStr(20000));
    }
}
