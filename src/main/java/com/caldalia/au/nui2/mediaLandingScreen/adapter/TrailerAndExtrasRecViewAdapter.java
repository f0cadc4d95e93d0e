/*
 * Lists Content items as landscape images; a tap on an image passes that Content to
 * OnTrailerOptionsClick. onCreateViewHolder stores the parent's Context, which the inner
 * ViewHolder constructor uses for the image's layout params and the bind uses for ImageLoader.
 * Each bind sets the click listener first and loads the image second.
 */
package com.caldalia.au.nui2.mediaLandingScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileImageCoreBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.List;

public class TrailerAndExtrasRecViewAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores this list by reference, so getItemCount reports its size at the time
     * of each call.
     */
    private List<Content> contentArrayList;
    private Context context;
    private OnTrailerOptionsClick onTrailerOptionsClick;

    public TrailerAndExtrasRecViewAdapter(List<Content> contentArrayList, OnTrailerOptionsClick onTrailerOptionsClick) {
        this.contentArrayList = contentArrayList;
        this.onTrailerOptionsClick = onTrailerOptionsClick;
    }

    @Override
    public int getItemCount() {
        return contentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            final Content content = contentArrayList.get(position);

            // The listener is attached before the image is loaded, so if the poster lookup throws
            // on null metadata, the row can still be tapped.
            holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTrailerOptionsClick.onClick(content);
                }
            });

            // AppUtils.getPosterUrl picks the landscape poster; if loading fails, ImageLoader
            // shows the ic_na_landscape drawable instead.
            ImageLoader.with(context)
                    .load(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE"))
                    .centerCrop()
                    .error(R.drawable.ic_na_landscape)
                    .into(holder.binding.avatarImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context = parent.getContext());
        ProfileImageCoreBinding profileImageBinding = DataBindingUtil.inflate(layoutInflater, R.layout.profile_image_core, parent, false);
        return new ViewHolder(profileImageBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ProfileImageCoreBinding binding;

        public ViewHolder(ProfileImageCoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Uses the adapter's context field, which onCreateViewHolder sets before it calls this
            // constructor.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.getTrailerLayoutParams(context));
        }
    }

    public interface OnTrailerOptionsClick {
        void onClick(Content content);
    }
}
