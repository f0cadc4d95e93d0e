/*
 * Drives a landscape slider of category media items, showing each poster with a free tag set from
 * the item's watch permit while the play button stays hidden. The Context comes from the
 * constructor and is used for image loading and for external-link intents. Each bind is wrapped in
 * an outer try that prints any failure, including a position past the end of the list. A tap opens
 * the external URL for the EXTERNAL_URL display type; otherwise it passes the item's title-year
 * slug to the OnSliderClickListener.
 */
package com.caldalia.au.nui2.ullu.homeScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.smarteist.autoimageslider.SliderViewAdapter;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class LandscapeSliderAdapter extends SliderViewAdapter<LandscapeSliderAdapter.SliderAdapterVH> {
    private Context context;
    private ArrayList<UICategoryMediaContent> mSliderItems;
    private LandscapeSliderAdapter.OnSliderClickListener onSliderClickListener;

    public LandscapeSliderAdapter(Context context, ArrayList<UICategoryMediaContent> mSliderItems, LandscapeSliderAdapter.OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = mSliderItems;
        this.onSliderClickListener = onSliderClickListener;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null root, the inflated view is returned unattached and no parent layout params
        // are applied at this point.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_landscape_slider_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        try {
            // The item is fetched inside the outer try, so an index past the list end is printed
            // rather than thrown out of bind.
            final UICategoryMediaContent mediaSliderResponse = mSliderItems.get(position);
            try {
                // A permitted tier shows the free tag. If the lookup throws, the tag is hidden.
                if (AppUtils.hasPermittedTier(mediaSliderResponse.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                    viewHolder.rlFreeTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlFreeTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.rlFreeTag.setVisibility(View.GONE);
            }
            // The play button is hidden on every bind whatever the item, so no card in this slider
            // shows it.
            viewHolder.ivPlayBtn.setVisibility(View.GONE);
            try {
                // The URL is the host prefix plus the poster file id. A null posters object
                // throws, and the catch loads the placeholder drawable.
                ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl + mediaSliderResponse.getPosters().getFileId()).centerCrop().error(R.drawable.placeholder_image).into(viewHolder.ivPoster);
            } catch (Exception e) {
                ImageLoader.with(context).load(R.drawable.placeholder_image).centerCrop().error(R.drawable.placeholder_image).into(viewHolder.ivPoster);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The display-type match ignores case. A null external URL becomes an
                        // empty string before AppUtils.toUri.
                        if (mediaSliderResponse.getDisplayType() != null && mediaSliderResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaSliderResponse.getExternalUrl() != null ? mediaSliderResponse.getExternalUrl() : ""));
                            context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                    }
                    // This is reached for non-external items, and also when building or starting
                    // the intent threw, because that exception is caught and dropped.
                    onSliderClickListener.onClicked(mediaSliderResponse.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    public interface OnSliderClickListener {
        void onClicked(String url);
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView ivPoster;
        ImageView ivPlayBtn;
        RelativeLayout rlFreeTag;
        TextView textViewDescription;
        View itemView;

        /**
         * The constructor looks up the three views that bind toggles or fills. The click listener
         * goes on the stored itemView.
         */
        public SliderAdapterVH(View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.ivPoster);
            ivPlayBtn = itemView.findViewById(R.id.ivPlayBtn);
            rlFreeTag = itemView.findViewById(R.id.rlFreeTag);
            this.itemView = itemView;
        }
    }
}
