/*
 * Binds trailer and extra clips into landscape thumbnail rows, and tapping a thumbnail hands the
 * whole Content object to OnTrailerOptionsClick. The adapter stores the parent context in
 * onCreateViewHolder before building the ViewHolder, whose constructor sizes the thumbnail with
 * ItemLayoutParams using that context.
 */
package com.caldalia.au.nui2.ullu.mediaLandingScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UlluTrailerItemBinding;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.List;

public class UlluTrailerAndExtrasRecViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Content> contentArrayList;
    private OnTrailerOptionsClick onTrailerOptionsClick;

    public UlluTrailerAndExtrasRecViewAdapter(List<Content> contentArrayList, OnTrailerOptionsClick onTrailerOptionsClick) {
        this.contentArrayList = contentArrayList;
        this.onTrailerOptionsClick = onTrailerOptionsClick;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. Its size is read on every call, so items added to the list
        // appear once the adapter is notified.
        return contentArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            Content content = contentArrayList.get(position);
            // The click listener is attached before the image load. A missing poster or null
            // metadata then throws and is caught below, but the thumbnail stays tappable.
            holder.binding.trailerThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTrailerOptionsClick.onClick(content);
                }
            });
            // The poster address comes from AppUtils.getPosterUrl, called with the metadata's
            // posters and the LANDSCAPE orientation string, then loaded with centerCrop and a
            // placeholder.
            ImageLoader.with(context).load(AppUtils
                    .getPosterUrl(content.getContentMetaData().getPosters(),
                            "LANDSCAPE")).centerCrop().placeholder(2131231957).into(holder.binding.trailerThumbnail);
        } catch (Exception ex) {
            // Any exception here, including one from a null content entry, is printed and leaves
            // the row partly bound.
            ex.printStackTrace();
        }
    }

    @Override
    public UlluTrailerAndExtrasRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        UlluTrailerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                2131558576, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        UlluTrailerItemBinding binding;

        public ViewHolder(UlluTrailerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.trailerThumbnail.setLayoutParams(ItemLayoutParams.getTrailerLayoutParams(context));
        }
    }

    public interface OnTrailerOptionsClick {
        void onClick(Content content);
    }

}
