/*
 * Feeds the home screen's auto image slider with MediaSliderResponse items, showing each one's
 * square poster from the media host. Unlike the RecyclerView adapters here, it takes its Context
 * in the constructor and uses it both to load images and to start activities. A tap opens the
 * item's URL through an ACTION_VIEW intent when the element type is URL and a URL is present.
 * Every other tap goes to the OnSliderClickListener with the whole item.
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
import com.caldalia.au.nui2.ullu.homeScreen.pojos.slider.MediaSliderResponse;
import com.smarteist.autoimageslider.SliderViewAdapter;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class HomeSliderAdapter extends SliderViewAdapter<HomeSliderAdapter.SliderAdapterVH> {
    private Context context;
    /**
     * The list reference is kept as given, and getCount reads its live size.
     */
    private ArrayList<MediaSliderResponse> mSliderItems;
    private HomeSliderAdapter.OnSliderClickListener onSliderClickListener;

    public HomeSliderAdapter(Context context, ArrayList<MediaSliderResponse> mSliderItems, HomeSliderAdapter.OnSliderClickListener onSliderClickListener) {
        this.context = context;
        this.mSliderItems = mSliderItems;
        this.onSliderClickListener = onSliderClickListener;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Passing null as the root returns the inflated view unattached, so no parent layout
        // params are applied at inflation.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final MediaSliderResponse mediaSliderResponse = mSliderItems.get(position);
        try {
            // The URL is the media host prefix joined directly to the square poster id. Any
            // exception while building or starting the load swaps in the logo drawable.
            String imageUrl = ApiUrls.mediaFilesHostUrl + mediaSliderResponse.getSquarePosterId();
            ImageLoader.with(context).load(imageUrl).centerCrop().error(R.drawable.logo_mark).into(viewHolder.ivPoster);
        } catch (Exception e) {
            ImageLoader.with(context).load(R.drawable.logo_mark).centerCrop().error(R.drawable.logo_mark).into(viewHolder.ivPoster);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type match ignores case. An item whose type is URL but whose url is null
                // opens nothing externally and goes to the listener instead.
                if (mediaSliderResponse.getSliderElementType() != null && mediaSliderResponse.getSliderElementType().equalsIgnoreCase("URL") && mediaSliderResponse.getUrl() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaSliderResponse.getUrl()));
                    context.startActivity(intent);
                } else {
                    onSliderClickListener.onClicked(mediaSliderResponse);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    public interface OnSliderClickListener {
        void onClicked(MediaSliderResponse mediaSliderResponse);
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView ivPoster;
        TextView textViewDescription;
        RelativeLayout rlContainer;
        View itemView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            // Only the poster view is looked up, and the click listener is attached to the stored
            // itemView.
            ivPoster = itemView.findViewById(R.id.ivPoster);
            this.itemView = itemView;
        }
    }
}
