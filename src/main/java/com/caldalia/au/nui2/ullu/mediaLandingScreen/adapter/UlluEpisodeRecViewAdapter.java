/*
 * Binds a list of episodes into rows that show a landscape thumbnail, an episode label and a
 * duration. It hides the download button when isPayPerView is true and sends thumbnail and
 * download taps to an OnEpisodeOptionsClick callback. The context field is taken from the parent
 * in onCreateViewHolder before the ViewHolder is built, because the ViewHolder constructor and
 * each bind read it for layout params and image loading.
 */
package com.caldalia.au.nui2.ullu.mediaLandingScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UlluEpisodeItemBinding;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.List;

public class UlluEpisodeRecViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Episodes> episodesList;
    private OnEpisodeOptionsClick onEpisodeOptionsClick;

    /**
     * Must not be null. Binding unboxes it, and a null would throw a NullPointerException, which
     * the outer catch absorbs before the click listeners are attached.
     */
    private final Boolean isPayPerView;

    public UlluEpisodeRecViewAdapter(List<Episodes> episodesList, Boolean isPayPerView, OnEpisodeOptionsClick onEpisodeOptionsClick) {
        this.episodesList = episodesList;
        this.onEpisodeOptionsClick = onEpisodeOptionsClick;
        this.isPayPerView = isPayPerView;
    }


    @Override
    public int getItemCount() {
        return episodesList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            Episodes episodes = episodesList.get(position);
            Content content = episodes.getMainContent();
            // This inner catch lets the text, the button and the listeners still bind when the
            // poster lookup fails, for example when content or its metadata is null.
            try {
                ImageLoader.with(context).load(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE")).centerCrop().placeholder(2131231957).into(holder.binding.episodeThumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.binding.episodeNumberText.setText("Episode "+episodes.getEpisodeNumber());
            // Each link in the chain is null-checked in turn, and any missing piece gives an empty
            // label. A duration of 42 shows as "42 min".
            holder.binding.durationText.setText(content != null && content.getContentMetaData() != null && content.getContentMetaData().getDurationInMinutes() != null ? content.getContentMetaData().getDurationInMinutes() + " min" : "");
            // Both branches set visibility, so a recycled row never keeps the previous item's
            // button state.
            if (isPayPerView) {
                holder.binding.downloadButton.setVisibility(View.GONE);
            } else {
                holder.binding.downloadButton.setVisibility(View.VISIBLE);
            }

            holder.binding.episodeThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on an episode without content or a content id are ignored, while
                    // download taps below always reach the callback.
                    if (content != null && content.getId() != null) {
                        onEpisodeOptionsClick.onClick(episodes);
                    }
                }
            });

            holder.binding.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEpisodeOptionsClick.onDownloadClick(episodes);
                }
            });
        } catch (NullPointerException oe) {
            // Only NullPointerException is caught here. Other runtime exceptions, such as an
            // out-of-range position, still reach the RecyclerView.
            oe.printStackTrace();
        }
    }

    @Override
    public UlluEpisodeRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        UlluEpisodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context)
                , 2131558571, parent,false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        UlluEpisodeItemBinding binding;
        public ViewHolder(UlluEpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.episodeThumbnail.setLayoutParams(ItemLayoutParams.getEpisodeLayoutParams(context));
        }
    }

    public interface OnEpisodeOptionsClick {
        void onClick(Episodes episode);
        void onDownloadClick(Episodes episode);
    }
}
