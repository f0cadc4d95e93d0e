/*
 * Adapter that binds category media items to poster cells in a RecyclerView grid, loading each
 * poster image and routing taps. It reads directly from the list passed in, so the owner adds
 * items and calls notify methods. Items with display type EXTERNAL_URL open that URL in another
 * app when tapped. All other items go to the OnPosterClickListener with the item's slug.
 */
package com.caldalia.au.nui2.ullu.ulluViewMoreByCategory.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UlluViewMoreByCategoryAdapterItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class UlluViewMoreByCategoryAdapter extends RecyclerView.Adapter<UlluViewMoreByCategoryAdapter.ViewHolder> {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private OnPosterClickListener onPosterClickListener;
    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first cell is
     * created; both ViewHolder and onBindViewHolder rely on it.
     */
    private Context context;

    public UlluViewMoreByCategoryAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, OnPosterClickListener onPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.onPosterClickListener = onPosterClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        UlluViewMoreByCategoryAdapterItemBinding binding;

        public ViewHolder(@NonNull UlluViewMoreByCategoryAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs in the constructor, after onCreateViewHolder has set context, and gives every
            // poster the same small portrait size.
            binding.posterContainer.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));
        }
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            UICategoryMediaContent mediaContent = uiCategoryMediaContentArrayList.get(position);

            // The poster URL is the media files host followed by the poster's file id, and the
            // placeholder shows until the image loads. A null posters object throws here, and the
            // catch below then skips the rest of this binding, including the click listener.
            ImageLoader.with(context)
                    .load(ApiUrls.partnerMediaFilesHostUrl + mediaContent.getPosters().getFileId())
                    .centerCrop()
                    .placeholder(R.drawable.ullu_poster_placholder)
                    .into(holder.binding.posterImage);

            holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mediaContent.getDisplayType() != null && mediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            // A null external URL is replaced with an empty string before
                            // conversion.
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(mediaContent.getExternalUrl()!=null?mediaContent.getExternalUrl():""));
                            context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        // Fall back to the in-app landing screen if the external URL cannot be opened
                    }
                    onPosterClickListener.OnPosterClick(mediaContent.getTitleYearSlug());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the adapter has no context until a parent is available; it must be
        // set before the ViewHolder below is constructed.
        context = parent.getContext();
        UlluViewMoreByCategoryAdapterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ullu_view_more_by_category_adapter_item, parent, false);

        return new ViewHolder(binding);
    }

    public interface OnPosterClickListener {
        void OnPosterClick(String titleYearSlug);
    }
}
