/*
 * Shows a list of category media items as poster cards. Each card gets a title and a poster image
 * loaded from the media host URL plus the poster's file id. The orientation chosen at construction
 * sets both the placeholder drawable and the poster size. A tap on an item whose display type is
 * "EXTERNAL_URL" opens its URL in a browser. A tap on any other item passes its title-year slug to
 * the OnPosterClickListener.
 */
package com.caldalia.au.nui2.viewMoreByCategory.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.ViewMoreByCategoryItemBinding;

public class ViewMoreByCategoryAdapter extends RecyclerView.Adapter<ViewMoreByCategoryAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private OnPosterClickListener onPosterClickListener;
    /**
     * Only "SQUARE", in any case, changes the placeholder and size. Any other value, including
     * null, gets the landscape treatment.
     */
    private String posterOrientation = "LANDSCAPE";
    /**
     * Set in onCreateViewHolder from the parent view. The ViewHolder constructor and the click
     * handler both read it, so it has to be set before a holder is built.
     */
    private Context context;

    public ViewMoreByCategoryAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, OnPosterClickListener onPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.onPosterClickListener = onPosterClickListener;
    }

    /**
     * Passing null as the orientation is tolerated, because both orientation checks guard against
     * null and fall back to landscape.
     */
    public ViewMoreByCategoryAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, String posterOrientation, OnPosterClickListener onPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.onPosterClickListener = onPosterClickListener;
        this.posterOrientation = posterOrientation;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {

            // The title, the placeholder, the image load and the click handler each have their own
            // try. A missing title or poster therefore never stops the click listener from being
            // attached.
            UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);

            try {
                holder.binding.titleText.setText(uiCategoryMediaContent.getTitle());

            } catch (Exception e) {

            }

            int placeHolderImage = R.drawable.ic_placeholder_landscape;
            try {

                if (posterOrientation != null && !posterOrientation.equalsIgnoreCase("")) {
                    if (posterOrientation.equalsIgnoreCase("SQUARE")) {
                        placeHolderImage = R.drawable.ic_placeholder_square;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The image URL is the media host URL followed directly by the poster file id. If
                // there are no posters, the exception is swallowed and the view keeps whatever it
                // showed before.
                ImageLoader.with(context)
                        .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId())
                        .centerCrop()
                        .placeholder(placeHolderImage)
                        .into(holder.binding.posterImage);
            } catch (Exception e) {

            }

            // The listener is replaced on every bind, so a recycled row always acts on the item
            // now at this position.
            holder.binding.getRoot().setOnClickListener(v -> {

                try {
                    // External items open in the browser instead of the in-app landing screen
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        // A null external URL becomes an empty string. If building the URI or
                        // starting the activity throws, the return is skipped and the tap falls
                        // through to the in-app listener below.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(intent1);
                        return;
                    }
                } catch (Exception e) {

                }

                onPosterClickListener.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Storing the parent's context here is what makes it available to the ViewHolder
        // constructor called two lines later.
        context = parent.getContext();
        ViewMoreByCategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_more_by_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    public interface OnPosterClickListener {

        void OnPosterClick(String titleYearSlug);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewMoreByCategoryItemBinding binding;

        public ViewHolder(@NonNull ViewMoreByCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Sizes are computed once per holder from the screen width. For example, with a width
            // of 1080, a square poster is 270 by 270, and a landscape poster is 432 wide and
            // 432*9/16 = 243 high.
            int w = AppUtils.getScreenWidth(context);
            int imageWidth = 0, imageHeight = 0;
            // Square posters fit four per screen width, landscape ones 2.5 at a 16:9 ratio
            if ("SQUARE".equalsIgnoreCase(ViewMoreByCategoryAdapter.this.posterOrientation)) {
                imageWidth = w / 4;
                imageHeight = imageWidth;
            } else {
                imageWidth = (int) (w / 2.5);
                imageHeight = ((int) (imageWidth)) * 9 / 16;
            }

            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            this.binding.posterImage.setLayoutParams(layoutParams);
        }

    }
}
