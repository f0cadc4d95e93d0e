/*
 * Shows a list of Episodes as thumbnails labelled with the episode number and runtime. A tap on
 * the thumbnail goes to the onClick method of OnEpisodeOptionsClick and a tap on the icon goes to
 * its onDownloadClick method. The context field is set in onCreateViewHolder and read both by the
 * inner ViewHolder constructor, which sizes the image, and by the bind, which loads the image. The
 * isPayPerView flag hides the icon on every row when it is true.
 */
package com.caldalia.au.nui2.mediaLandingScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvatarItemBaseBinding2;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.List;

public class EpisodeRecViewAdapter extends RecyclerView.Adapter {

    private List<Episodes> episodesList;
    private Context context;
    private OnEpisodeOptionsClick onEpisodeOptionsClick;
    /**
     * A boxed Boolean that is unboxed during the bind; a null value throws there, the
     * NullPointerException catch in the bind absorbs it, and that row's click listeners are left
     * unset.
     */
    private final Boolean isPayPerView;

    public EpisodeRecViewAdapter(List<Episodes> episodesList, Boolean isPayPerView, OnEpisodeOptionsClick onEpisodeOptionsClick) {
        this.episodesList = episodesList;
        this.onEpisodeOptionsClick = onEpisodeOptionsClick;
        this.isPayPerView = isPayPerView;
    }

    @Override
    public int getItemCount() {
        return episodesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Episodes episodes;
        final Content content;
        // A null Episodes entry makes getMainContent throw, so the bind returns early and the
        // recycled row keeps whatever it showed before.
        try {
            episodes = episodesList.get(position);
            content = episodes.getMainContent();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }

        try {

            // A null content or metadata throws here; the catch leaves the image as it was, and
            // the text steps below still run.
            final String posterUrl = AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE");

            ImageLoader.with(context)
                    .load(posterUrl)
                    .centerCrop()
                    .error(R.drawable.ic_na_landscape)
                    .into(holder.binding.avatarImage);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // For example, episode number 3 shows as "Episode 3".
            holder.binding.detailText.setText("Episode " + episodes.getEpisodeNumber());
            // A duration of 45 shows as "45 min"; a null content, metadata or duration gives empty
            // text.
            holder.binding.nameText.setText((content != null && content.getContentMetaData() != null && content.getContentMetaData().getDurationInMinutes() != null ? (content.getContentMetaData().getDurationInMinutes() + " min") : ""));
            holder.binding.iconImage.setVisibility(isPayPerView ? View.GONE : View.VISIBLE);

            holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A thumbnail tap is ignored when the content or its id is null, so the
                    // listener only receives playable entries.
                    if (content != null && content.getId() != null){
                        onEpisodeOptionsClick.onClick(episodes);
                    }
                }
            });

            holder.binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEpisodeOptionsClick.onDownloadClick(episodes);
                }
            });

        } catch (NullPointerException contentNullPointerException) {
            contentNullPointerException.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context = parent.getContext());
        AvatarItemBaseBinding2 avatarItemBaseBinding2 = DataBindingUtil.inflate(layoutInflater, R.layout.avatar_item_base_2, parent, false);
        return new ViewHolder(avatarItemBaseBinding2);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AvatarItemBaseBinding2 binding;

        public ViewHolder(AvatarItemBaseBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the adapter's context, which onCreateViewHolder assigns just before it calls
            // this constructor.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.getEpisodeLayoutParams(context));
        }
    }

    public interface OnEpisodeOptionsClick {
        void onClick(Episodes episodes);

        void onDownloadClick(Episodes episodes);
    }
}
