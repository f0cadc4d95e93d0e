/*
 * Binds media items to small landscape cells in a RecyclerView, showing a poster, a price label
 * from a tier-keyed map and a free tag controlled by the item's permitted subscription tiers.
 * onCreateViewHolder stores the parent context in a field before building the holder, because the
 * inner ViewHolder's constructor reads that field to size the poster. onBindViewHolder and the
 * click handler use the same field. Clicks on unpriced items only show a toast, EXTERNAL_URL items
 * open their link, and all others pass the title-year slug to the listener.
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

import app.databinding.LandscapeSmallItemBinding;
import layoutparams.ItemLayoutParams;

public class LandscapeSmallRecViewAdapter extends RecyclerView.Adapter<LandscapeSmallRecViewAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;
    /**
     * Tier key to pricing, held by reference. An item whose tier is absent is labelled "NA".
     */
    private final HashMap<String, CategoryPricing> categoryPricing;

    public LandscapeSmallRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, HashMap<String, CategoryPricing> categoryPricing, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
        this.categoryPricing = categoryPricing;
    }

    @Override
    public LandscapeSmallRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Must be set before new ViewHolder below, because the inner ViewHolder constructor passes
        // this field to ItemLayoutParams.landscapeSmallParams.
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        final LandscapeSmallItemBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.landscape_small_item,
                parent,
                false);

        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(LandscapeSmallRecViewAdapter.ViewHolder holder, int position) {
        // Fetched outside any try, so an invalid position throws out of onBindViewHolder.
        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);

        try {
            CategoryPricing categoryPrice = categoryPricing.get(uiCategoryMediaContent.getPayPerViewPriceTier());
            if (categoryPrice != null) {

                // Symbol then price, so "$" and 49 give "$49". Exceptions in this block are
                // ignored and leave the old text.
                holder.binding.priceView.setText(categoryPrice.getCurrencySymbol() + categoryPrice.getListedPrice());

            } else
                holder.binding.priceView.setText("NA");
        } catch (Exception ignore) {
        }

        try {
            // The tag is visible only when AppUtils.hasPermittedTier accepts the permitted tiers.
            // A missing permit hides the tag.
            if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.freeTagView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.freeTagView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.freeTagView.setVisibility(View.GONE);
        }


        try {
            // The URL joins the media host prefix and the poster file id. If the poster is null or
            // loading fails, the no_image drawable is loaded instead.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId())
                    .crossFade()
                    .placeholder(R.drawable.no_image)
                    .into(holder.binding.posterView);
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.with(context)
                    .load(R.drawable.no_image)
                    .crossFade()
                    .placeholder(R.drawable.no_image)
                    .into(holder.binding.posterView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label text decides availability. "NA" in any case leads to a toast and no
                // further action.
                if (holder.binding.priceView.getText().toString().equalsIgnoreCase("na")) {
                    Toast.makeText(context, context.getString(R.string.license_n_a), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // EXTERNAL_URL items open a view intent, with a null URL replaced by an empty
                    // string. A thrown exception is swallowed and the listener is called instead.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(i);
                        return;
                    }
                } catch (Exception ignore) {
                }
                // Reached by priced non-external items, and by external ones whose launch threw.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });


    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    /**
     * Called with the title-year slug of the clicked cell.
     */
    public interface AddPosterClickListener {
        void onClick(String posterId);
    }

    /**
     * Non-static, so that the constructor can reach the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LandscapeSmallItemBinding binding;

        public ViewHolder(final LandscapeSmallItemBinding view) {
            super(view.getRoot());
            this.binding = view;
            // Reads the adapter's context, which onCreateViewHolder assigns just before
            // constructing the holder.
            view.posterView.setLayoutParams(ItemLayoutParams.landscapeSmallParams(context));
        }
    }

}
