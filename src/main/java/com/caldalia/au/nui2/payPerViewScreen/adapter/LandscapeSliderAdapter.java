/*
 * Feeds media items into an auto image slider as landscape pages, each with a poster, a price
 * label and a tag whose visibility follows the item's permitted subscription tiers. The context
 * comes from the constructor, so binding does not depend on view creation having stored it first.
 * Prices are looked up in a map keyed by pay-per-view price tier, and the resulting label text
 * also decides what a tap does. A tap shows a not-available toast, opens an external URL, or hands
 * the title-year slug to the slider listener.
 */
package com.caldalia.au.nui2.payPerViewScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;
import com.smarteist.autoimageslider.SliderViewAdapter;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class LandscapeSliderAdapter extends SliderViewAdapter<LandscapeSliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<UICategoryMediaContent> mSliderItems;
    private OnSliderClickListener onSliderClickListener;
    /**
     * Pricing by tier key, held by reference from the caller. A tier with no entry yields the
     * label "NA".
     */
    private final HashMap<String, CategoryPricing> categoryPricing;

    public LandscapeSliderAdapter(Context context, ArrayList<UICategoryMediaContent> mediaSliderResponseList, HashMap<String, CategoryPricing> categoryPricing, OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = mediaSliderResponseList;
        this.onSliderClickListener = onSliderClickListener;
        this.categoryPricing = categoryPricing;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_per_view_slider_landscape_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        try {
            // All binding sits inside this try, so a bad position or any later failure is only
            // printed.
            final UICategoryMediaContent mediaSliderResponse = mSliderItems.get(position);


            try {
                CategoryPricing categoryPrice = categoryPricing.get(mediaSliderResponse.getPayPerViewPriceTier());
                if (categoryPrice != null) {
                    // Currency symbol followed by listed price, so "$" and 49 give "$49". Errors
                    // in this block are ignored and leave the previous text in place.
                    viewHolder.tvPrice.setText(categoryPrice.getCurrencySymbol() + categoryPrice.getListedPrice());
                } else
                    viewHolder.tvPrice.setText("NA");
            } catch (Exception ignore) {
            }


            try {
                // The tag is shown only when AppUtils.hasPermittedTier accepts the item's tiers. A
                // missing permit hides it.
                if (AppUtils.hasPermittedTier(mediaSliderResponse.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                    viewHolder.rlFreeTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlFreeTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.rlFreeTag.setVisibility(View.GONE);
                e.printStackTrace();
            }

            // The play button is hidden on every page this adapter binds.
            viewHolder.ivPlayBtn.setVisibility(View.GONE);

            try {
                // Poster URL is the media host prefix plus the file id. A null poster or a load
                // error falls back to the no_image drawable.
                ImageLoader.with(context)
                        .load(ApiUrls.mediaFilesHostUrl + mediaSliderResponse.getPosters().getFileId())
                        .crossFade()
                        .placeholder(R.drawable.no_image)
                        .into(viewHolder.ivPoster);
            } catch (Exception e) {
                ImageLoader.with(context)
                        .load(R.drawable.no_image)
                        .crossFade()
                        .placeholder(R.drawable.no_image)
                        .into(viewHolder.ivPoster);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text acts as the availability flag. "NA" in any case shows a toast
                    // and ends the tap.
                    if (viewHolder.tvPrice.getText().toString().equalsIgnoreCase("na")) {
                        Toast.makeText(context, context.getString(R.string.license_n_a), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // EXTERNAL_URL pages launch a view intent, with a null URL replaced by an
                        // empty string. If this throws, the catch sends the tap on to the
                        // listener.
                        if (mediaSliderResponse.getDisplayType() != null && mediaSliderResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(AppUtils.toUri(mediaSliderResponse.getExternalUrl() != null ? mediaSliderResponse.getExternalUrl() : ""));
                            context.startActivity(i);
                            return;
                        }
                    } catch (Exception ignore) {
                    }
                    // Used for priced, non-external pages and for external pages whose launch
                    // failed.
                    onSliderClickListener.onClicked(mediaSliderResponse.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Looks up its views by id once, so each bind reuses them without searching the layout again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        TextView tvPrice;
        ImageView ivPoster;
        RelativeLayout rlFreeTag;
         TextView textViewDescription;
        ImageView ivPlayBtn;

        public SliderAdapterVH(View itemView) {
            super(itemView);

            tvPrice = itemView.findViewById(R.id.tv_price);


            ivPoster = itemView.findViewById(R.id.imageBackground);
            ivPlayBtn = itemView.findViewById(R.id.exo_play_pause);
            rlFreeTag =  itemView.findViewById(R.id.rl_free);


            this.itemView = itemView;
        }
    }

    /**
     * Receives the title-year slug of the tapped page.
     */
    public interface OnSliderClickListener {
        void onClicked(String posterId);
    }
}
