/*
 * Builds the pages of an auto-scrolling image slider from slider entries. Each page shows the
 * title, the title-year slug in the category text view, and a square poster. Tapping a page whose
 * element type is URL and which has a URL opens that URL in an outside viewer. Any other page is
 * reported to the listener by its slug. The context given at construction is used for image
 * loading, starting the viewer and sizing the poster frame.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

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
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.smarteist.autoimageslider.SliderViewAdapter;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class HomeSliderAdapter extends SliderViewAdapter<HomeSliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<SliderResponseNew> mSliderItems;

    private OnSliderClickListener onSliderClickListener;

    public HomeSliderAdapter(Context context, ArrayList<SliderResponseNew> mSliderItems, OnSliderClickListener onSliderClickListener) {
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

        // The entry is captured once here, so both the text, the poster and the click handler
        // below use this same entry.
        final SliderResponseNew mediaSliderResponse = mSliderItems.get(position);
        try {
            viewHolder.tvTitle.setText(mediaSliderResponse.getTitle());
            // The category text view is filled with the title-year slug, not with a category
            // field.
            viewHolder.tvCategory.setText(mediaSliderResponse.getTitleYearSlug());

            // The poster address is the media host prefix joined directly with the entry's square
            // poster id, and the app logo is set as the loader's fallback image.
            String posterUrl = ApiUrls.mediaFilesHostUrl+mediaSliderResponse.getSquarePosterId();
            ImageLoader.with(context)
                    .load(posterUrl)
                    .fallback(R.drawable.app_logo_square)
                    .into(viewHolder.ivPoster);
        }catch (Exception e){
            // If setting the text or building the request throws, only the app logo is loaded. Any
            // text set before the failure stays on the page.
            ImageLoader.with(context)
                    .loadResource(R.drawable.app_logo_square)
                    .fallback(R.drawable.app_logo_square)
                    .into(viewHolder.ivPoster);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three checks must pass, and the type is compared without regard to case. A
                // URL-type entry with a null URL goes to the listener instead.
                if (mediaSliderResponse.getSliderElementType() != null &&
                        mediaSliderResponse.getSliderElementType().equalsIgnoreCase("URL") &&
                        mediaSliderResponse.getUrl() != null){
                    Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaSliderResponse.getUrl()));
                    context.startActivity(intent);
                } else {
                    onSliderClickListener.onClicked(mediaSliderResponse.getTitleYearSlug());
                }
            }
        });

    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated without a parent, so the layout attributes on its XML root are
        // not turned into layout params here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout_item_base_view2, null);
        return new SliderAdapterVH(inflate);
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView ivPoster;
        FrameLayout flPoster;
        TextView tvTitle;
        TextView tvCategory;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivPoster = itemView.findViewById(R.id.imageView);
            tvTitle = itemView.findViewById(R.id.txtTitle);
            tvCategory = itemView.findViewById(R.id.txtCategory);

            flPoster = itemView.findViewById(R.id.flPoster);
            // The poster frame is sized from the constructor's context each time a new page view
            // is created.
            flPoster.setLayoutParams(ItemLayoutParams.sliderPosterParams(context));
        }
    }

    public interface OnSliderClickListener {
        void onClicked(String position);
    }


}
