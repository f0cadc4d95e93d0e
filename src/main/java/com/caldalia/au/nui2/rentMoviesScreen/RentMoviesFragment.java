/*
 * Builds the rent-movies screen from three parts: a top layout padded below the system bar and
 * toolbar, an infinitely scrolling image slider, and a stack of horizontal list sections, one per
 * category entry. onCreateView inflates the data-binding layout first, because each setup method
 * writes through the shared binding field. The slider draws its items from landscapeImages, and
 * each section takes its title, category and data from an entry of categoryPojoDemoArrayList.
 */
package com.caldalia.au.nui2.rentMoviesScreen;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ContinueWatchingBinding;
import app.databinding.RentMoviesBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.rentMoviesScreen.adapter.MostViewedRecViewAdapter;
import com.caldalia.au.nui2.rentMoviesScreen.adapter.OtherRentMovieRecViewAdapter;
import com.caldalia.au.nui2.rentMoviesScreen.adapter.RentMovieSliderRecViewAdapter;
import com.caldalia.au.nui2.rentMoviesScreen.pojos.CategoryPojoDemo;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.ArrayList;

public class RentMoviesFragment extends Fragment {
    /**
     * Set in onCreateView; every init method dereferences it, so they must run only after
     * inflation.
     */
    RentMoviesBinding binding;
    ArrayList<String> landscapeImages = new ArrayList<>();
    ArrayList<String> portraitImages = new ArrayList<>();
    /**
     * Read in order by initAllViewsAccordingToType; each entry becomes one section appended to
     * sectionsContainer.
     */
    ArrayList<CategoryPojoDemo> categoryPojoDemoArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.rent_movies, container, false);
        initViewDynamically();
        initSlider();
        initAllViewsAccordingToType();
        return binding.getRoot();
    }

    private void initAllViewsAccordingToType() {
        for (int i = 0; i < categoryPojoDemoArrayList.size(); i++) {
            CategoryPojoDemo categoryPojoDemo = categoryPojoDemoArrayList.get(i);
            // Inflated with a null parent and attachToRoot false, so the root's XML layout params
            // are dropped and addView later gives it the container's default params.
            ContinueWatchingBinding categoryBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(getContext()), R.layout.continue_watching, null, false);
            categoryBinding.title.setText(categoryPojoDemo.getTitle());

            // Compared case-insensitively, so "MOST_VIEWED" also matches; a category matching
            // neither string still adds a titled section with no adapter.
            if (categoryPojoDemo.getCategory().equalsIgnoreCase("most_viewed")){
                MostViewedRecViewAdapter mostViewedRecViewAdapter = new MostViewedRecViewAdapter(categoryPojoDemo.getData(), new MostViewedRecViewAdapter.OnMustViewedClickedListener() {
                    @Override
                    public void OnPosterClick(String url) {

                    }
                });
                // Each branch sets its own horizontal LinearLayoutManager, since a RecyclerView
                // lays out no items without one.
                categoryBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                categoryBinding.recyclerView.setAdapter(mostViewedRecViewAdapter);
            }

            if (categoryPojoDemo.getCategory().equalsIgnoreCase("other")){
                OtherRentMovieRecViewAdapter availableMoviesRecViewAdapter = new OtherRentMovieRecViewAdapter(categoryPojoDemo.getData(), new OtherRentMovieRecViewAdapter.OnOtherRentMoviesClickedListener() {
                    @Override
                    public void OnPosterClick(String url) {

                    }
                });
                categoryBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                categoryBinding.recyclerView.setAdapter(availableMoviesRecViewAdapter);
            }
            binding.sectionsContainer.addView(categoryBinding.getRoot());
        }
    }

    private void initSlider() {
        // Each item transition takes 150 ms, and the ScaleTransformer shrinks off-center items to
        // 90% of full size.
        binding.slider.setItemTransitionTimeMillis(150);
        binding.slider.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build());

        // InfiniteScrollAdapter wraps the real adapter so the slider loops past either end.
        InfiniteScrollAdapter discrete = InfiniteScrollAdapter.wrap(new RentMovieSliderRecViewAdapter(landscapeImages, new RentMovieSliderRecViewAdapter.OnRentMovieClickedListener() {
            @Override
            public void OnPosterClick(String url) {

            }
        }));
        binding.slider.setAdapter(discrete);
    }

    private void initViewDynamically() {
        if (getActivity() != null) {
            TypedValue typedValue = new TypedValue();
            // resolveAttribute returns false when the theme lacks actionBarSize, and then no
            // padding is applied at all.
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                // Converts the complex dimension to pixels for this display; for example 56dp at
                // density 3.0 gives 168 px.
                int toolbarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());

                // Get status bar height
                int statusBarHeight = 0;
                // getIdentifier returns 0 when the framework has no such dimen, leaving
                // statusBarHeight at 0.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }

                // Looked up but the result is discarded
                if (getResources().getIdentifier("navigation_bar_height", "dimen", "android") > 0) {
                    getResources().getDimensionPixelSize(resourceId);
                }
                // Top padding clears both bars, e.g. 168 + 72 = 240 px; bottom padding comes from
                // AppUtils.dpToPx(72).
                binding.topLayout.setPadding(0, toolbarHeight + statusBarHeight, 0, AppUtils.dpToPx(72));
            }
        }
    }
}
