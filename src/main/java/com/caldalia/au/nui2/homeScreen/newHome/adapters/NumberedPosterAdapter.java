/*
 * Shows one home-screen category's media items as ranked posters, each labeled with its place in
 * the list. The category supplies the items and the slot render type, which picks poster size and
 * error image. The Context saved in onCreateViewHolder is reused when binding and when tapping. A
 * tap on an EXTERNAL_URL item tries to open that URL and then returns without calling the
 * listener. Any other item sends its title-year slug to the listener.
 */
package com.caldalia.au.nui2.homeScreen.newHome.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NumberedPosterItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

public class NumberedPosterAdapter extends RecyclerView.Adapter<NumberedPosterAdapter.ViewHolder> {

    private final UICategoriesParent uiCategoriesParent;
    /**
     * Set in onCreateViewHolder before any holder is built or bound.
     */
    private Context context;

    private final AdapterListener addPosterClickListener;

    public NumberedPosterAdapter(UICategoriesParent uiCategoriesParent, AdapterListener addPosterClickListener) {

        this.uiCategoriesParent = uiCategoriesParent;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoriesParent.getMediaSummaryForHomeScreen().size();
    }

    @Override
    public NumberedPosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NumberedPosterItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context = parent.getContext()), R.layout.numbered_poster_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent = uiCategoriesParent.getMediaSummaryForHomeScreen().get(position);

        try {
            // The rank is the adapter position plus one, so position 0 shows "1". The number
            // follows list order, not a value on the item.
            holder.binding.numberText.setText((position + 1) + "");
        } catch (Exception exception) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // if the media is an external URL, open it directly
                try {
                    // A null display type skips this branch and falls through to the listener.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        try {
                            // A null external URL is replaced with an empty string before toUri;
                            // failures from toUri or startActivity are swallowed.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                            context.startActivity(browserIntent);
                        } catch (Exception exception) {
                        }

                        // Returns even when opening the URL failed, so external items never reach
                        // the listener.
                        return;
                    }
                } catch (Exception exception) {
                }

                // Reached for non-external items, and also if reading the display type threw.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug(), holder.binding.getRoot());
            }
        });

        try {
            // load image accordingly, based on the type for the HomeScreen box
            int placeHolderImage = R.drawable.temp_portrait;

            try {
                // Only LANDSCAPE_NUMBERED switches to the landscape image; every other type, or a
                // failed lookup, keeps portrait.
                if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                    placeHolderImage = R.drawable.temp_landscape;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The poster URL is the host prefix followed directly by the file id; the placeholder
            // is given only as the error image.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId())
                    .centerCrop()
                    .error(placeHolderImage)
                    .into(holder.binding.posterImage);
        } catch (Exception e) {
            // A null posters object or any other throw above ends here, and the portrait drawable
            // is loaded directly.
            ImageLoader.with(context)
                    .load(R.drawable.temp_portrait)
                    .centerCrop()
                    .error(R.drawable.temp_portrait)
                    .into(holder.binding.posterImage);
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NumberedPosterItemBinding binding;

        public ViewHolder(NumberedPosterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // There is no else branch, so other types keep the layout's params, and no radius is
            // set for CIRCLE_NUMBERED.
            if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.portraitNumberedParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.landscapeNumberedParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.squareNumberedParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.circleNumberedParams(context));
            }
        }
    }

    public interface AdapterListener {
        /**
         * Called with the item's title-year slug and the row's root view.
         */
        void onClick(String titleYearSlug, View v);
    }
}
