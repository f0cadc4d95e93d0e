/*
 * Binds UICategoryMediaContent items to numbered trending poster cells in a RecyclerView.
 * onCreateViewHolder inflates the rounded image layout and records the parent Context, which is
 * later used for image loading and starting activities. The static ViewHolder sizes its image from
 * its own root view's context instead, so it does not depend on that field. onBindViewHolder sets
 * avatar visibility from the permitted tiers, loads the poster, and writes a one-based rank. It
 * also installs a click handler that opens external URLs or calls OnTrendingNowPosterClick with
 * the title-year slug.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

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

import java.util.ArrayList;

import app.databinding.RoundedImageTextBaseBinding;
import layoutparams.ItemLayoutParams;

public class TrendingRecViewAdapter extends RecyclerView.Adapter<TrendingRecViewAdapter.ViewHolder>{

    /**
     * Used by reference; the list's size and order decide both the item count and the displayed
     * rank numbers.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    /**
     * Set on every onCreateViewHolder call; the image loader and click handler read it, while the
     * ViewHolder does not.
     */
    private Context context;
    private TrendingRecViewAdapter.OnTrendingNowPosterClick onTrendingNowPosterClick;

    public TrendingRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, TrendingRecViewAdapter.OnTrendingNowPosterClick onTrendingNowPosterClick) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.onTrendingNowPosterClick = onTrendingNowPosterClick;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public TrendingRecViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RoundedImageTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rounded_image_text_base, parent, false);
        return new TrendingRecViewAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingRecViewAdapter.ViewHolder holder, int position) {
        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
        try {
            // If the permit lookup throws, the avatar container is hidden.
            boolean isPermitted = AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted());
            if(isPermitted){
                holder.binding.avatarContainer.setVisibility(View.VISIBLE);
            }else {
                holder.binding.avatarContainer.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.binding.avatarContainer.setVisibility(View.GONE);
        }
        try {
            // The poster URL is mediaFilesHostUrl with the file id appended, so file id 15 adds
            // "15". A null poster throws, and the catch loads the sample banner resource instead,
            // so the rank and click setup below still run.
            ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl+uiCategoryMediaContentArrayList.get(position).getPosters().getFileId())
                    .centerCrop()
                    .placeholder(R.drawable.sample_banner)
                    .into(holder.binding.avatarImage);
        }catch (Exception e){
            e.printStackTrace();
            ImageLoader.with(context).loadResource(R.drawable.sample_banner)
                    .centerCrop()
                    .placeholder(R.drawable.sample_banner)
                    .into(holder.binding.avatarImage);
        }

        // Java evaluates this expression left to right, so the arithmetic happens before the
        // string conversion: position 0 gives 0+1=1, which becomes "1", not "01". The rank
        // therefore follows list order, starting at 1.
        holder.binding.titleText.setText(position+1+"");

        // Replaced on each bind so that a recycled cell opens the item captured for its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A display type equal to EXTERNAL_URL, ignoring case, opens ACTION_VIEW on
                    // the external URL, or on an empty string when that URL is null. After the
                    // launch, the return skips the poster callback.
                    if ((uiCategoryMediaContent.getDisplayType() != null) && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() !=null ? uiCategoryMediaContent.getExternalUrl():""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    // fall through to the in-app handler
                }
                // Called for non-external items, and as the fallback when the external launch
                // throws.
                onTrendingNowPosterClick.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });

    }

    public interface OnTrendingNowPosterClick{
        void OnPosterClick(String titleYearSlug);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        RoundedImageTextBaseBinding binding;
        public ViewHolder(@NonNull RoundedImageTextBaseBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Takes its context from the inflated root view rather than the adapter field, which
            // this static class cannot reach.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.trendingLayoutParams(binding.getRoot().getContext()));
        }
    }

}
