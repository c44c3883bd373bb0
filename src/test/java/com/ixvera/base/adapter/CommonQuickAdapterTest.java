package com.ixvera.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonQuickAdapterTest {

    private final CommonQuickAdapter<String> adapter = new CommonQuickAdapter<String>(android.R.layout.simple_list_item_1) {
        @Override
        protected void convert(BaseViewHolder holder, String item) {
        }
    };

    @Test
    public void addNewDataReplacesEverythingAndNullOrClearEmpties() {
        adapter.addData(Arrays.asList("a", "b"));
        adapter.addNewData(Arrays.asList("c"));
        assertEquals(Arrays.asList("c"), adapter.getData());

        adapter.addNewData(null);
        assertTrue(adapter.getData().isEmpty());

        adapter.addNewData(Arrays.asList("d", "e"));
        adapter.clearData();
        assertTrue(adapter.getData().isEmpty());
        adapter.addData("f");
        assertEquals(Arrays.asList("f"), adapter.getData());
    }
}
