/*
 * Below 10000, getWanStr prints the plain count. From 10000 up it shows tens of thousands to one
 * decimal followed by 万, dropping a zero decimal.
 */
package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void countsFromTenThousandShowInWan() {
        assertEquals("9999", StringUtils.getWanStr(9999));
        assertEquals("1.2万", StringUtils.getWanStr(12399));
        assertEquals("2万", StringUtils.getWanStr(20000));
    }
}
