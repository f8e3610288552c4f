/*
 * Checks that clearData followed by addData replaces the rows, and that a bound row shows the
 * item's prefixed ecpm and its time.
 */
package com.synolor.www.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.www.R;
import com.synolor.www.data.AccessItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdListAdapterTest {
    @Test
    public void clearThenAppendReplacesTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Wrapped in an ArrayList because the adapter clears and extends this very list, which a
        // fixed-size Arrays.asList list would refuse.
        AdListAdapter adapter = new AdListAdapter(context, new ArrayList<>(Arrays.asList(new AccessItemData("10", "old"))));
        adapter.clearData();
        adapter.addData(Arrays.asList(new AccessItemData("25", "2026-12-01 08:00:00"), new AccessItemData("30", "2026-12-01 09:00:00")));
        assertEquals(2, adapter.getItemCount());

        // A real parent with a layout manager gives the inflated row its layout params.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        AdListAdapter.ViewHolder row = adapter.createViewHolder(parent, 0);
        // Position 1 is the second added item, so the row shows ecpm "30" and its time.
        adapter.bindViewHolder(row, 1);
        assertEquals("eCPM 30", ((TextView) row.itemView.findViewById(R.id.tv_ecpm)).getText().toString());
        assertEquals("2026-12-01 09:00:00", ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());
    }
}
