/*
 * Binds media content items into poster cards, each with a poster image, a free tag and a tap
 * action. A tap on an item whose display type is EXTERNAL_URL opens its link in an outside viewer.
 * Any other item, or an external one whose opening throws, goes to the listener as its title-year
 * slug. The context used to load images and start the viewer comes from the parent in
 * onCreateViewHolder, which RecyclerView calls before it binds any holder.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

import android.annotation.SuppressLint;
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
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import layoutparams.ItemLayoutParams;
import app.databinding.AvatarItemBaseBinding;

public class CenteredZoomRecViewAdapter extends RecyclerView.Adapter<CenteredZoomRecViewAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;

    private AddPosterClickListener addPosterClickListener;

    public CenteredZoomRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CenteredZoomRecViewAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The item is read once here and captured by the click handler, so a tap acts on the item
        // bound at this time until the holder is bound again.
        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
        try {
            if (AppUtils.isFree(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.freeTag.setVisibility(View.VISIBLE);
            } else {
                holder.binding.freeTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The image address is the media host prefix followed by the poster's file id. For
            // example, a file id of "abc" is appended directly after the host string. The app logo
            // shows while the image loads.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId())
                    .centerCrop()
                    .placeholder(R.drawable.app_logo_square)
                    .into(holder.binding.posterImage);
        }catch (Exception e){
            // This branch is reached when the poster object or its id lookup throws before loading
            // starts. The app logo is then loaded as the image itself.
            e.printStackTrace();
            ImageLoader.with(context)
                    .loadResource(R.drawable.app_logo_square)
                    .centerCrop()
                    .placeholder(R.drawable.app_logo_square)
                    .into(holder.binding.posterImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The display type is matched without regard to case, so "external_url" also
                    // counts. A null display type goes straight to the listener.
                    if (uiCategoryMediaContent.getDisplayType() != null &&
                            uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        // A null external URL is turned into an empty string before it is
                        // converted to a Uri.
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(intent);
                        return;
                    }
                }catch (Exception e){
                    // an external link that cannot be opened falls back to the poster click
                }
                // Reached for every non-external item and whenever building or starting the viewer
                // intent throws.
                addPosterClickListener.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });


    }

    @Override
    public CenteredZoomRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        AvatarItemBaseBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.avatar_item_base, parent, false);
        CenteredZoomRecViewAdapter.ViewHolder itemViewHolder = new CenteredZoomRecViewAdapter.ViewHolder(b);
        return itemViewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AvatarItemBaseBinding binding;

        public ViewHolder(AvatarItemBaseBinding b) {
            super(b.getRoot());
            binding = b;
            // The poster size is set once when the holder is created rather than on each bind,
            // because it depends only on the context.
            b.posterImage.setLayoutParams(ItemLayoutParams.centeredZoomPosterParams(b.getRoot().getContext()));
        }
    }

    /**
     * Implemented by the caller; the string it receives is the item's title-year slug.
     */
    public interface AddPosterClickListener {
        public void OnPosterClick(String position);
    }
}
