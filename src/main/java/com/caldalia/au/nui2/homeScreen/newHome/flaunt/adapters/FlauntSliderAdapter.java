/*
 * Shows slider cards in a RecyclerView, each sized by
 * FlauntResponsiveUtils.getFlauntSliderParamsItem and showing an image loaded from the media host
 * URL plus the item's portrait poster id. A tap goes one of two ways: items whose element type is
 * "URL" with a non-null url open that address through an ACTION_VIEW intent, and all others pass
 * their title-year slug and the card's actions view to OnSliderClickListener. The context given to
 * the constructor is used for inflating, sizing, image loading and starting the intent.
 */
package com.caldalia.au.nui2.homeScreen.newHome.flaunt.adapters;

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
import com.caldalia.au.nui2.homeScreen.newHome.flaunt.commonUtils.FlauntResponsiveUtils;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.CardImageBinding;

public class FlauntSliderAdapter extends RecyclerView.Adapter<FlauntSliderAdapter.ViewHolder> {



    public interface OnSliderClickListener {
        void onClicked(String slug, View actionButton);
    }
    /**
     * Held by reference from the caller; the item count and binding read it live.
     */
    private ArrayList<SliderResponseNew> mSliderItems;
    private Context context;
    private OnSliderClickListener onSliderClickListener;

    public FlauntSliderAdapter(Context context, ArrayList<SliderResponseNew> mSliderItems, OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = mSliderItems;
        this.onSliderClickListener = onSliderClickListener;
    }

    @Override
    public int getItemCount() {
        return mSliderItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Final so the click listener below captures this exact item for its position.
        final SliderResponseNew sliderItem = mSliderItems.get(i);

        try {
            // Plain string concatenation, so a null poster id yields a URL ending in the text
            // "null" rather than an exception.
            String imageUrl = ApiUrls.mediaFilesHostUrl + sliderItem.getPortraitPosterId();

            ImageLoader.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.default_image_poster)
                    .into(viewHolder.binding.badge);

        } catch (Exception e) {

            // Reached if building the URL or starting the load throws; the card then shows the
            // default poster drawable.
            ImageLoader.with(context)
                    .load(R.drawable.default_image_poster)
                    .placeholder(R.drawable.default_image_poster)
                    .into(viewHolder.binding.badge);

        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match ignores case, so "url" also counts; the null checks come first so
                // equalsIgnoreCase and toUri are never called on null.
                if (sliderItem.getSliderElementType() != null && sliderItem.getSliderElementType().equalsIgnoreCase("URL")
                        && sliderItem.getUrl() != null)
                {

                    try
                    {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(sliderItem.getUrl()));
                        // Any failure to build the URI or start the activity is caught and
                        // ignored, leaving the tap with no effect.
                        context.startActivity(browserIntent);
                    }
                    catch (Exception e)
                    {

                    }

                    // URL sliders stop here even if opening failed, so they never reach the
                    // listener.
                    return;
                }

                onSliderClickListener.onClicked(sliderItem.getTitleYearSlug(), viewHolder.binding.actions);

            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the constructor's context rather than the parent's, and no parent is passed when
        // inflating.
        LayoutInflater inflater = LayoutInflater.from(context);
        CardImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.card_image, null, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardImageBinding binding;

        public ViewHolder(CardImageBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Sizing happens once per holder, not per bind; on a 1080 px wide screen the card
            // becomes 720 by 1080 px.
            binding.card.setLayoutParams(FlauntResponsiveUtils.getFlauntSliderParamsItem(context));

        }
    }

}
