/*
 * Binds media items to circular poster cells in a RecyclerView, each with a price label taken from
 * a tier-keyed pricing map and a container shown according to the item's permitted subscription
 * tiers. onCreateViewHolder saves the parent context in a field, which onBindViewHolder uses for
 * image loading and the click handler uses for toasts and activities. The whole bind runs inside
 * one outer try, so a failure at any step is only logged and the cell keeps whatever it showed
 * before. Clicks are blocked for unpriced items, open external links for EXTERNAL_URL items, and
 * otherwise report the title-year slug to the listener.
 */
package com.caldalia.au.nui2.payPerViewScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import app.databinding.CirclePosterItemBinding3;
import layoutparams.ItemLayoutParams;

public class CirclePosterUIAdapter extends RecyclerView.Adapter<CirclePosterUIAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;
    /**
     * Keyed by each item's pay-per-view price tier. A missing key makes the label "NA".
     */
    private final HashMap<String, CategoryPricing> categoryPricing;

    public CirclePosterUIAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, HashMap<String, CategoryPricing> categoryPricing, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;

        this.categoryPricing = categoryPricing;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Saved so that onBindViewHolder and the click handler have a context, because neither
        // receives the parent.
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        final CirclePosterItemBinding3 binding = DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_circle_poster_ui_recview_ppv_layout,
                parent,
                false);

        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Outer guard. An out-of-range position or any uncaught failure below is printed, and the
        // rest of the bind is skipped.
        try {
            final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);

            try {
                CategoryPricing categoryPrice = categoryPricing.get(uiCategoryMediaContent.getPayPerViewPriceTier());
                if (categoryPrice != null) {
                    // Currency symbol plus listed price, so "$" and 49 give "$49". The click
                    // handler reads this text back to decide whether the item is available.
                    holder.binding.titleView.setText(categoryPrice.getCurrencySymbol() + categoryPrice.getListedPrice());
                } else
                    holder.binding.titleView.setText("NA");
            } catch (Exception ignore) {
            }


            try {
                // The container shows only for items whose permitted tiers pass
                // AppUtils.hasPermittedTier. A missing permit hides it.
                if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                    holder.binding.container.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.binding.container.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                // Builds the URL from the media host prefix and the poster file id. When the
                // poster is null or loading throws, the error drawable is loaded instead, with no
                // log.
                ImageLoader.with(context)
                        .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId())
                        .crossFade()
                        .placeholder(R.drawable.error_img)
                        .into(holder.binding.avatarImage);
            } catch (Exception e) {
                ImageLoader.with(context)
                        .load(R.drawable.error_img)
                        .crossFade()
                        .placeholder(R.drawable.error_img)
                        .into(holder.binding.avatarImage);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A label equal to "na" in any case means no pricing was found. A toast is
                    // shown and the click stops here.
                    if (holder.binding.titleView.getText().toString().equalsIgnoreCase("na")) {
                        Toast.makeText(context, context.getString(R.string.license_n_a), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // For EXTERNAL_URL items a view intent is started with the item's URL, or
                        // an empty string when the URL is null. Any exception is swallowed, and
                        // control then falls through to the listener.
                        if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                            context.startActivity(i);
                            return;
                        }
                    } catch (Exception ignore) {
                    }
                    // Reached by priced items that are not external, and by external ones whose
                    // launch threw.
                    addPosterClickListener.OnClicked(uiCategoryMediaContent.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    /**
     * Receives the title-year slug of the clicked item.
     */
    public interface AddPosterClickListener {
        void OnClicked(String posterId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CirclePosterItemBinding3 binding;

        public ViewHolder(final CirclePosterItemBinding3 view) {
            super(view.getRoot());
            this.binding = view;
            // Circle poster dimensions are set once per holder from
            // ItemLayoutParams.circlePosterParams, using the root view's context.
            view.avatarImage.setLayoutParams(ItemLayoutParams.circlePosterParams(view.getRoot().getContext()));
        }
    }
}
