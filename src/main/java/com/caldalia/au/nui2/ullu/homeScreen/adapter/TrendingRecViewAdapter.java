/*
 * Binds a list of UICategoryMediaContent into trending tiles, each showing a poster, a premium
 * badge and a rank number. onCreateViewHolder records the parent's context in the context field,
 * and onBindViewHolder uses it for image loading and for starting external links. The static
 * ViewHolder instead sizes its poster from its own root view's context. A tap opens an ACTION_VIEW
 * intent for items marked as external URLs and otherwise passes the title-year slug to
 * OnTrendingNowPosterClick.
 */
package com.caldalia.au.nui2.ullu.homeScreen.adapter;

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
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

import app.databinding.TrendingItemBinding;

public class TrendingRecViewAdapter extends RecyclerView.Adapter<TrendingRecViewAdapter.ViewHolder> {
    /**
     * Held by reference and read directly on each call, so the item count and binding follow the
     * caller's list.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    /**
     * Set in onCreateViewHolder. Binding depends on it, and RecyclerView creates a holder before
     * it binds that holder.
     */
    private Context context;
    private OnTrendingNowPosterClick onTrendingNowPosterClick;

    public TrendingRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, OnTrendingNowPosterClick onTrendingNowPosterClick) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.onTrendingNowPosterClick = onTrendingNowPosterClick;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);

        // A null watch permit throws here and is caught. The badge is then hidden.
        try {
                // Show the badge when the content is limited to subscription tiers
                if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())){
                    holder.binding.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.premiumBadge.setVisibility(View.GONE);
                }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }

        // A null posters object throws inside this block. The catch then loads the dummy drawable
        // as both the image and the placeholder.
        try {
            ImageLoader
                    .with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId()).centerCrop().placeholder(R.drawable.banner_dummy_image).into(holder.binding.posterImage);

        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.with(context).loadResource(R.drawable.banner_dummy_image).centerCrop().placeholder(R.drawable.banner_dummy_image).into(holder.binding.posterImage);
        }

        // Shows a one-based rank taken from the adapter position: position 0 shows "1" and
        // position 4 shows "5". Concatenating the empty string turns the int into text.
        holder.binding.positionText.setText((position + 1) + "");

        // Recreated on every bind, so a recycled tile reports the item it currently shows. The
        // type test ignores case, and a null external URL is passed on as an empty string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {}
                // Not an external link, or opening it failed
                onTrendingNowPosterClick.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        TrendingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trending_item, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TrendingItemBinding binding;

        /**
         * Sizing uses the root view's context rather than the adapter's field, so this static
         * class needs no adapter instance.
         */
        public ViewHolder(TrendingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.posterImage.setLayoutParams(ItemLayoutParams.trendingLayoutParams(binding.getRoot().getContext()));
        }
    }

    /**
     * Receives the title-year slug of a tapped item that is not an external link, or whose link
     * failed to open.
     */
    public interface OnTrendingNowPosterClick {
        void OnPosterClick(String titleYearSlug);
    }
}
