/*
 * Shows watch history entries as poster cards in a RecyclerView and reports taps to the
 * AddPosterClickListener given with the list. onCreateViewHolder inflates a card binding and
 * records the parent's context, which onBindViewHolder then reads to load the poster, so binding
 * relies on RecyclerView creating a holder first. Each bind fills in the title and poster, then
 * chooses between the episodes button with an episode count and the delete button by whether the
 * media type is MULTI, ignoring case.
 */
package com.caldalia.au.nui2.watchHistory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.watchHistory.pojo.WatchHistoryPojo;

import imageloader.ImageLoader;

import java.util.List;

import app.databinding.CardLayoutBaseBinding;
import layoutparams.ItemLayoutParams;

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.ViewHolder> {
    /**
     * Set on each onCreateViewHolder call and read by every bind for image loading.
     */
    private Context context;
    /**
     * Stored as passed in, not copied, so getItemCount and each bind see the caller's list
     * directly; the caller must notify the adapter after changing it.
     */
    private List<WatchHistoryPojo> WatchHistoryModelArrayList;
    private AddPosterClickListener addPosterClickListener;

    public WatchHistoryAdapter(List<WatchHistoryPojo> continueWatchingModelArrayList, AddPosterClickListener addPosterClickListener) {
        this.WatchHistoryModelArrayList = continueWatchingModelArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    /**
     * Receives the three kinds of tap; OnDeleteClicked also gets the adapter position the row had
     * when it was bound.
     */
    public interface AddPosterClickListener {
        void OnClicked(WatchHistoryPojo watchHistoryModel);

        void OnDeleteClicked(int pos, WatchHistoryPojo watchHistoryModel);

        void OnEpisodeClicked(WatchHistoryPojo watchHistoryModel);
    }

    @Override
    public int getItemCount() {
        return WatchHistoryModelArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardLayoutBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558578, parent, false);
        context = parent.getContext();
        return new ViewHolder(binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardLayoutBaseBinding binding;

        public ViewHolder(CardLayoutBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Replaces the poster's layout params once per holder, so rebinding a recycled holder
            // keeps the same sizing.
            binding.posterImage.setLayoutParams(ItemLayoutParams.create(binding.getRoot().getContext()));
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            WatchHistoryPojo watchHistoryModel = WatchHistoryModelArrayList.get(position);
            // An error while setting the title or poster is only logged, so the buttons and click
            // listeners below are still bound for this row.
            try {
                if (watchHistoryModel.getMediaTitle() != null) {
                    holder.binding.titleText.setText(watchHistoryModel.getMediaTitle());
                } else {
                    // Clears the title so a recycled view does not keep the previous row's text.
                    holder.binding.titleText.setText("");
                }
                ImageLoader.with(context).load(AppUtils.getPosterUrl(watchHistoryModel.getMediaPosters(),"SQUARE")).centerCrop().placeholder(2131231648).into(holder.binding.posterImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (position == WatchHistoryModelArrayList.size() - 1){
                holder.binding.deleteButton.setVisibility(View.GONE);
                holder.binding.episodesButton.setVisibility(View.VISIBLE);
            }

            // This check sets both button states on every row. A null media type is treated as a
            // single entry.
            if ("MULTI".equalsIgnoreCase(watchHistoryModel.getMediaType())){
                holder.binding.episodesButton.setVisibility(View.VISIBLE);
                holder.binding.deleteButton.setVisibility(View.GONE);
                holder.binding.episodeCountText.setVisibility(View.VISIBLE);
                // A list of 3 gives "3 Episodes", while 1 or 0 gives the singular, such as "0
                // Episode". A null episode list throws here, and the outer catch then skips the
                // listeners below.
                holder.binding.episodeCountText.setText(String.valueOf(watchHistoryModel.getEpisodeList().size())+""+ (watchHistoryModel.getEpisodeList().size()>1?" Episodes":" Episode"));
            }else {
                holder.binding.episodesButton.setVisibility(View.GONE);
                holder.binding.deleteButton.setVisibility(View.VISIBLE);
                holder.binding.episodeCountText.setVisibility(View.GONE);
            }
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the same case-insensitive MULTI test as the button visibility, so
                    // tapping the row leads where the visible button would.
                    if("MULTI".equalsIgnoreCase(watchHistoryModel.getMediaType())){
                        addPosterClickListener.OnEpisodeClicked(watchHistoryModel);
                    }else {
                        addPosterClickListener.OnClicked(watchHistoryModel);
                    }

                }
            });

            holder.binding.episodesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPosterClickListener.OnEpisodeClicked(watchHistoryModel);
                }
            });

            holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one from this bind call, captured in the listener rather
                    // than looked up when tapped.
                    addPosterClickListener.OnDeleteClicked(position, watchHistoryModel);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
