/*
 * Binds watch-later entries to poster cards in a RecyclerView. It reads the caller's list by
 * reference, so the owner adds items and then calls notifyDataSetChanged. Each card shows the
 * media title slug and a landscape poster. A poster tap hands the entry's MediaSummary to the
 * AddPosterClickListener given at construction.
 */
package com.caldalia.au.nui2.watchLaterList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.watchLaterList.models.WatchLaterListPojo;
import com.caldalia.au.nui2.watchLaterList.models.MediaSummary;

import imageloader.ImageLoader;

import java.util.List;

import app.databinding.CardBaseBinding;
import layoutparams.ItemLayoutParams;

public class WatchLaterAdapter extends RecyclerView.Adapter {

    private List<WatchLaterListPojo> watchList;
    /**
     * Taken from the parent in onCreateViewHolder and used by the image loader while binding, so
     * binding relies on a holder having been created first.
     */
    private Context context;
    private AddPosterClickListener addPosterClickListener;

    public WatchLaterAdapter(List<WatchLaterListPojo> watchList, AddPosterClickListener callback) {
        this.watchList = watchList;
        this.addPosterClickListener = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        CardBaseBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(context), R.layout.card_base, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The adapter is declared with the raw holder type, so this override casts the holder and
        // forwards it to the typed overload below.
        onBindViewHolder((ViewHolder) viewHolder, i);
    }

    /**
     * Any failure reading the media summary, such as a null summary, blanks the title and shows
     * the placeholder poster rather than leaving a recycled card's old content.
     */
    public void onBindViewHolder(@NonNull final WatchLaterAdapter.ViewHolder holder, int i) {
        try {
            final WatchLaterListPojo watchLaterItem = watchList.get(i);
            try {
                if (watchLaterItem.getMediaSummary().getTitleSlug() != null) {
                    holder.binding.titleText.setText(watchLaterItem.getMediaSummary().getTitleSlug());
                } else {
                    holder.binding.titleText.setText("");
                }
                String posterUrl = AppUtils.getPosterUrl(watchLaterItem.getMediaSummary().getPosters(), "LANDSCAPE");
                ImageLoader.with(context).load(posterUrl).centerCrop().placeholder(R.drawable.placeholder_landscape).into(holder.binding.posterImage);
            } catch (Exception ex) {
                ex.printStackTrace();
                holder.binding.titleText.setText("");
                holder.binding.posterImage.setImageResource(R.drawable.placeholder_landscape);
            }
            // Set on every bind, outside the inner try, so a recycled holder always reports its
            // current item, even when its content failed to load.
            holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPosterClickListener.OnClicked(watchLaterItem.getMediaSummary());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Implemented by the activity, which opens the landing screen for the tapped media.
     */
    public interface AddPosterClickListener {
        void OnClicked(MediaSummary mediaSummary);
    }

    @Override
    public int getItemCount() {
        return watchList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardBaseBinding binding;

        public ViewHolder(CardBaseBinding b) {
            super(b.getRoot());
            binding = b;
            // The poster size comes from ItemLayoutParams once per holder, not on each bind.
            ViewGroup.LayoutParams layoutParams = ItemLayoutParams.create(b.getRoot().getContext());
            binding.posterImage.setLayoutParams(layoutParams);
        }
    }
}
