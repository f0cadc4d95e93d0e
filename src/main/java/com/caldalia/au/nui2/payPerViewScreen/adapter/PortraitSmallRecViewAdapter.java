/*
 * Binds media items to small portrait cells in a RecyclerView, each with a poster, a price label
 * taken from a tier-keyed pricing map and a free tag tied to the item's permitted subscription
 * tiers. The parent context is stored in a field in onCreateViewHolder, before the holder is
 * built, because the inner ViewHolder sizes its poster from it. onBindViewHolder and the click
 * handler use that field too. A click either shows a toast for unpriced items, opens an external
 * link, or passes the title-year slug to the listener.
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

import app.databinding.PortraitSmallItemBinding2;
import layoutparams.ItemLayoutParams;

public class PortraitSmallRecViewAdapter extends RecyclerView.Adapter<PortraitSmallRecViewAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;
    /**
     * Pricing keyed by pay-per-view tier, held by reference. A missing tier gives the label "NA".
     */
    private final HashMap<String, CategoryPricing> categoryPricing;

    public PortraitSmallRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, HashMap<String, CategoryPricing> categoryPricing, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
        this.categoryPricing = categoryPricing;
    }

    @Override
    public PortraitSmallRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Assigned before new ViewHolder, whose inner-class constructor passes this field to
        // ItemLayoutParams.portraitSmallParams.
        this.context = context;


        LayoutInflater inflater = LayoutInflater.from(context);

        final PortraitSmallItemBinding2 binding = DataBindingUtil.inflate(
                inflater,
                R.layout.adapter_portrait_small_rec_view_ppv_layout,
                parent,
                false);


        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(PortraitSmallRecViewAdapter.ViewHolder holder, int position) {

        // Read outside any try, so an out-of-range position propagates out of the bind.
        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);


        try {
            CategoryPricing categoryPrice = categoryPricing.get(uiCategoryMediaContent.getPayPerViewPriceTier());
            if (categoryPrice != null) {

                // Currency symbol followed by listed price, so "$" and 49 give "$49". A failure
                // here is ignored and leaves the previous text.
                holder.binding.priceView.setText(categoryPrice.getCurrencySymbol() + categoryPrice.getListedPrice());


            } else
                holder.binding.priceView.setText("NA");
        } catch (Exception ignore) {
        }


        try {
            // The tag shows only when AppUtils.hasPermittedTier accepts the item's tiers. A
            // missing permit hides it.
            if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.freeTagView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.freeTagView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.binding.freeTagView.setVisibility(View.GONE);
            e.printStackTrace();
        }


        // The listener is attached before the image loads, but it reads the price label only at
        // click time, by which point the label above is already set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "NA" in any case marks the item as unpriced. A toast is shown and nothing else
                // happens.
                if (holder.binding.priceView.getText().toString().equalsIgnoreCase("na")) {
                    Toast.makeText(context, context.getString(R.string.license_n_a), Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // EXTERNAL_URL items start a view intent, passing an empty string when the URL
                    // is null. Any exception is swallowed, and the click falls through to the
                    // listener.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(i);
                        return;
                    }
                } catch (Exception ignore) {
                }
                // Runs for priced non-external items and for external ones whose launch threw.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });

        try {
            // Poster URL is the media host prefix plus the file id. A null poster or a load error
            // switches to the error drawable.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId())
                    .crossFade()
                    .placeholder(R.drawable.error_img)
                    .into(holder.binding.posterView);
        } catch (Exception e) {
            ImageLoader.with(context)
                    .load(R.drawable.error_img)
                    .crossFade()
                    .placeholder(R.drawable.error_img)
                    .into(holder.binding.posterView);
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    /**
     * Receives the title-year slug of the clicked cell.
     */
    public interface AddPosterClickListener {
        void onClick(String posterId);
    }

    /**
     * Non-static so the constructor can use the adapter's context field for the poster size.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        PortraitSmallItemBinding2 binding;

        public ViewHolder(final PortraitSmallItemBinding2 view) {
            super(view.getRoot());
            this.binding = view;
            view.posterView.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));
        }

    }
}
