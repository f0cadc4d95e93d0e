/*
 * Hosts the search screen by placing a SearchScreenFragment in its container on first creation.
 * onCreate reads the CANVAS_CODE extra, which falls back to "DEFAULT" when it is missing or empty,
 * and only then calls init. init reads SCREEN_NAME, which falls back to the ATRANGII enum name,
 * and passes both values to the fragment as arguments. On recreation the fragment manager restores
 * the fragment with those arguments, so init is skipped.
 */
package com.caldalia.au.nui2.searchScreen;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldalia.au.R;
import com.caldalia.au.nui2.searchScreen.pojos.ScreenName;

import app.databinding.SearchActivityBinding;

public class SearchActivity extends AppCompatActivity {

    private SearchActivityBinding binding;
    /**
     * Must hold its final value before init runs, because showSearchFragment copies it into the
     * fragment's arguments.
     */
    private String canvasCode = "DEFAULT";

    private void init() {
        showSearchFragment();
    }

    private void showSearchFragment() {

        String passedNavigationName = getIntent().getStringExtra("SCREEN_NAME");

        // A missing or empty extra falls back to the enum constant's name.
        if (passedNavigationName == null || passedNavigationName.equalsIgnoreCase("")) {
            passedNavigationName = ScreenName.ATRANGII.name();
        }

        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_NAME", passedNavigationName);
        bundle.putString("CANVAS_CODE", canvasCode);

        Fragment searchFragment = new SearchScreenFragment();
        searchFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace removes any fragment already in the container, so exactly one search fragment is
        // shown.
        transaction.replace(R.id.search_fragment_container, searchFragment);
        transaction.commit();
    }

    // Hides the soft keyboard on any touch while a view has focus.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The event is still passed on, so the touch reaches its target view after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        try {
            // Any exception here is swallowed and leaves canvasCode at "DEFAULT".
            if (getIntent() != null && getIntent().getStringExtra("CANVAS_CODE") != null)
                canvasCode = getIntent().getStringExtra("CANVAS_CODE");
        } catch (Exception ignored) {}
        // Catches an extra that is present but empty, which the check above lets through.
        if (canvasCode == null || canvasCode.equalsIgnoreCase(""))
            canvasCode = "DEFAULT";
        // After a configuration change the restored fragment already exists, so calling init again
        // would create a second copy.
        if (savedInstanceState == null) {
            init();
        }
    }

}
