/*
 * Lists the episodes of a watch history entry as cards and reports row taps and delete taps to an
 * AddClickListener. As in the poster adapter, onCreateViewHolder records the parent context that
 * onBindViewHolder later uses to load each episode image. Each bind sets the title, a season and
 * episode label, and the image, then attaches listeners that capture that row's Episode.
 */
package com.caldalia.au.nui2.watchHistory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.watchHistory.pojo.Episode;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.WatchHistoryEpisodeItemBinding;
import layoutparams.ItemLayoutParams;

public class WatchHistoryEpisodeAdapter extends RecyclerView.Adapter<WatchHistoryEpisodeAdapter.ViewHolder> {

        private Context context;
        /**
         * Kept as passed in and not copied, so changes to the caller's list reach the rows only
         * after the adapter is notified.
         */
        private ArrayList<Episode> EpisodeModelArrayList;
        private AddClickListener addClickListener;

        public WatchHistoryEpisodeAdapter(ArrayList<Episode> contInWatchingModelArrayList, AddClickListener addClickListener) {

            this.EpisodeModelArrayList = contInWatchingModelArrayList;
            this.addClickListener = addClickListener;
        }

        public interface AddClickListener {
            void onClicked(Episode model);
            /**
             * Only the Episode is passed, with no position, so the caller has to locate the entry
             * in its list by the object.
             */
            void onDeleteClicked(Episode model);
        }

        @Override
        public int getItemCount() {
            return EpisodeModelArrayList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            WatchHistoryEpisodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558579, parent, false);
            // Bind depends on this context, which is set before any bind because RecyclerView
            // creates a holder before binding it.
            context = parent.getContext();
            return new ViewHolder(binding);
        }


        public static class ViewHolder extends RecyclerView.ViewHolder {
            WatchHistoryEpisodeItemBinding binding;

            public ViewHolder(WatchHistoryEpisodeItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Sets the image layout params once per holder instead of on every bind.
                binding.episodeImage.setLayoutParams(ItemLayoutParams.create(binding.getRoot().getContext()));
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                Episode model = EpisodeModelArrayList.get(position);
                if (model.getEpisodeTitle() != null) {
                    holder.binding.episodeTitleText.setText(model.getEpisodeTitle());
                } else {
                    // Empties the title so a reused view does not show an earlier episode's title.
                    holder.binding.episodeTitleText.setText("");
                }
                // Season 2, episode 5 shows "Season 2 | Episode 5". Season 0 or below shows just
                // "Episode 5". A missing season number also shows just "Episode 5".
                if (model.getSeasonNumber() != null && model.getSeasonNumber() >0 ){
                    holder.binding.seasonText.setText("Season "+model.getSeasonNumber()+" | Episode "+model.getEpisodeNumber());
                }else {
                    holder.binding.seasonText.setText("Episode "+model.getEpisodeNumber());
                }
                // The episode's own posters are used with the SQUARE kind, not the parent media's
                // posters.
                ImageLoader.with(context).load(AppUtils.getPosterUrl(model.getEpisodePosters(),"SQUARE")).centerCrop().placeholder(2131231779).into(holder.binding.episodeImage);

                // Tapping the whole row reports onClicked, while the delete button inside the row
                // reports onDeleteClicked.
                holder.binding.getRoot().setOnClickListener(view -> addClickListener.onClicked(model));

                holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addClickListener.onDeleteClicked(model);
                    }
                });

            } catch (Exception e) {
                // Any failure while binding is only logged, leaving the row as it was when the
                // failure occurred.
                e.printStackTrace();
            }
        }
    }
