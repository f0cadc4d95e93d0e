/*
 * Binds a list of UpcomingMediaResponse items into upcoming poster tiles. onCreateViewHolder saves
 * the parent's context in the context field, which onBindViewHolder uses to load images and start
 * intents. The static ViewHolder sizes its poster from its root view's context instead. Each bind
 * loads the poster from the media host and sets a click handler. That handler opens external-URL
 * items in an ACTION_VIEW intent and otherwise passes the item's content id, not a slug, to
 * AddPosterClickListener. No premium badge is shown, and the poster is not center-cropped.
 */
package com.caldalia.au.nui2.ullu.homeScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

import app.databinding.UpcomingItemBinding;

public class UpcomingRecViewUIAdapter extends RecyclerView.Adapter<UpcomingRecViewUIAdapter.ViewHolder> {
    private ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;


    public UpcomingRecViewUIAdapter(ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList, AddPosterClickListener addPosterClickListener) {
        this.upcomingMediaResponseArrayList = upcomingMediaResponseArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return upcomingMediaResponseArrayList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // An exception outside the inner image block is only logged. The remaining steps for that
        // item, including setting a new click listener, are then skipped.
        try {

            UpcomingMediaResponse upcomingMediaResponse = upcomingMediaResponseArrayList.get(position);

            try {
                // The poster URL is the host prefix followed directly by the poster file id.
                ImageLoader
                        .with(context)
                        .load(ApiUrls.mediaFilesHostUrl + upcomingMediaResponse.getPosterFileId())
                        .placeholder(R.drawable.banner_dummy_image)
                        .into(holder.binding.posterImage);

            } catch (Exception e) {
                // Used when building the request throws. The dummy drawable is loaded, with the
                // same drawable set as the error image.
                ImageLoader.with(context).loadResource(R.drawable.banner_dummy_image).error(R.drawable.banner_dummy_image).into(holder.binding.posterImage);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Matches "EXTERNAL_URL" in any letter case. A null URL becomes an empty
                        // string before conversion.
                        if (upcomingMediaResponse.getDisplayType() != null && upcomingMediaResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(upcomingMediaResponse.getExternalUrl() != null ? upcomingMediaResponse.getExternalUrl() : ""));
                            context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {}
                    // Not an external link, or opening it failed
                    addPosterClickListener.OnClicked(upcomingMediaResponse.getContentId());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        UpcomingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.upcoming_item, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        UpcomingItemBinding binding;
        public ViewHolder(UpcomingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.posterImage.setLayoutParams(ItemLayoutParams.upcomingLayoutParams(binding.getRoot().getContext()));
        }
    }

    /**
     * Called with the content id of a tapped item that is not an external link, or whose link
     * could not be opened.
     */
    public interface AddPosterClickListener {
        void OnClicked(String contentId);
    }

}
