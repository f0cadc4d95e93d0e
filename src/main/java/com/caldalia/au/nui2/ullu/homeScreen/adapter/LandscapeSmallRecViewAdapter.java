/*
 * Lays out category media items as small landscape posters in a RecyclerView, showing a free tag
 * from each item's watch permit. onCreateViewHolder stores the parent's Context before building
 * each holder, because the inner ViewHolder reads that field to size its poster. Binding and
 * clicks reuse the same Context for image loading and intents. A tap opens the external link for
 * the EXTERNAL_URL display type; otherwise it passes the title-year slug to the
 * AddPosterClickListener.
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

import app.databinding.LandscapeSmallItemBinding2;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import layoutparams.ItemLayoutParams;

public class LandscapeSmallRecViewAdapter extends RecyclerView.Adapter<LandscapeSmallRecViewAdapter.ViewHolder> {
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private AddPosterClickListener addPosterClickListener;
    private Context context;

    public LandscapeSmallRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must come before the new ViewHolder below, whose constructor reads this field. In
        // the other order the first holder would see a null Context.
        context = parent.getContext();
        LandscapeSmallItemBinding2 categoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.landscape_small_item2, parent, false);
        return new ViewHolder(categoryItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is fetched outside the try blocks. The permit check and the click handler use
        // this captured item, while the poster load re-reads the list by position.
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
            // The URL is the media host prefix joined to the poster file id. A null posters object
            // throws here, and the catch loads the placeholder drawable; error() covers a load
            // that fails later.
            ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId()).centerCrop().error(R.drawable.placeholder_image).into(holder.binding.posterImage);
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.with(context).load(R.drawable.placeholder_image).centerCrop().error(R.drawable.placeholder_image).into(holder.binding.posterImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The display-type match ignores case. A null external URL is replaced with an
                    // empty string before AppUtils.toUri.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                }
                // This runs for non-external items, and also when creating or starting the intent
                // threw, since that exception is caught and ignored.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    public interface AddPosterClickListener {
        /**
         * onClick is passed the tapped item's title-year slug.
         */
        void onClick(String url);
    }

    /**
     * The class is non-static so it can read the adapter's context field, which onCreateViewHolder
     * sets before creating each holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LandscapeSmallItemBinding2 binding;

        public ViewHolder(LandscapeSmallItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The poster size is applied once per holder, so recycled holders keep it and bind
            // does not reset it.
            binding.posterImage.setLayoutParams(ItemLayoutParams.getPosterLayoutParams(context));
        }
    }
}
