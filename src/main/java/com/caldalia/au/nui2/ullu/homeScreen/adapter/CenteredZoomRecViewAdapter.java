/*
 * Binds a list of category media items to rounded-avatar rows in a RecyclerView, loading each
 * poster from the media host and showing or hiding each row from the result of the item's
 * watch-permit tier check. onCreateViewHolder stores the parent's Context in a field, and
 * onBindViewHolder and the click handler reuse it to load images and start activities, so binding
 * relies on a holder having been created first. A tap either opens the item's external link
 * through an ACTION_VIEW intent or passes the item's title-year slug to the AddPosterClickListener
 * given at construction.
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

import app.databinding.RoundedAvatarBaseBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import layoutparams.ItemLayoutParams;

public class CenteredZoomRecViewAdapter extends RecyclerView.Adapter<CenteredZoomRecViewAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list reference as is, so later changes to that list show
     * up here once the adapter is notified.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private AddPosterClickListener addPosterClickListener;
    private Context context;

    public CenteredZoomRecViewAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is overwritten on every create, and bind and click code read whichever Context was
        // stored last.
        context = parent.getContext();
        RoundedAvatarBaseBinding categoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rounded_avatar_base, parent, false);
        return new ViewHolder(categoryItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
        try {
            // The whole root is toggled, so a GONE row takes no space. If the permit lookup
            // throws, no visibility is set here and the view keeps the visibility it last had.
            if (AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                holder.binding.rootLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This re-reads the item from the list by position. A null posters object throws here,
            // and the catch then loads the logo drawable instead.
            ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl + uiCategoryMediaContentArrayList.get(position).getPosters().getFileId()).centerCrop().error(R.drawable.logo_mark).into(holder.binding.avatarImage);
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.with(context).load(R.drawable.logo_mark).centerCrop().error(R.drawable.logo_mark).into(holder.binding.avatarImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The display-type match ignores case. A null external URL is replaced with an
                    // empty string before AppUtils.toUri.
                    if (uiCategoryMediaContent.getDisplayType() != null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                }
                // Control reaches this call for non-external items. It also gets here when
                // building or starting the intent threw, because that exception is caught and
                // dropped.
                addPosterClickListener.OnPosterClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedAvatarBaseBinding binding;

        public ViewHolder(RoundedAvatarBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The avatar size is set once per holder from ItemLayoutParams, so recycled holders
            // keep it and bind never resets it.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.centeredZoomPosterParams(binding.getRoot().getContext()));
        }
    }

    /**
     * OnPosterClick receives the title-year slug of a tapped item that did not open an external
     * link.
     */
    public interface AddPosterClickListener {
        void OnPosterClick(String slug);
    }
}
