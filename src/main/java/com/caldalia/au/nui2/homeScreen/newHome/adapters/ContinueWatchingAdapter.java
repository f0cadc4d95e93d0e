/*
 * Shows a list of continue-watching items as rows, each with a play icon and a poster, and passes
 * a tapped row's item to a listener. onCreateViewHolder inflates the row and saves the parent's
 * Context in the adapter. The ViewHolder constructor then uses that Context and uiRenderType to
 * size the poster, and onBindViewHolder uses the same Context to load the icon and images. Binding
 * therefore relies on a holder having been created first. The poster comes from the media posters
 * for SINGLE items and from the episode posters for every other media type.
 */
package com.caldalia.au.nui2.homeScreen.newHome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.homeScreen.pojos.ContinueWatchingPojo;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.List;

/**
 * Adapter for showing continue watching items
 */
public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ViewHolder> {

    /**
     * Stored as passed, not copied; getItemCount reads its size on each call, so it must not be
     * null.
     */
    private List<ContinueWatchingPojo> continueWatchingPojoList;
    /**
     * Null until the first onCreateViewHolder call, which sets it before the ViewHolder
     * constructor reads it.
     */
    private Context context;

    private final AdapterListener addPosterClickListener;
    private final int playBtnIcon;
    /**
     * Sets both the holder's layout params and the image size asked of getPosterUrl. The
     * ViewHolder calls equalsIgnoreCase on it without a null check, so it must be non-null.
     */
    private final String uiRenderType;

    /**
     * Uses the stock play_button icon and the LANDSCAPE_SMALL layout.
     */
    public ContinueWatchingAdapter(List<ContinueWatchingPojo> continueWatchingPojoList, AdapterListener addPosterClickListener) {

        this.continueWatchingPojoList = continueWatchingPojoList;
        this.addPosterClickListener = addPosterClickListener;
        this.playBtnIcon = R.drawable.play_button;
        this.uiRenderType = "LANDSCAPE_SMALL";
    }

    /**
     * Lets the caller choose the render type and the play icon resource.
     */
    public ContinueWatchingAdapter(List<ContinueWatchingPojo> continueWatchingPojoList, String uiRenderType, int playBtnIcon, AdapterListener addPosterClickListener) {

        this.continueWatchingPojoList = continueWatchingPojoList;
        this.addPosterClickListener = addPosterClickListener;
        this.playBtnIcon = playBtnIcon;
        this.uiRenderType = uiRenderType;
    }

    @Override
    public int getItemCount() {
        return continueWatchingPojoList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The assignment inside LayoutInflater.from stores the Context before new ViewHolder runs,
        // which needs it for layout params.
        ImageBaseBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context = parent.getContext()), R.layout.image_base, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContinueWatchingPojo continueWatchingPojo = continueWatchingPojoList.get(position);

        // If getting the drawable fails, the icon stays as the layout set it and binding goes on.
        try {
            holder.binding.imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, playBtnIcon));
        } catch (Exception exception) {
        }

        try {
            // Defaults to LANDSCAPE. The match is a case-insensitive substring test with square
            // checked first, so "SQUARE_SMALL" gives SQUARE, "PORTRAIT_SMALL" gives PORTRAIT, and
            // "CIRCLE_SMALL" stays LANDSCAPE.
            String imageSize = "LANDSCAPE";
            try {
                // identifies the size of image to be fetched
                if (uiRenderType != null) {
                    if (uiRenderType.toLowerCase().contains("square")) {
                        imageSize = "SQUARE";
                    } else if (uiRenderType.toLowerCase().contains("portrait")) {
                        imageSize = "PORTRAIT";
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null media type throws here, and the outer catch then shows the landscape
            // placeholder.
            if (continueWatchingPojo.getMediaType().equalsIgnoreCase("SINGLE")) {
                ImageLoader.with(context)
                        .load(AppUtils.getPosterUrl(continueWatchingPojo.getMediaPosters(), imageSize))
                        .centerCrop()
                        .placeholder(R.drawable.temp_landscape)
                        .into(holder.binding.roundedImage);
            } else {
                // Any type other than SINGLE, case ignored, uses the episode's posters instead of
                // the media's.
                ImageLoader.with(context)
                        .load(AppUtils.getPosterUrl(continueWatchingPojo.getEpisodePosters(), imageSize))
                        .centerCrop()
                        .placeholder(R.drawable.temp_landscape)
                        .into(holder.binding.roundedImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Loads the placeholder drawable itself, so the row still shows an image when the URL
            // lookup or the loader call throws.
            ImageLoader.with(context)
                    .load(R.drawable.temp_landscape)
                    .centerCrop()
                    .error(R.drawable.temp_landscape)
                    .into(holder.binding.roundedImage);
        }

        // The listener is set again on each bind and captures the item for this position at bind
        // time, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPosterClickListener.onClick(continueWatchingPojo, holder.itemView);
            }
        });
    }

    /**
     * Not static, so it can read the adapter's context and uiRenderType when a row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageBaseBinding binding;

        public ViewHolder(ImageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Each branch below, including the final else, replaces these params.
            this.binding.roundedImage.setLayoutParams(ItemLayoutParams.continueWatchingLandscapeParams(context));

            if (uiRenderType.equalsIgnoreCase("PORTRAIT_SMALL")) {
                this.binding.roundedImage.setLayoutParams(ItemLayoutParams.continueWatchingPortraitParams(context));
            } else if (uiRenderType.equalsIgnoreCase("LANDSCAPE_SMALL")) {
                this.binding.roundedImage.setLayoutParams(ItemLayoutParams.continueWatchingLandscapeParams(context));
            } else if (uiRenderType.equalsIgnoreCase("SQUARE_SMALL")) {
                this.binding.roundedImage.setLayoutParams(ItemLayoutParams.continueWatchingSquareParams(context));
            } else if (uiRenderType.equalsIgnoreCase("CIRCLE_SMALL")) {
                // Only the circle type sets a radius; the other types keep the layout's value.
                this.binding.roundedImage.setLayoutParams(ItemLayoutParams.continueWatchingCircleParams(context));
                this.binding.roundedImage.setRadius(500);
            } else {
                // Any render type not matched above gets portrait params.
                this.binding.roundedImage.setLayoutParams(ItemLayoutParams.continueWatchingPortraitParams(context));
            }
        }
    }

    public interface AdapterListener {
        void onClick(ContinueWatchingPojo continueWatchingPojo, View v);
    }
}
