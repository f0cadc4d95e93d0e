/*
 * Shows one home-screen category's media items as small posters with a play icon. The category's
 * slot render type sets poster size and error image, and the list gives the items. The Context
 * saved in onCreateViewHolder is reused by binding and by tap handling. A tap on an EXTERNAL_URL
 * item tries to open its URL and returns; any other item sends its title-year slug to the
 * listener.
 */
package com.caldalia.au.nui2.homeScreen.newHome.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SmallPosterItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

public class SmallPosterAdapter extends RecyclerView.Adapter<SmallPosterAdapter.ViewHolder> {

    /**
     * Holds both the item list read by getItemCount and onBindViewHolder and the slot whose render
     * type the ViewHolder reads.
     */
    private final UICategoriesParent uiCategoriesParent;
    /**
     * Null until onCreateViewHolder sets it, just before the first ViewHolder is built.
     */
    private Context context;

    private final AdapterListener addPosterClickListener;
    private final int playBtnIcon;

    /**
     * Uses the stock play_button drawable as the play icon.
     */
    public SmallPosterAdapter(UICategoriesParent uiCategoriesParent, AdapterListener addPosterClickListener) {

        this.uiCategoriesParent = uiCategoriesParent;
        this.addPosterClickListener = addPosterClickListener;
        this.playBtnIcon = R.drawable.play_button;
    }

    /**
     * Lets the caller pass a different play icon resource.
     */
    public SmallPosterAdapter(UICategoriesParent uiCategoriesParent, int playBtnIcon, AdapterListener addPosterClickListener) {

        this.uiCategoriesParent = uiCategoriesParent;
        this.addPosterClickListener = addPosterClickListener;
        this.playBtnIcon = playBtnIcon;
    }

    @Override
    public int getItemCount() {
        return uiCategoriesParent.getMediaSummaryForHomeScreen().size();
    }

    @Override
    public SmallPosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Storing context in the argument ensures the ViewHolder constructor below sees a non-null
        // value.
        SmallPosterItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context = parent.getContext()), R.layout.small_poster_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent = uiCategoriesParent.getMediaSummaryForHomeScreen().get(position);

        try {
            // Failure to load the icon is ignored so the poster and click handling are still
            // bound.
            holder.binding.playButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, playBtnIcon));
        } catch (Exception e) {
        }

        // Captures this position's item and is replaced on every rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // if the media is an external URL, open it directly
                try {
                    // Only a non-null display type equal to EXTERNAL_URL, case ignored, opens a
                    // URL.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        try {
                            // A null URL becomes an empty string before toUri, and exceptions from
                            // starting the activity are swallowed.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                            context.startActivity(browserIntent);
                        } catch (Exception exception) {
                        }

                        // External items stop here even when the intent could not start, so the
                        // listener is never called for them.
                        return;
                    }
                } catch (Exception exception) {
                }

                // Reached for all other items, and also when reading the display type threw.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug(), holder.binding.getRoot());
            }
        });

        try {
            // load image accordingly, based on the type for the HomeScreen box
            int placeHolderImage = R.drawable.temp_portrait;

            // Only LANDSCAPE_SMALL switches to the landscape error image; a missing slot or render
            // type leaves portrait.
            try {
                if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                    placeHolderImage = R.drawable.temp_landscape;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The file id is appended directly to the host prefix; the error image shows only if
            // the load fails.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId())
                    .centerCrop()
                    .error(placeHolderImage)
                    .into(holder.binding.posterImage);
        } catch (Exception e) {
            // Covers a null posters object or any other throw by loading the portrait drawable
            // directly.
            ImageLoader.with(context)
                    .load(R.drawable.temp_portrait)
                    .centerCrop()
                    .error(R.drawable.temp_portrait)
                    .into(holder.binding.posterImage);
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SmallPosterItemBinding binding;

        public ViewHolder(SmallPosterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // PORTRAIT_SMALL and the final else both use portrait small params, so any unmatched
            // or unknown type gets the portrait size.
            if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.landscapeSmallParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.squareSmallParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.circleSmallParams(context));
                // Only CIRCLE_SMALL sets a radius; other types keep the layout's value.
                this.binding.posterImage.setRadius(500);
            } else {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));
            }
        }
    }

    public interface AdapterListener {
        /**
         * Receives the item's title-year slug and the row's root view.
         */
        void onClick(String titleYearSlug, View v);
    }
}
