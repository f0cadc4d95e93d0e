/*
 * Fills a RecyclerView with resume-watching cards, each showing a landscape poster, title, season
 * and episode label and a progress bar for a ContinueWatchingPojo. onCreateViewHolder stores the
 * parent's Context before constructing the holder, because the holder is an inner class that reads
 * that field to size its views. Single titles and episodic ones differ in poster source,
 * placeholder and whether the episode indicator shows. A tap passes the whole pojo, not a slug, to
 * the AddPosterClickListener.
 */
package com.caldalia.au.nui2.ullu.homeScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContinueWatchingItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;

import imageloader.ImageLoader;

import java.util.List;

import layoutparams.ItemLayoutParams;

public class ContinueWatchingRecViewAdapter extends RecyclerView.Adapter<ContinueWatchingRecViewAdapter.ViewHolder> {
    private List<ContinueWatchingPojo> uiCategoryMediaContentArrayList;
    private AddPosterClickListener addPosterClickListener;
    private Context context;

    public ContinueWatchingRecViewAdapter(List<ContinueWatchingPojo> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must be set before the ViewHolder constructor two lines below, which reads this
        // field for its layout params. In the other order the field would still be null on the
        // first create.
        context = parent.getContext();
        ContinueWatchingItemBinding categoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.continue_watching_item, parent, false);
        return new ViewHolder(categoryItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContinueWatchingPojo continueWatchingPojo = uiCategoryMediaContentArrayList.get(position);

        try {
            // The match ignores case. "SINGLE" items use the media's own posters with a movie
            // placeholder, and anything else uses the episode posters. A null media type throws
            // here and falls to the catch.
            if (continueWatchingPojo.getMediaType().equalsIgnoreCase("SINGLE")) {
                ImageLoader.with(context).load(AppUtils.getPosterUrl(continueWatchingPojo.getMediaPosters(), "LANDSCAPE")).centerCrop().placeholder(R.drawable.movie_placeholder_1).into(holder.binding.posterImage);
            } else {
                ImageLoader.with(context).load(AppUtils.getPosterUrl(continueWatchingPojo.getEpisodePosters(), "LANDSCAPE")).centerCrop().placeholder(R.drawable.placeholder_image).into(holder.binding.posterImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the block above ends here, and the generic placeholder drawable is
            // loaded in place of the poster.
            ImageLoader.with(context).load(R.drawable.placeholder_image).centerCrop().error(R.drawable.placeholder_image).into(holder.binding.posterImage);
        }

        holder.binding.titleText.setText(continueWatchingPojo.getMediaTitle());
        if (continueWatchingPojo.getMediaType().equalsIgnoreCase("SINGLE")) {
            // INVISIBLE, unlike GONE, keeps the indicator's space, so single and episodic cards
            // share the same layout.
            holder.binding.episodeIndicator.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.episodeIndicator.setVisibility(View.VISIBLE);
        }

        // A positive season gives a combined label: season 2, episode 5 shows "S2|E5". A season of
        // 0 or below drops the season, so episode 7 shows "E7".
        if (continueWatchingPojo.getSeasonNumber() > 0) {
            holder.binding.episodeText.setText("S" + continueWatchingPojo.getSeasonNumber() + "|E" + continueWatchingPojo.getEpisodeNumber());
        } else {
            holder.binding.episodeText.setText("E" + continueWatchingPojo.getEpisodeNumber());
        }

        // intValue drops any fraction, so a value of 42.9 fills 42 of the 100 maximum set below.
        holder.binding.progressBar.setProgress(continueWatchingPojo.getPercentComplete().intValue());
        holder.binding.progressBar.setMax(100);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the pojo captured at bind time rather than a position, so it
                // receives the item this holder last showed.
                addPosterClickListener.onClick(continueWatchingPojo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    public interface AddPosterClickListener {
        void onClick(ContinueWatchingPojo continueWatchingPojo);
    }

    /**
     * The class is non-static so it can read the adapter's context field. That is why
     * onCreateViewHolder assigns context before creating a holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ContinueWatchingItemBinding binding;

        public ViewHolder(ContinueWatchingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Container and poster sizes are applied once per holder, so recycling never
            // recomputes them.
            binding.container.setLayoutParams(ItemLayoutParams.continueWatchingHeaderParams(context));
            binding.posterImage.setLayoutParams(ItemLayoutParams.getPosterLayoutParams(context));
        }
    }
}
