/*
 * Drives DataBindingUtil, and DataBinderMapperImpl directly, over five kinds of layout: an
 * activity content view, a fragment layout inflated against a container, an adapter row bound to a
 * DownloadChildPojo, a layout with an include, and roots with a wrong tag or no tag. Most tests
 * check which concrete binding class comes back, since the declared type is only its base, and
 * that its fields reach the inflated views.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.DataBinderMapperImpl;
import com.caldalia.au.R;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** DataBindingUtil hands each layout to the first commit's mapper, which builds its binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * Each test inflates through AppTheme so that themed attributes in these layouts resolve
     * during inflation.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void activityLayoutBindsThroughSetContentView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The declared type is the base binding, and the instanceof check shows the mapper chose
        // the concrete class for this layout id.
        AppBarBaseBinding2 binding = DataBindingUtil.setContentView(activity, R.layout.activity_rentedmovies_list);

        assertTrue(binding instanceof AppBarRecyclerBinding2);
        assertSame(activity.findViewById(R.id.recyclerView3), binding.recyclerView);
    }

    @Test
    public void fragmentLayoutBindsThroughInflate() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent false, the container only supplies layout params, so the root comes
        // back without a parent, as the last assertion checks.
        RecyclerListBinding2 binding = DataBindingUtil.inflate(inflater(), R.layout.recycler_list_2, container, false);

        assertTrue(binding instanceof RecyclerScreenBinding);
        assertNotNull(binding.listView);
        assertNull(binding.getRoot().getParent());
    }

    @Test
    public void adapterRowMapsTaggedViewsAndRebindsItsItem() {
        DownloadEpisodeBinding binding = DataBindingUtil.inflate(inflater(), R.layout.adapter_downloaded_episodes_view, null, false);
        assertTrue(binding instanceof DownloadEpisodeItemBinding);

        DownloadChildPojo episode = new DownloadChildPojo();
        episode.setEpisodeTitle("Pilot");
        episode.setSeasonNumber("2");
        episode.setEpisodeNumber(3);
        episode.setEpisodeDuration(45.9);
        // Worked case: season "2", episode 3 and duration 45.9 must render as "S2 | E3 | 45 min",
        // so the minutes drop the fraction rather than round it up to 46.
        binding.setItem(episode);
        binding.executePendingBindings();
        assertEquals("S2 | E3 | 45 min", binding.subtitleText.getText().toString());

        // the row watches its item: a change shows after the next frame
        episode.setEpisodeNumber(4);
        // There is no executePendingBindings call this time, so the idle alone must apply the
        // change from episode 3 to episode 4.
        ShadowLooper.idleMainLooper();
        assertEquals("S2 | E4 | 45 min", binding.subtitleText.getText().toString());
    }

    @Test
    public void includedLayoutGetsItsOwnBinding() {
        SubscriptionBaseBinding binding = DataBindingUtil.inflate(inflater(), R.layout.subscription_base, null, false);

        assertTrue(binding instanceof SubscriptionBinding);
        // The include gets its own binding, DetailsBinding2, and its root has to be nested in the
        // outer tree rather than standing alone.
        assertTrue(binding.goldLayout instanceof DetailsBinding2);
        View goldRoot = binding.goldLayout.getRoot();
        assertTrue(isInside(goldRoot, binding.getRoot()));
    }

    @Test
    public void rootWithAnotherLayoutsTagIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflater().inflate(R.layout.recycler_list_2, null, false);

        // The mapper compares the root's tag with the layout it was asked for. The message names
        // fragment_gold_plan, the name it holds for recycler_list_2's id.
        root.setTag("layout/fragment_home_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root, R.layout.recycler_list_2));
        assertEquals("The tag for fragment_gold_plan is invalid. Received: layout/fragment_home_0", wrong.getMessage());

        // With no tag at all, a plain RuntimeException is thrown instead.
        root.setTag(null);
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, root, R.layout.recycler_list_2));
        assertEquals("view must have a tag", untagged.getMessage());

        // For an id the mapper has no binding for, it returns null even though the root is
        // untagged, so the id is checked before the tag.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_app_setting));
    }

    /**
     * Starts from the view's parent, so the view itself never counts. It climbs until the parent
     * is null or not a View, and returns true on reaching the ancestor.
     */
    private static boolean isInside(View view, View ancestor) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}
