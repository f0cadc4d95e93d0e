/*
 * Shows media items as ranked trending poster cards, each with a price, a premium badge and a
 * poster image. The price comes from a map keyed by price tier, and the badge from the item's
 * permitted subscription tiers. The context is captured when a holder is created and is reused for
 * loading images, showing toasts and starting activities. A tap shows a not-available toast when
 * the card reads "NA", opens the item's external URL when its display type is EXTERNAL_URL, and
 * otherwise passes the item's title-year slug to the callback.
 */
package com.caldalia.au.nui2.payPerViewScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.ArrayList;
import java.util.HashMap;

import app.databinding.ItemTrendingBinding;

public class TrendingRecViewAdapter extends RecyclerView.Adapter{

private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
private OnTrendingNowPosterClick onTrendingNowPosterClick;
private Context context;
/**
 * Keyed by each item's pay-per-view price tier; an item whose tier has no entry shows "NA".
 */
private final HashMap<String,CategoryPricing> categoryPricing;
public TrendingRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, HashMap<String,CategoryPricing> categoryPricingHashMap, OnTrendingNowPosterClick onTrendingNowPosterClick){
    this.uiCategoryMediaContentArrayList=uiCategoryMediaContentArrayList;
    this.onTrendingNowPosterClick=onTrendingNowPosterClick;
    this.categoryPricing = categoryPricingHashMap;
}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding and the click handler use this field, so it must be set here before any bind.
        this.context=parent.getContext();
        ItemTrendingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_trending, parent, false);
        TrendingRecViewAdapter.ViewHolder holder = new TrendingRecViewAdapter.ViewHolder(binding);
        return holder;
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(i);
        try {
            // A tier with no map entry yields null, which takes the "NA" branch below.
            CategoryPricing _categoryPricing = categoryPricing.get(uiCategoryMediaContent.getPayPerViewPriceTier());
            if(_categoryPricing!=null) {
                // A symbol "$" and a listed price 4.99 show as "$4.99".
                holder.binding.priceText.setText( _categoryPricing.getCurrencySymbol()+ _categoryPricing.getListedPrice());
            }else {
                // This text is read back by the click handler to block taps on unpriced items.
                holder.binding.priceText.setText("NA");
            }
        }catch (Exception ignored) {

        }
        try {
            // A null watch permit throws here. The exception is logged and the badge is hidden.
            if(AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())){
                holder.binding.premiumBadge.setVisibility(View.VISIBLE);
            }else {
                holder.binding.premiumBadge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        try {
            // The poster URL is the media host URL with the poster file id appended. Any
            // exception, such as one from missing posters, loads the placeholder drawable instead.
            ImageLoader.with(context).
                    load(ApiUrls.mediaFilesHostUrl+uiCategoryMediaContentArrayList.get(i).getPosters().getFileId()).
                    centerCrop().
                    placeholder(R.drawable.placeholder_poster).
                    into(holder.binding.posterImage);
        }catch (Exception ignore){
            ignore.printStackTrace();
            ImageLoader.with(context).
                    load(R.drawable.placeholder_poster).
                    centerCrop().
                    placeholder(R.drawable.placeholder_poster).
                    into(holder.binding.posterImage);
        }
        // The rank is the position plus one, so position 0 shows "1".
        holder.binding.rankText.setText(""+(i +1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Availability is decided from the displayed price text, compared ignoring case.
                if (holder.binding.priceText.getText().toString().equalsIgnoreCase("na")) {
                    Toast.makeText(context, context.getString(R.string.item_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // A null external URL is passed on as an empty string. Any exception thrown
                    // while starting the view intent is swallowed, and control falls through to
                    // the callback.
                    if(uiCategoryMediaContent.getDisplayType()!=null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")){
                        Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() !=null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(i);
                        return;
                    }
                }catch (Exception ignore){
                }

                // Items that are neither unpriced nor external links report their slug to the
                // listener.
                onTrendingNowPosterClick.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        onBindViewHolder((ViewHolder)holder,position);
    }

    public interface OnTrendingNowPosterClick{
        void OnPosterClick(String titleSlug);
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ItemTrendingBinding binding;
        public ViewHolder(ItemTrendingBinding itemView) {
            super(itemView.getRoot());

            binding=itemView;
            // The poster size is set once per holder at creation, not on each bind.
            binding.posterImage.setLayoutParams(ItemLayoutParams.trendingLayoutParams(itemView.getRoot().getContext()));

        }
    }
}
