/*
 * Shows related titles as poster images. A tap either opens an external link or passes the title's
 * slug to OnMoreLikeThisPosterClickedListener. Each bind first shows or hides the whole row
 * according to AppUtils.hasPermittedTier for the item's permitted subscription tiers, then loads
 * the poster from ApiUrls.mediaFilesHostUrl plus the item's poster file URL. The context captured
 * in onCreateViewHolder serves the ViewHolder constructor, the image loader and the launch of the
 * external-link activity.
 */
package com.caldalia.au.nui2.mediaLandingScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedImageBaseBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.List;

public class MoreLikeThisRecViewAdapter extends RecyclerView.Adapter {

    private List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseArrayList;
    private Context context;
    private OnMoreLikeThisPosterClickedListener onMoreLikeThisPosterClickedListener;

    public MoreLikeThisRecViewAdapter(List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseArrayList, OnMoreLikeThisPosterClickedListener onMoreLikeThisPosterClickedListener) {
        this.moreLikeThisMediaResponseArrayList = moreLikeThisMediaResponseArrayList;
        this.onMoreLikeThisPosterClickedListener = onMoreLikeThisPosterClickedListener;
    }

    @Override
    public int getItemCount() {
        return moreLikeThisMediaResponseArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            final MoreLikeThisMediaResponse response = moreLikeThisMediaResponseArrayList.get(position);

            try {
                // A hidden row still holds its adapter position, so the item count does not
                // change; visibility is set in both branches because holders are recycled. If the
                // tier check throws, the visibility stays as the previous bind left it.
                if (AppUtils.hasPermittedTier(response.getSubscriptionTiersPermitted())) {
                    holder.binding.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.rootLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The poster URL is the media host URL with the item's poster file path appended.
            final String posterUrl = ApiUrls.mediaFilesHostUrl + response.getPosterFileUrl();

            ImageLoader.with(context)
                    .load(posterUrl)
                    .centerCrop()
                    .error(R.drawable.ic_na_vertical)
                    .into(holder.binding.avatarImage);

            holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        //Check if DisplayType == EXTERNAL_URL then open external link, else notify the listener
                        if (response.getDisplayType() != null && response.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            // The display type is compared case-insensitively. A null external URL
                            // is replaced by an empty string before AppUtils.toUri converts it for
                            // an ACTION_VIEW intent.
                            final Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri((response.getExternalUrl() != null ? response.getExternalUrl() : "")));
                            // Needs an installed app that can handle ACTION_VIEW for the URI; if
                            // launching fails, the catch below sends the slug to the listener
                            // instead.
                            context.startActivity(intent);
                        } else {
                            onMoreLikeThisPosterClickedListener.onClick(response.getTitleYearSlug());
                        }

                    } catch (Exception ignored) {
                        // Any exception in the try ends here, whether it comes from building the
                        // URI, starting the activity or the listener call above, and the slug is
                        // then passed to the listener.
                        onMoreLikeThisPosterClickedListener.onClick(response.getTitleYearSlug());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context = parent.getContext());
        RoundedImageBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.rounded_image_base, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageBaseBinding binding;

        public ViewHolder(RoundedImageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the adapter's context, which onCreateViewHolder assigns just before it builds
            // this holder.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.getMoreLikeThisLayoutParams(context));
        }
    }

    public interface OnMoreLikeThisPosterClickedListener {
        void onClick(String titleYearSlug);
    }
}
