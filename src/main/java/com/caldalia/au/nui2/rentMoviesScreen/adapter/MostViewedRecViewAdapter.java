/*
 * Shows a list of poster paths as images in a RecyclerView. Each path is appended to the media
 * host URL and loaded, center-cropped, into the item's image view, with a placeholder shown until
 * the image arrives. onCreateViewHolder inflates the item layout and captures the parent's
 * context. onBindViewHolder then uses that context for loading, so binding relies on RecyclerView
 * creating a holder before it binds one.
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

public class MostViewedRecViewAdapter extends RecyclerView.Adapter<MostViewedRecViewAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so edits made to it by the caller become visible once
     * RecyclerView is notified; each entry is a path relative to the media host.
     */
    private ArrayList<String> popularMediaList;
    private OnMustViewedClickedListener onMustViewedClickedListener;
    private Context context;

    public MostViewedRecViewAdapter(ArrayList<String> popularMedia, OnMustViewedClickedListener onMustViewedClickedListener) {
        this.popularMediaList = popularMedia;
        this.onMustViewedClickedListener = onMustViewedClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder; RecyclerView creates a holder before binding it, so this is
        // set before any image load.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558541, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is built by plain concatenation, e.g. host URL + "/a.jpg", with no separator
        // added, so the stored path must supply any slash the host URL lacks.
        String currentPosterPath = popularMediaList.get(position);
        ImageLoader.with(context)
                .load(ApiUrls.mediaFilesHostUrl + currentPosterPath)
                .centerCrop()
                .placeholder(2131231779)
                .into(holder.ivPoster);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list would throw here.
        return popularMediaList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPoster;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.iv_poster);
            // Poster size comes from ItemLayoutParams in code, replacing the inflated layout's
            // params, and is applied once per holder rather than on every bind.
            ivPoster.setLayoutParams(ItemLayoutParams.forMostViewedPoster(itemView.getContext()));
        }
    }

    public interface OnMustViewedClickedListener {
        void OnPosterClick(String posterPath);
    }

}
