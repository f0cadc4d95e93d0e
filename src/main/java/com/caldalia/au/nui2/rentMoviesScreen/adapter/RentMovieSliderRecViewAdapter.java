/*
 * Shows a list of poster paths as images in the slider RecyclerView. Each path is appended to the
 * media host URL and loaded into the holder's image view, with a placeholder until the image
 * arrives. Unlike the other poster adapters, it applies no crop, so scaling follows the image
 * view's own settings. onCreateViewHolder captures the parent's context, which onBindViewHolder
 * then uses for loading.
 */
package com.caldalia.au.nui2.rentMoviesScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.R;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class RentMovieSliderRecViewAdapter extends RecyclerView.Adapter<RentMovieSliderRecViewAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference; each entry is a poster path relative to the media
     * host.
     */
    private ArrayList<String> popularMediaList;
    private OnRentMovieClickedListener onRentMovieClickedListener;
    private Context context;

    public RentMovieSliderRecViewAdapter(ArrayList<String> popularMedia, OnRentMovieClickedListener onRentMovieClickedListener) {
        this.popularMediaList = popularMedia;
        this.onRentMovieClickedListener = onRentMovieClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder reads this context, so it must be set here before any bind happens.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558551, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is host URL + path with nothing inserted between them, e.g. host + "/c.jpg".
        String currentPosterPath = popularMediaList.get(position);
        ImageLoader.with(context)
                .load(ApiUrls.mediaFilesHostUrl + currentPosterPath)
                .placeholder(2131231648)
                .into(holder.ivPoster);
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for an empty list and throws for a null one.
        return popularMediaList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPoster;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.iv_poster);
            // The slider poster size is applied in code once per holder, replacing the inflated
            // layout params.
            ivPoster.setLayoutParams(ItemLayoutParams.forRentSliderPoster(itemView.getContext()));
        }
    }

    public interface OnRentMovieClickedListener {
        void OnPosterClick(String posterPath);
    }

}
