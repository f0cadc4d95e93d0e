/*
 * Shows a row of recommended titles as poster images with an optional premium badge. Binding picks
 * each response by position, asks AppUtils.hasPermittedTier about its permitted subscription tiers
 * to toggle the badge, and loads the poster. It then sets a click handler that either opens the
 * entry's external address in another app or passes its title-year slug to
 * OnMoreLikeThisPosterClickedListener. onCreateViewHolder stores the parent's context before
 * building the ViewHolder, which reads that context for layout params.
 */
package com.caldalia.au.nui2.ullu.mediaLandingScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UlluMoreLikeThisItemBinding;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.List;

public class UlluMoreLikeThisRecViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseArrayList;
    private OnMoreLikeThisPosterClickedListener onMoreLikeThisPosterClickedListener;

    public UlluMoreLikeThisRecViewAdapter(List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseArrayList, OnMoreLikeThisPosterClickedListener onMoreLikeThisPosterClickedListener) {
        this.moreLikeThisMediaResponseArrayList = moreLikeThisMediaResponseArrayList;
        this.onMoreLikeThisPosterClickedListener = onMoreLikeThisPosterClickedListener;
    }

    @Override
    public int getItemCount() {
        return moreLikeThisMediaResponseArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            MoreLikeThisMediaResponse response = moreLikeThisMediaResponseArrayList.get(position);

            // The premium check has its own catch, so a failure hides the badge but
            // still binds the poster and click. Both branches set visibility because holders are
            // recycled.
            try {
                if (AppUtils.hasPermittedTier(response.getSubscriptionTiersPermitted())) {
                    holder.binding.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.premiumBadge.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.binding.premiumBadge.setVisibility(View.GONE);
            }

            // The full image address is the fixed base string followed by the path from
            // getPosterFileUrl, loaded with centerCrop and a placeholder shown while it loads.
            ImageLoader.with(context).load("https://media-files.example" + response.getPosterFileUrl()).centerCrop().placeholder(2131231959).into(holder.binding.posterImage);

            holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // External entries open in another app instead of the landing screen
                    try {
                        // The match ignores case, so "external_url" also counts. A null display
                        // type skips this branch and goes on to the listener.
                        if (response.getDisplayType() != null && response.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            // A null external URL is passed to AppUtils.toUri as an empty string
                            // instead.
                            Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(response.getExternalUrl() != null ? response.getExternalUrl() : ""));
                            context.startActivity(i);
                            // Returning here keeps an external entry from also opening the landing
                            // screen through the listener.
                            return;
                        }
                    } catch (Exception e) {
                    }
                    // Reached for ordinary entries, and also when the external branch throws,
                    // because that exception is swallowed above. One example is startActivity
                    // finding no app to handle the intent.
                    onMoreLikeThisPosterClickedListener.onClick(response.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            // Any other failure is printed, and the row keeps whatever had been bound before the
            // failure.
            e.printStackTrace();
        }

    }

    @Override
    public UlluMoreLikeThisRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because binding and the click handler both use it, to load images and to
        // start activities.
        context = parent.getContext();
        UlluMoreLikeThisItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context)
                , 2131558574, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        UlluMoreLikeThisItemBinding binding;

        public ViewHolder(UlluMoreLikeThisItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.posterImage.setLayoutParams(ItemLayoutParams.getMoreLikeThisLayoutParams(context));
        }
    }

    public interface OnMoreLikeThisPosterClickedListener {
        void onClick(String titleYearSlug);
    }
}
