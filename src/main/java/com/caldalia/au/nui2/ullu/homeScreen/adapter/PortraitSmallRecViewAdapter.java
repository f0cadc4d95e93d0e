/*
 * Binds a list of UICategoryMediaContent into small portrait poster tiles for a RecyclerView.
 * onCreateViewHolder stores the parent's context in the shared context field before it builds the
 * ViewHolder, and both the ViewHolder constructor and onBindViewHolder read that field, so a
 * holder can only be built or bound after it is set. Each bind sets the premium badge and loads
 * the poster from the media host. It also installs a click handler that opens external-URL items
 * with an ACTION_VIEW intent and otherwise hands the item's title-year slug to
 * AddPosterClickListener.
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

import app.databinding.PortraitSmallItemBinding;

public class PortraitSmallRecViewAdapter extends RecyclerView.Adapter<PortraitSmallRecViewAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and each bind read its
     * current contents; changes show up once the adapter is notified.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    /**
     * Null until the first onCreateViewHolder call. After that it holds the parent view's context,
     * which is used for image loading, starting intents and sizing posters.
     */
    private Context context;
    private AddPosterClickListener addPosterClickListener;

    public PortraitSmallRecViewAdapter(
            ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList,
            AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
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

        // Each bind replaces the listener, so a recycled tile reports the item it was last bound
        // to, not the one it showed before.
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
                    addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
                }
            });

        try {
            // The URL is the host prefix with the poster file id appended directly. A null posters
            // object throws here, and the dummy image is loaded instead.
            String fullPath = ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId();

            ImageLoader
                    .with(context)
                    .load(fullPath).centerCrop().placeholder(R.drawable.banner_dummy_image).into(holder.binding.posterImage);

        } catch (Exception e) {
            // The dummy drawable serves as both the loaded image and the placeholder.
            ImageLoader.with(context).loadResource(R.drawable.banner_dummy_image).centerCrop().placeholder(R.drawable.banner_dummy_image).into(holder.binding.posterImage);
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must be set before the ViewHolder below is built, because that constructor reads
        // this field to size the poster.
        context = parent.getContext();
        PortraitSmallItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.portrait_small_item, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PortraitSmallItemBinding binding;

        public ViewHolder(PortraitSmallItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs once per created holder, not once per bind, so the poster size is fixed for the
            // holder's life.
            binding.posterImage.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));
        }
    }

    /**
     * Called with the title-year slug of a tapped item whose display type is not an external URL,
     * or whose link could not be opened.
     */
    public interface AddPosterClickListener {
        void onClick(String titleYearSlug);
    }
}
