/*
 * Inflates the rented-movies list layout under AppTheme and builds AppBarRecyclerBinding2 over its
 * root by hand. It then checks that the binding's fields are the views found by id, that the list
 * sits inside the view tagged binding_1, that the mapping tags are gone, and that the first bind
 * waits for the main looper.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppBarRecyclerBinding2Test {

    @Test
    public void constructorMapsViewsByIdAndByTag() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // 2131558492 is the layout id the first commit's mapper gives activity_rentedmovies_list.
        View root = inflater.inflate(2131558492, null, false);
        // This lookup has to come before the binding is built, because the constructor clears the
        // tag that findViewWithTag matches on.
        ViewGroup secondary = (ViewGroup) root.findViewWithTag("binding_1");

        // The component is null here; only the root view is needed to map the fields.
        AppBarRecyclerBinding2 binding = new AppBarRecyclerBinding2(null, root);

        assertSame(root, binding.getRoot());
        RecyclerView list = root.findViewById(2131363330);
        assertSame(list, binding.recyclerView);
        assertSame(root.findViewById(2131363704), binding.toolbar);
        assertSame(root.findViewById(2131362690), binding.backImage);
        assertSame(secondary, list.getParent());
        // the tags only served the mapping: the binding clears them
        assertNull(root.getTag());
        assertNull(secondary.getTag());

        // Construction only schedules the first bind, so the flag stays set until idling the main
        // looper runs that frame.
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.hasPendingBindings());
        // This pins the raw id used for inflation to the generated layout constant.
        assertEquals(2131558492, R.layout.activity_rentedmovies_list);
    }
}
