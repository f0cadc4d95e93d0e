/*
 * Runs two custom views under Robolectric with the app theme applied and checks what they show:
 * NameTextView's capitalisation of each word, and MyAppBar's title taken from XML attributes, its
 * fallback title, the visibility of its back icon and its back-tap listener. Each test builds its
 * own views, so nothing is shared between them.
 */
package com.caldalia.au.plugins;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginViewsTest {

    private static Context context() {
        // Wrapping the application in AppTheme lets the views resolve attributes that the theme
        // styles, which the bare application context would not supply.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void nameTextViewCapitalisesEachWordOnly() {
        NameTextView name = new NameTextView(context());

        name.setText("asha mcDONALD");
        // Only the first letter of each word is raised; the rest of a word, such as DONALD, keeps
        // the case it was typed in.
        assertEquals("Asha McDONALD", name.getText().toString());

        // a double space makes an empty word: the text is shown as typed
        name.setText("ann  lee");
        assertEquals("ann  lee", name.getText().toString());
    }

    @Test
    public void appBarShowsItsTitleAndSendsBackTaps() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.appBarTitle, "Downloads")
                .build();
        // The built AttributeSet plays the part of the XML attributes a layout would pass to this
        // constructor.
        MyAppBar bar = new MyAppBar(context(), attrs);
        TextView label = bar.findViewById(R.id.detailText);
        View icon = bar.findViewById(R.id.backImage);
        assertEquals("Downloads", label.getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());

        // A one-element array lets the lambda count presses, since a local it captures must be
        // effectively final.
        int[] presses = {0};
        bar.setOnBackPressedListener(() -> presses[0]++);
        icon.performClick();
        assertEquals(1, presses[0]);

        bar.setTitle("My List");
        assertEquals("My List", label.getText().toString());
    }

    @Test
    public void appBarWithoutTitleFallsBackAndCanHideItsIcon() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.appBarHideIcon, "true")
                .build();
        MyAppBar bar = new MyAppBar(context(), attrs);

        // With no appBarTitle attribute the label falls back to "Imli", and appBarHideIcon="true"
        // takes the back icon out of the layout (GONE, not INVISIBLE).
        assertEquals("Imli", ((TextView) bar.findViewById(R.id.detailText)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.backImage).getVisibility());
    }
}
