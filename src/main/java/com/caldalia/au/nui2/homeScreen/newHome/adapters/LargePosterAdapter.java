/*
 * Shows one home-screen category's media items as large posters with a play icon. The category
 * object supplies both the item list and the slot's render type. That render type sets poster size
 * in the ViewHolder and the error image in onBindViewHolder. The Context saved in
 * onCreateViewHolder is reused for drawables, image loading and starting intents. A tap on an
 * EXTERNAL_URL item first tries to open its external URL with an ACTION_VIEW intent, and then, as
 * for any other item, calls the listener with the item's title-year slug.
 */
package com.caldalia.au.nui2.homeScreen.newHome.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LargePosterItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

public class LargePosterAdapter extends RecyclerView.Adapter<LargePosterAdapter.ViewHolder> {

    /**
     * Read by getItemCount, onBindViewHolder and the ViewHolder constructor; its media list and
     * home-screen slot must be present.
     */
    private final UICategoriesParent uiCategoriesParent;
    /**
     * Null until onCreateViewHolder sets it; the ViewHolder constructor and all binding code read
     * it after that.
     */
    private Context context;

    private final AdapterListener addPosterClickListener;
    private final int playBtnIcon;

    /**
     * Uses the stock play_button drawable as the play icon.
     */
    public LargePosterAdapter(UICategoriesParent uiCategoriesParent, AdapterListener addPosterClickListener) {

        this.uiCategoriesParent = uiCategoriesParent;
        this.addPosterClickListener = addPosterClickListener;
        this.playBtnIcon = R.drawable.play_button;
    }

    /**
     * Lets the caller pass a different play icon resource.
     */
    public LargePosterAdapter(UICategoriesParent uiCategoriesParent, int playBtnIcon, AdapterListener addPosterClickListener) {

        this.uiCategoriesParent = uiCategoriesParent;
        this.addPosterClickListener = addPosterClickListener;
        this.playBtnIcon = playBtnIcon;
    }

    @Override
    public int getItemCount() {
        return uiCategoriesParent.getMediaSummaryForHomeScreen().size();
    }

    @Override
    public LargePosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigns context inside the call so it is set before the ViewHolder constructor needs it.
        LargePosterItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context = parent.getContext()), R.layout.large_poster_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent = uiCategoriesParent.getMediaSummaryForHomeScreen().get(position);

        try {
            // Any failure setting the icon is ignored and the row is still bound.
            holder.binding.playButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, playBtnIcon));
        } catch (Exception e) {
        }

        // Captures this position's item; the listener is replaced each time the holder is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // if the media is an external URL, open it directly
                try {
                    // The null check lets items with no display type go straight to the listener.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        // If toUri or startActivity throws, for example when no activity can
                        // handle the intent, the exception is swallowed.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl()));
                        context.startActivity(browserIntent);
                    }
                } catch (Exception exception) {
                }

                // This call has no early return before it, so it runs even after an external link
                // was opened.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug(), holder.binding.getRoot());
            }
        });

        try {
            // load image accordingly, based on the type for the HomeScreen box
            int placeHolderImage = R.drawable.temp_portrait;

            try {
                if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                    placeHolderImage = R.drawable.temp_landscape;
                } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                    placeHolderImage = R.drawable.temp_landscape;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The file id is appended straight after the host prefix. The chosen drawable is given
            // as the error image only, so it shows when the load fails, not while the load is
            // running.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId())
                    .centerCrop()
                    .error(placeHolderImage)
                    .into(holder.binding.posterImage);
        } catch (Exception e) {
            // If the posters object is null or anything above throws, the portrait drawable is
            // loaded directly.
            ImageLoader.with(context)
                    .load(R.drawable.temp_portrait)
                    .centerCrop()
                    .error(R.drawable.temp_portrait)
                    .into(holder.binding.posterImage);
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LargePosterItemBinding binding;

        public ViewHolder(LargePosterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // LANDSCAPE_SLIDER shares the landscape large size. There is no else branch, so an
            // unmatched type keeps the layout's own params. Only CIRCLE_LARGE also sets a radius
            // of 500.
            if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.portraitLargeParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.landscapeLargeParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.landscapeLargeParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.squareLargeParams(context));
            } else if (uiCategoriesParent.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                this.binding.posterImage.setLayoutParams(ItemLayoutParams.circleLargeParams(context));
                this.binding.posterImage.setRadius(500);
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
