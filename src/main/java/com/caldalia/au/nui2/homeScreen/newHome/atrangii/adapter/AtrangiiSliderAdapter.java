/*
 * Feeds a list of slider entries into an auto image slider. Each page shows the entry's title, its
 * title-year slug and a poster loaded from the media host. A tap either opens the entry's URL in
 * an outside viewer or passes the slug to the caller's listener. The constructor keeps the given
 * list and listener as they are, and each row's poster frame is sized to a square the width of the
 * screen when its holder is built.
 */
package com.caldalia.au.nui2.homeScreen.newHome.atrangii.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.homeScreen.newHome.atrangii.commonUtils.AtrangiiResponsiveUtils;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.smarteist.autoimageslider.SliderViewAdapter;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class AtrangiiSliderAdapter extends SliderViewAdapter<AtrangiiSliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<SliderResponseNew> mSliderItems;
    private OnSliderClickListener onSliderClickListener;

    public AtrangiiSliderAdapter(Context context, ArrayList<SliderResponseNew> sliderItems, OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = sliderItems;
        this.onSliderClickListener = onSliderClickListener;
    }


    /**
     * The callback gets the entry's title-year slug and the tapped row's root view. It is used
     * only for entries that are not opened as a URL.
     */
    public interface OnSliderClickListener {

        void onClicked(String catName, View transitionBaseView);
    }

    @Override
    public int getCount() {
        // The page count follows the held list directly, so entries added to that list later are
        // counted.
        return mSliderItems.size();
    }

    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final SliderResponseNew mediaSliderResponse = mSliderItems.get(position);

        // If any getter or the image request throws, the catch block shows the placeholder poster
        // instead.
        try {
            viewHolder.tvTitle.setText(mediaSliderResponse.getTitle());
            viewHolder.tvCategory.setText(mediaSliderResponse.getTitleYearSlug());
            String imageName = mediaSliderResponse.getSquarePosterId();
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + imageName)
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.ivPoster);

        } catch (Exception e) {
            ImageLoader.with(context)
                    .load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.ivPoster);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL route is taken only when the element type equals "URL" in any letter
                // case and the URL is non-null. A "URL" entry with a null URL falls through to the
                // listener.
                if (mediaSliderResponse.getSliderElementType()!= null && mediaSliderResponse.getSliderElementType().equalsIgnoreCase("URL") && mediaSliderResponse.getUrl() != null) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaSliderResponse.getUrl()));
                        // Any failure to start the activity, such as no app able to handle the
                        // link, is swallowed, so the tap does nothing.
                        context.startActivity(browserIntent);
                    } catch (Exception e) {
                    }
                } else {
                    onSliderClickListener.onClicked(mediaSliderResponse.getTitleYearSlug(), viewHolder.itemView);
                }
            }
        });
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with no parent, so the root's layout params from XML are not
        // applied. The poster frame's size is set in the holder instead.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slider, null);
        return new SliderAdapterVH(inflate);
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView ivPoster;
        TextView tvTitle, tvCategory;
        FrameLayout flPoster;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivPoster = itemView.findViewById(R.id.ivPoster);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            flPoster = itemView.findViewById(R.id.flPoster);
            // Sets the poster frame to a square whose side equals the screen width, matching the
            // slider size below.
            flPoster.setLayoutParams(AtrangiiResponsiveUtils.getHomeSliderParams(context));
        }
    }
}
