/*
 * Binds media content items into circular poster cells, each showing a poster, a free tag when the
 * permitted subscription tiers count as free, and a tap action. Items whose display type is
 * EXTERNAL_URL open their link in an outside viewer. Other items, and external ones whose opening
 * throws, are reported to the listener by title-year slug. The context used to load images and
 * start activities is taken from the parent each time a holder is created.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

import android.annotation.SuppressLint;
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

import layoutparams.ItemLayoutParams;
import app.databinding.CirclePosterItemBinding;

public class CirclePosterUIAdapter extends RecyclerView.Adapter<CirclePosterUIAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;

    private CirclePosterUIAdapter.AddPosterClickListener addPosterClickListener;

    public CirclePosterUIAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, CirclePosterUIAdapter.AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CirclePosterUIAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // This outer catch covers everything outside the inner catches, including the list lookup.
        // If anything here throws, the trace is printed and the holder keeps what it showed
        // before, including its earlier click handler.
        try {
            final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
            try {
                // A missing permit or tier list throws at this point. The free tag then keeps the
                // visibility it had from the view's previous binding.
                if (AppUtils.isFree(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                    holder.binding.freeTag.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.freeTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The poster address is the media host prefix joined directly with the poster's
                // file id. The app logo stands in while the image loads.
                ImageLoader.with(context)
                        .load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContent.getPosters().getFileId())
                        .centerCrop()
                        .placeholder(R.drawable.app_logo_square)
                        .into(holder.binding.posterImage);
            } catch (Exception e) {
                // Used when the poster object is missing and its lookup throws. No trace is
                // printed, and the app logo is loaded as the final image.
                ImageLoader.with(context)
                        .loadResource(R.drawable.app_logo_square)
                        .centerCrop()
                        .placeholder(R.drawable.app_logo_square)
                        .into(holder.binding.posterImage);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The type check ignores case. A null display type skips straight to the
                        // listener call below.
                        if (uiCategoryMediaContent.getDisplayType() != null &&
                                uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            // An absent external URL is replaced by an empty string before it is
                            // converted to a Uri.
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                            context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        // an external link that cannot be opened falls back to the poster click
                    }
                    // Reached for non-external items and for external ones whose intent could not
                    // be built or started.
                    addPosterClickListener.OnClicked(uiCategoryMediaContent.getTitleYearSlug());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public CirclePosterUIAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed from the parent on each creation, and the bind code reads it
        // later for image loads and activity starts.
        this.context = parent.getContext();
        CirclePosterItemBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.circle_poster_item, parent, false);
        CirclePosterUIAdapter.ViewHolder itemViewHolder = new CirclePosterUIAdapter.ViewHolder(b);
        return itemViewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CirclePosterItemBinding binding;

        public ViewHolder(CirclePosterItemBinding b) {
            super(b.getRoot());
            binding = b;
            // The circular poster size is applied once per holder, since it depends only on the
            // context.
            b.posterImage.setLayoutParams(ItemLayoutParams.circlePosterParams(b.getRoot().getContext()));
        }
    }

    /**
     * The string passed on each tap is the item's title-year slug.
     */
    public interface AddPosterClickListener {
        public void OnClicked(String position);
    }
}
