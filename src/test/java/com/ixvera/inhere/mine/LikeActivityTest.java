/*
 * Checks the long-press menu on the works list, opened with isWorks set and without logging in. A
 * long press on the second row shows only that row's button bar, while the first row's bar stays
 * invisible. Tapping the row's top button then makes its top mark visible.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {

    @Test
    public void aLongPressedWorkOffersTopAndDeleteAndTopMarksIt() {
        Backend.start();
        LikeActivity screen = Robolectric.buildActivity(LikeActivity.class, new Intent().putExtra("isWorks", true)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Each poll fetches the holder at position 1 afresh rather than keeping the one found
        // earlier.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_button_view).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_button_view).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topping).performClick();
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_top).getVisibility() == View.VISIBLE);
    }
}
