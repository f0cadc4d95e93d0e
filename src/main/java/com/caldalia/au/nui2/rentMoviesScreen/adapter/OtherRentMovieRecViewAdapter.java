/*
 * Shows a list of poster paths as center-cropped images, each with a title view, in a
 * RecyclerView. Each path is appended to the media host URL and loaded into the holder's image
 * view, with a placeholder shown until the image arrives. onCreateViewHolder captures the parent's
 * context, and onBindViewHolder reuses it for every image load. Sizing and title setup happen
 * once, when the holder is built, and are not repeated on each bind.
 */
package com.caldalia.au.nui2.rentMoviesScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.R;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class OtherRentMovieRecViewAdapter extends RecyclerView.Adapter<OtherRentMovieRecViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference; its size drives getItemCount and its entries are
     * host-relative poster paths.
     */
    private ArrayList<String> popularMediaList;
    private OnOtherRentMoviesClickedListener onOtherRentMoviesClickedListener;
    private Context context;

    public OtherRentMovieRecViewAdapter(ArrayList<String> popularMedia, OnOtherRentMoviesClickedListener onOtherRentMoviesClickedListener) {
        this.popularMediaList = popularMedia;
        this.onOtherRentMoviesClickedListener = onOtherRentMoviesClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for later image loads in onBindViewHolder, which RecyclerView only calls after a
        // holder exists.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558550, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The full URL is host URL + path, joined with no separator, so a path like "/b.jpg" must
        // already carry its leading slash if the host URL ends without one.
        String currentPosterPath = popularMediaList.get(position);
        ImageLoader.with(context)
                .load(ApiUrls.mediaFilesHostUrl + currentPosterPath)
                .centerCrop()
                .placeholder(2131231648)
                .into(holder.ivPoster);
    }

    @Override
    public int getItemCount() {
        // An empty list renders no rows; a null list would throw.
        return popularMediaList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPoster;
        private TextView textTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.iv_poster);
            // The poster size is set in code from ItemLayoutParams and overrides the layout file's
            // params.
            ivPoster.setLayoutParams(ItemLayoutParams.forOtherRentPoster(itemView.getContext()));
            textTitle = itemView.findViewById(R.id.text_movie_title);
            // Putting the title in the selected state lets a marquee ellipsize, if the layout uses
            // one, scroll; this is done once per holder.
            textTitle.setSelected(true);
        }
    }

    public interface OnOtherRentMoviesClickedListener {
        void OnPosterClick(String posterPath);
    }

}
