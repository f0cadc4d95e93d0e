/*
 * Binds media content items into landscape slider pages, each with a poster, a free tag when the
 * permitted subscription tiers count as free, and a play button that is hidden on every bind.
 * Tapping an item whose display type is EXTERNAL_URL opens its link in an outside viewer. Other
 * items, and external ones whose opening throws, go to the listener as their title-year slug. The
 * context passed at construction is used both for image loading and for starting the viewer.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.smarteist.autoimageslider.SliderViewAdapter;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class LandscapeSliderAdapter extends SliderViewAdapter<LandscapeSliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<UICategoryMediaContent> mSliderItems;

    private OnSliderClickListener onSliderClickListener;

    public LandscapeSliderAdapter(Context context, ArrayList<UICategoryMediaContent> mSliderItems, OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = mSliderItems;
        this.onSliderClickListener = onSliderClickListener;
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // The outer catch covers the list lookup and the handler setup. If either throws, the
        // trace is printed and the page keeps whatever it showed before.
        try {
            final UICategoryMediaContent mediaSliderResponse = mSliderItems.get(position);
            try {
                // A missing permit or tier list throws here. The free tag then keeps its
                // visibility from the page's previous binding.
                if (AppUtils.isFree(mediaSliderResponse.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                    viewHolder.rlFreeTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlFreeTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The play button is hidden on every bind in this slider, whatever the item is.
            viewHolder.ivPlayBtn.setVisibility(View.GONE);

            try {
                // The poster address is the media host prefix followed by the poster's file id.
                // The default thumbnail shows while the image loads.
                ImageLoader.with(context)
                        .load(ApiUrls.mediaFilesHostUrl + mediaSliderResponse.getPosters().getFileId())
                        .centerCrop()
                        .placeholder(R.drawable.default_thumb)
                        .into(viewHolder.ivPoster);
            } catch (Exception e) {
                // Reached when the poster object is missing and its lookup throws. The default
                // thumbnail is then loaded as the final image.
                ImageLoader.with(context)
                        .loadResource(R.drawable.default_thumb)
                        .centerCrop()
                        .placeholder(R.drawable.default_thumb)
                        .into(viewHolder.ivPoster);
            }


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The display type is compared without regard to case, and a null type
                        // goes straight to the listener below.
                        if (mediaSliderResponse.getDisplayType() != null &&
                                mediaSliderResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            // A null external URL becomes an empty string before it is converted
                            // to a Uri.
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaSliderResponse.getExternalUrl() != null ? mediaSliderResponse.getExternalUrl() : ""));
                            context.startActivity(intent);
                            return;
                        }
                    }catch (Exception e){
                        // an external link that cannot be opened falls back to the slider click
                    }
                    // Reached for non-external items and for any external item whose intent could
                    // not be built or started.
                    onSliderClickListener.onClicked(mediaSliderResponse.getTitleYearSlug());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated without a parent, so the attributes on its XML root do not become
        // layout params at this point.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_landcase_slider_item2, null);
        return new SliderAdapterVH(inflate);
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView ivPoster;
        ImageView ivPlayBtn;
        RelativeLayout rlFreeTag;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.imageView);
            ivPlayBtn = itemView.findViewById(R.id.play_button);
            rlFreeTag = itemView.findViewById(R.id.freeTag);
            this.itemView = itemView;
        }
    }

    /**
     * Implemented by the caller; each accepted tap passes the item's title-year slug.
     */
    public interface OnSliderClickListener {
        void onClicked(String position);
    }


}
