/*
 * Binds a list of media items to RecyclerView cells, each showing a poster, a price label and a
 * container that appears or hides according to the item's permitted subscription tiers. Prices
 * come from a map, held by reference, that is keyed by each item's pay-per-view price tier.
 * onCreateViewHolder stores the parent's context in a field, and both onBindViewHolder and the
 * click handler read that field. A click does one of three things: it shows a not-available toast,
 * opens an external link, or passes the item's title-year slug to the listener.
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

import app.databinding.AvatarTextBaseBinding;
import layoutparams.ItemLayoutParams;

public class CenteredZoomRecViewAdapter extends RecyclerView.Adapter<CenteredZoomRecViewAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;
    /**
     * Maps a price-tier key to its pricing. An item whose tier has no entry gets the label "NA",
     * which also blocks its click.
     */
    private final HashMap<String, CategoryPricing> categoryPricing;

    public CenteredZoomRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, HashMap<String, CategoryPricing> categoryPricing, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;

        this.categoryPricing = categoryPricing;
    }

    @Override
    public CenteredZoomRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Stored for image loading, toasts and starting activities in onBindViewHolder and the
        // click handler, which have no parent view to take it from.
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        AvatarTextBaseBinding binding = DataBindingUtil
                .inflate(
                        inflater,
                        R.layout.avatar_text_base,
                        parent,
                        false);


        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(CenteredZoomRecViewAdapter.ViewHolder holder, int position) {

        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);

        try {
            // Looks up pricing by the item's price tier. Any exception in this block is ignored,
            // and the label keeps whatever text it already had.
            CategoryPricing categoryPrice = categoryPricing.get(uiCategoryMediaContent.getPayPerViewPriceTier());

            if (categoryPrice != null) {
                // The label is the currency symbol followed by the listed price, so symbol "$" and
                // price 49 give "$49". The click handler reads this text back later.
                holder.binding.titleView.setText(categoryPrice.getCurrencySymbol() + categoryPrice.getListedPrice());
            } else
                holder.binding.titleView.setText("NA");
        } catch (Exception ign) {
        }


        try {
            // The container is visible only when AppUtils.hasPermittedTier accepts the item's
            // permitted tiers. If the permit is missing, the catch hides it.
            if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.container.setVisibility(View.VISIBLE);
            } else {
                holder.binding.container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.container.setVisibility(View.GONE);
        }


        try {
            // The poster URL is the media host prefix plus the poster's file id. If getPosters()
            // is null or loading throws, the catch loads the error drawable instead.
            ImageLoader.with(context)
                    .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId())
                    .crossFade()
                    .placeholder(R.drawable.error_img)
                    .into(holder.binding.avatarImage);
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.with(context)
                    .load(R.drawable.error_img)
                    .crossFade()
                    .placeholder(R.drawable.error_img)
                    .into(holder.binding.avatarImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The decision uses the label text, not the pricing map. "NA" in any case means no
                // price was found, so only a toast is shown and neither the link nor the listener
                // runs.
                if (holder.binding.titleView.getText().toString().equalsIgnoreCase("na")) {
                    Toast.makeText(context, context.getString(R.string.license_n_a), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Items with display type EXTERNAL_URL open their URL in a viewing activity,
                    // and a null URL reaches AppUtils.toUri as an empty string. If anything here
                    // throws, the catch lets the click fall through to the listener.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(i);
                        return;
                    }
                } catch (Exception ignore) {
                }
                // Runs for every other priced item, and also for external items whose launch
                // threw.
                addPosterClickListener.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());

            }
        });
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    /**
     * Called with the clicked item's title-year slug.
     */
    public interface AddPosterClickListener {
        void OnPosterClick(String posterId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private AvatarTextBaseBinding binding;

        public ViewHolder(final AvatarTextBaseBinding view) {
            super(view.getRoot());
            this.binding = view;
            // The poster size comes from ItemLayoutParams.centeredZoomPosterParams, using the root
            // view's context. It is applied once per holder, not on every bind.
            view.avatarImage.setLayoutParams(ItemLayoutParams.centeredZoomPosterParams(view.getRoot().getContext()));
        }
    }
}
