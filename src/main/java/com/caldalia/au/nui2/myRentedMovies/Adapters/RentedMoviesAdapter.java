/*
 * Binds each rented title into a rounded_item row: the title text, an "Expiring on:" line built
 * from the rental's validity, a landscape poster loaded through ImageLoader, and a click handler
 * on the poster. onCreateViewHolder records the parent's context and the screen size in adapter
 * fields, and the inner ViewHolder reads them while sizing the poster, so those fields must be set
 * before any holder is built. The adapter keeps the caller's list itself, so the owning screen
 * appends pages to it and calls notifyDataSetChanged.
 */
package com.caldalia.au.nui2.myRentedMovies.Adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.myRentedMovies.pojos.RentMediaSummary;
import com.caldalia.au.nui2.myRentedMovies.pojos.RentedMediaResponse;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class RentedMoviesAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list; getItemCount reads its live size, so rows appear only after the owner
     * adds to it and notifies.
     */
    private final ArrayList<RentedMediaResponse> rentedMediaResponseArrayList;
    private final OnPosterClickListener onPosterClickListener;
    /**
     * Taken from the parent in onCreateViewHolder and used both for image loading and for the
     * tablet check in the ViewHolder.
     */
    private Context context;
    private int height;
    private int width;


    public RentedMoviesAdapter(ArrayList<RentedMediaResponse> rentMediaSummaryArrayList, OnPosterClickListener onPosterClickListener) {
        this.rentedMediaResponseArrayList = rentMediaSummaryArrayList;
        this.onPosterClickListener = onPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return rentedMediaResponseArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            RentedMediaResponse rentedMediaResponse = rentedMediaResponseArrayList.get(position);
            RentMediaSummary rentMediaSummary=rentedMediaResponse.getMediaSummary();

            holder.adapterSearchResultBinding.subtitleView.setText(rentMediaSummary.getTitle());
            holder.adapterSearchResultBinding.titleView.setText("Expiring on: "+rentedMediaResponse.getValidTill());
            // A failure while picking or loading the landscape poster falls back to the
            // placeholder without undoing the texts already set.
            try {
                ImageLoader.with(context)
                        .load(AppUtils.getPosterUrl(rentMediaSummary.getPosters(), "LANDSCAPE"))
                        .centerCrop()
                        .placeholder(R.drawable.app_error_placeholder)
                        .into(holder.adapterSearchResultBinding.roundedImage);


            } catch (Exception e) {
                ImageLoader.with(context)
                        .load(R.drawable.app_error_placeholder)
                        .centerCrop()
                        .into(holder.adapterSearchResultBinding.roundedImage);

            }

            holder.adapterSearchResultBinding.roundedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPosterClickListener.OnPosterClick(rentMediaSummary.getTitleYearSlug());
                }

            });
       } catch (Exception e) {
            e.printStackTrace();
            holder.adapterSearchResultBinding.subtitleView.setText("");
            holder.adapterSearchResultBinding.titleView.setText("");
            holder.adapterSearchResultBinding.roundedImage.setOnClickListener(null);
            ImageLoader.with(context)
                    .load(R.drawable.app_error_placeholder)
                    .centerCrop()
                    .into(holder.adapterSearchResultBinding.roundedImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();

        // attachToRoot is false because RecyclerView attaches the row view itself.
        RoundedItemBinding adapterSearchResultBinding = DataBindingUtil.inflate(layoutInflater, R.layout.rounded_item, parent, false);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        return new ViewHolder(adapterSearchResultBinding);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedItemBinding adapterSearchResultBinding;

        public ViewHolder(RoundedItemBinding adapterSearchResultBinding) {
            super(adapterSearchResultBinding.getRoot());
            this.adapterSearchResultBinding = adapterSearchResultBinding;
            RelativeLayout.LayoutParams layoutParams ;
            // Tablets get a shorter poster: on a 2000 px tall screen that is (int)(2000/3.4) = 588
            // px, against 2000/3 = 666 px on a phone; the width is always the full screen width.
            if (AppUtils.isTablet(context)){
                layoutParams = new RelativeLayout.LayoutParams(width, (int)(height/3.4));
            }
            else{
                layoutParams = new RelativeLayout.LayoutParams(width, (height / 3));
            }
            adapterSearchResultBinding.roundedImage.setLayoutParams(layoutParams);

        }
    }

    public interface OnPosterClickListener {
        void OnPosterClick(String titleYearSlug);
    }
}
