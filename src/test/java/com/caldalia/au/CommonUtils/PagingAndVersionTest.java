/*
 * Two checks. The first puts EndlessScrollListener on a 30-row list in an 800-pixel-tall activity
 * and expects exactly one onLoadMore call, with page 1 and a total of 30 items, once scrolling
 * nears the end. The second feeds VersionChecker.decide installed version codes against a status
 * JSON holding the latest and minimum codes.
 */
package com.caldalia.au.CommonUtils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagingAndVersionTest {

    @Test
    public void nextPageIsAskedForNearTheEndOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RowsAdapter(30));
        // At 800 px tall with 100 px rows, about eight rows fit, which keeps position 5 clear of
        // the end.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        List<int[]> asked = new ArrayList<>();
        // The anonymous subclass only records each request's page and total, so the assertions can
        // count calls.
        list.addOnScrollListener(new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                asked.add(new int[]{page, totalItemsCount});
            }
        });

        list.scrollToPosition(5);
        // Each idle lets the scroll lay out and deliver its callbacks before the next step.
        ShadowLooper.idleMainLooper();
        assertEquals(0, asked.size());

        // There are two near-end scrolls but only one request, because the item count never grows,
        // so the listener does not ask again.
        list.scrollToPosition(27);
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(29);
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked.size());
        assertEquals(1, asked.get(0)[0]);
        assertEquals(30, asked.get(0)[1]);
    }

    @Test
    public void updateIsForcedBelowTheMinimumAndOfferedBelowTheLatest() throws Exception {
        // Worked case with latest 210 and minimum 205: 204 is below the minimum and gives FORCED,
        // 208 lies between the two and gives OPTIONAL, and 210 equals the latest and gives NONE. A
        // JSON with neither key gives NONE even for version 1.
        JSONObject status = new JSONObject("{\"latestVersionCode\":210,\"minimumVersionCode\":205}");
        assertEquals(VersionChecker.UpdateType.FORCED, VersionChecker.decide(204, status));
        assertEquals(VersionChecker.UpdateType.OPTIONAL, VersionChecker.decide(208, status));
        assertEquals(VersionChecker.UpdateType.NONE, VersionChecker.decide(210, status));
        assertEquals(VersionChecker.UpdateType.NONE, VersionChecker.decide(1, new JSONObject()));
    }

    /**
     * A fixed number of 100-pixel TextView rows makes which positions are on screen predictable.
     */
    private static final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        RowsAdapter(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // This is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
