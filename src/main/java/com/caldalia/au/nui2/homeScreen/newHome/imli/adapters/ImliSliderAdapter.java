/*
 * Feeds a SliderViewAdapter carousel with landscape poster cards built from SliderResponseNew
 * items and routes taps by element type. Items of type URL that carry a URL open in an external
 * viewer; every other item goes to the caller's OnSliderClickListener with its slug and the tapped
 * view. The context comes from the constructor, so it is set before any bind.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.smarteist.autoimageslider.SliderViewAdapter;

import app.databinding.CardImageBindingBase;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImliSliderAdapter extends SliderViewAdapter<ImliSliderAdapter.SliderAdapterVH>{

    /**
     * Kept by reference; getCount and each bind read this same list.
     */
    private ArrayList<SliderResponseNew> mSliderItems;
    private Context context;
    private OnSliderClickListener onSliderClickListener;

    public interface OnSliderClickListener{
        public void onClicked(String titleYearSlug, View view);
    }

    /**
     * This context loads images and starts activities, so it must be able to start an activity.
     */
    public ImliSliderAdapter(Context context, ArrayList<SliderResponseNew> mSliderItems, OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = mSliderItems;
        this.onSliderClickListener = onSliderClickListener;
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent; the slider library attaches the root view itself.
        CardImageBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.card_image_base,null, false);
        return new SliderAdapterVH(binding);
    }

    @Override
    public void onBindViewHolder(ImliSliderAdapter.SliderAdapterVH viewHolder, final int position) {
        // Read outside the try, so a bad position throws instead of falling back to a default
        // image.
        final SliderResponseNew mediaSliderResponse = mSliderItems.get(position);

        // If building the URL or starting the load throws, the catch loads the home background
        // drawable instead.
        try {
            String posterUrl = ApiUrls.mediaFilesHostUrl + mediaSliderResponse.getLandscapePosterId();
            Glide.with(context).load(posterUrl)
                    .placeholder(R.drawable.card_placeholder)
                    .into(viewHolder.binding.iconView);
        } catch (Exception e) {
            Glide.with(context).load(R.drawable.background_home).placeholder(R.drawable.background_home).into(viewHolder.binding.iconView);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // URL handling needs a non-null type equal to URL, ignoring case, and a non-null
                // URL. A URL item with a null URL falls into the else branch and goes to the
                // listener.
                if (mediaSliderResponse.getSliderElementType() != null && mediaSliderResponse.getSliderElementType().equalsIgnoreCase("URL") && mediaSliderResponse.getUrl() != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaSliderResponse.getUrl()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    // The item view is passed along so the caller can use it, for example as an
                    // anchor for a transition.
                    onSliderClickListener.onClicked(mediaSliderResponse.getTitleYearSlug(), viewHolder.itemView);
                }
            }
        });

    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        CardImageBindingBase binding;

        public SliderAdapterVH(CardImageBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
