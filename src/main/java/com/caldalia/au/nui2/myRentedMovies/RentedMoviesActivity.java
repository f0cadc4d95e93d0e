/*
 * Shows the signed-in user's rented titles as a one-column list loaded page by page.
 * initRecycleView resets the shared list, requests page 0, then builds the adapter over that same
 * list and attaches an EndlessScrollListener whose onLoadMore requests further pages. Each Volley
 * response is parsed with Gson into a PageableResponse, appended to the list and announced to the
 * adapter; an empty first result, or a failure with no rows loaded, shows statusBarView. Tapping a
 * poster opens MediaLandingActivity for that title and closes this screen.
 */
package com.caldalia.au.nui2.myRentedMovies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animations.AdapterAnimation;

import app.databinding.AppBarBaseBinding2;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.myRentedMovies.Adapters.RentedMoviesAdapter;
import com.caldalia.au.nui2.myRentedMovies.pojos.RentedMediaResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RentedMoviesActivity extends AppCompatActivity {

    AppBarBaseBinding2 binding;
    ArrayList<RentedMediaResponse> myRentedMoviesList = new ArrayList<>();
    RentedMoviesAdapter rentedMoviesAdapter;

    private void getMyRentedMovies(int pageNumber) {

        // rentedMediaUrl is a format pattern taking the page number, so the first request uses
        // page 0 and later ones use the number from onLoadMore.
        String url = String.format(ApiUrls.rentedMediaUrl, pageNumber);


            // dividerView is shown while the request runs and hidden again in both the success and
            // the error callback.
            binding.dividerView.setVisibility(View.VISIBLE);
            // 0 is a GET request
            StringRequest stringRequest = new StringRequest(0,
                    url,
                    response -> {
                        // Volley delivers this on the main thread after onCreate has returned, so
                        // rentedMoviesAdapter is already assigned even though the first request is
                        // queued before initRecycleView builds the adapter.
                        try {
                            binding.dividerView.setVisibility(View.GONE);
                            PageableResponse<RentedMediaResponse> response1 = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<RentedMediaResponse>>() {
                            }.getType());
                            // Pages are appended, never replaced, so rows accumulate across pages
                            // in the order responses arrive.
                            myRentedMoviesList.addAll( response1.getContent());
                            rentedMoviesAdapter.notifyDataSetChanged();
                            // The empty indicator is only ever shown here, never hidden; it
                            // appears when the first page comes back with no content.
                            if (myRentedMoviesList.size() == 0) {
                                binding.statusBarView.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                    },
                    error -> {
                        try {
                            binding.dividerView.setVisibility(View.GONE);
                            // A failed request shows the empty indicator only if nothing is loaded
                            // yet; a failed later page keeps the rows already shown.
                            if (myRentedMoviesList.size() == 0) {
                                binding.statusBarView.setVisibility(View.VISIBLE);

                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The bearer header is added only when a token and its access token both
                    // exist; otherwise the request carries no authorization header.
                    if (OauthTokenHelper.getToken(RentedMoviesActivity.this) != null && OauthTokenHelper.getToken(RentedMoviesActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(RentedMoviesActivity.this).getAccessToken());
                    }

                    return headers;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };


            AppUtils.applyRetryPolicy(stringRequest);
            VolleySingleton.getInstance(RentedMoviesActivity.this).addToRequestQueue(stringRequest, "GET_RENTED_MOVIES");

    }

    private void initRecycleView() {
        try {
            // Clearing first means the list handed to the adapter starts empty and is filled only
            // by the response callback.
            myRentedMoviesList.clear();
            getMyRentedMovies(0);
            // A span count of 1 makes the grid a single column.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
            rentedMoviesAdapter = new RentedMoviesAdapter(myRentedMoviesList, new RentedMoviesAdapter.OnPosterClickListener() {
                @Override
                public void OnPosterClick(String titleYearSlug) {
                    Intent intent = new Intent(RentedMoviesActivity.this, MediaLandingActivity.class);
                    intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                    startActivity(intent);
                    // finish removes this screen, so going back from the landing screen does not
                    // return here.
                    finish();
                }
            });
            AdapterAnimation mAdapterAnimation = new AdapterAnimation(rentedMoviesAdapter);
            mAdapterAnimation.setInitialDelayMillis(1000);


            // The listener shares the RecyclerView's layout manager, and the page number it
            // reports is fed straight into getMyRentedMovies.
            EndlessScrollListener scrollListener = new EndlessScrollListener(
                    mGridLayoutManager) {
                @Override
                public void onLoadMore(int pageNumber, int totalItemsCount, RecyclerView view) {
                    try {
                        getMyRentedMovies(pageNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            binding.recyclerView.setLayoutManager(mGridLayoutManager);
            binding.recyclerView.setAdapter(rentedMoviesAdapter);
            binding.recyclerView.addOnScrollListener(scrollListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setNavigationBarBackgroundColor() {
        try {
            getWindow();
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_dark));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setListeners and initRecycleView, which both reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rentedmovies_list);
        AppUtils.applyWindowStyle(getWindow(),this);
        setNavigationBarBackgroundColor();
        setListeners();

        initRecycleView();

        // A failure while sending the screen-view analytics event is swallowed so it cannot stop
        // the screen from opening.
        try {
            CleverTapEvent.builder(this).addScreenViewEventProperty("My Rented Movie Screen").build().triggerEvent();
        } catch (Exception e) {

        }


    }
}
