/*
 * Shows category media items as circular posters in a RecyclerView, loading each image from the
 * media host and toggling a free tag from the item's watch permit. The Context captured in
 * onCreateViewHolder is reused by binding and by the click handler to load images and start
 * activities. Each bind is wrapped in an outer try, so any failure in it is printed and leaves the
 * holder partly bound instead of stopping the list. A tap opens the item's external link for the
 * EXTERNAL_URL display type; otherwise it hands the title-year slug to the AddPosterClickListener.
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

import app.databinding.CirclePosterItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import layoutparams.ItemLayoutParams;

public class CirclePosterUIAdapter extends RecyclerView.Adapter<CirclePosterUIAdapter.ViewHolder> {
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private AddPosterClickListener addPosterClickListener;
    private Context context;

    public CirclePosterUIAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is overwritten on every create, and bind and click code read the last stored value.
        context = parent.getContext();
        CirclePosterItemBinding categoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.circle_poster_item, parent, false);
        return new ViewHolder(categoryItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The item is fetched inside the outer try, so a position past the end of the list is
            // caught and printed like any other failure in the bind.
            UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
            try {
                // If the permit lookup throws, freeTag is hidden.
                if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                    holder.binding.freeTag.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.freeTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.binding.freeTag.setVisibility(View.GONE);
            }
            try {
                // The URL is the media host prefix joined directly to the poster file id. A null
                // posters object throws, and the catch loads the logo drawable; error() separately
                // covers a load that fails later.
                ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId()).centerCrop().error(R.drawable.logo_mark).into(holder.binding.posterImage);
            } catch (Exception e) {
                ImageLoader.with(context).load(R.drawable.logo_mark).centerCrop().error(R.drawable.logo_mark).into(holder.binding.posterImage);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The display-type match ignores case. A null external URL becomes an
                        // empty string before AppUtils.toUri.
                        if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                            context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                    }
                    // This runs when the display type is not external. It also runs when building
                    // or starting the intent threw, since that exception is caught and ignored.
                    addPosterClickListener.OnClicked(uiCategoryMediaContent.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    public interface AddPosterClickListener {
        /**
         * OnClicked is passed the item's title-year slug.
         */
        void OnClicked(String url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CirclePosterItemBinding binding;

        public ViewHolder(CirclePosterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The poster size comes from the holder's own view Context and is set once, so bind
            // never resizes it.
            binding.posterImage.setLayoutParams(ItemLayoutParams.circlePosterParams(binding.getRoot().getContext()));
        }
    }
}
