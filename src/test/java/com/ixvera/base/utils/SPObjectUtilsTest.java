package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvera.inhere.base.bean.MyLocationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPObjectUtilsTest {

    @Test
    public void savedObjectReadsBackAndUnknownKeyIsNull() {
        assertNull(SPObjectUtils.getInstance().readObject("location", MyLocationBean.class));
        MyLocationBean location = new MyLocationBean();
        location.setLatitude(28.12);
        location.setLongitude(112.59);
        SPObjectUtils.getInstance().saveObject("location", location);

        MyLocationBean read = SPObjectUtils.getInstance().readObject("location", MyLocationBean.class);
        assertEquals(28.12, read.getLatitude(), 0);
        assertEquals(112.59, read.getLongitude(), 0);
    }
}
