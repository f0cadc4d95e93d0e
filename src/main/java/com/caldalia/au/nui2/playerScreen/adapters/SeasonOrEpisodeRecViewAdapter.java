/*
 * Shows a list of NextEpisode items as rows, each with a poster image and an "Episode N" label. A
 * tap on the poster passes that row's episode to the OnEpisodeOptionsClick callback given at
 * construction. The context is captured from the parent in onCreateViewHolder, which RecyclerView
 * calls before the matching onBindViewHolder. Both the ViewHolder constructor and the image
 * loading depend on that order. The canvas code decides which media host and placeholder image are
 * used, and the orientation decides the poster's layout size.
 */
package com.caldalia.au.nui2.playerScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.playerScreen.pojos.NextEpisode;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

import app.databinding.PlayScreenEpisodeOrSeasonViewLayoutBinding;

public class SeasonOrEpisodeRecViewAdapter extends RecyclerView.Adapter<SeasonOrEpisodeRecViewAdapter.ViewHolder> {
    /**
     * Compared without regard to case against CanvasCode.ULLU.name(); a null or empty value keeps
     * the default host and placeholder.
     */
    private String canvasCode;
    private Context context;
    /**
     * Fixed at construction, so rows made after a rotation keep the original poster sizing unless
     * a new adapter is created.
     */
    int currentOrientation;
    private ArrayList<NextEpisode> nextEpisodeArrayList;
    private OnEpisodeOptionsClick onEpisodeOptionsClick;

    /**
     * An inner, non-static class, so that it can read the adapter's context and orientation when
     * it sizes the poster.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        PlayScreenEpisodeOrSeasonViewLayoutBinding binding;

        public ViewHolder(PlayScreenEpisodeOrSeasonViewLayoutBinding seasonEpisodeBinding) {
            super(seasonEpisodeBinding.getRoot());
            this.binding = seasonEpisodeBinding;
            // The adapter's context must already be set here; onCreateViewHolder assigns it just
            // before this constructor runs.
            seasonEpisodeBinding.ivEpisodePoster.setLayoutParams(ItemLayoutParams.getLayoutParams(SeasonOrEpisodeRecViewAdapter.this.context, SeasonOrEpisodeRecViewAdapter.this.currentOrientation));
        }
    }

    public interface OnEpisodeOptionsClick {
        void onClick(NextEpisode nextEpisode);
    }

    public SeasonOrEpisodeRecViewAdapter(ArrayList<NextEpisode> nextEpisodeArrayList, int currentOrientation, String canvasCode, OnEpisodeOptionsClick onEpisodeOptionsClick) {
        this.canvasCode = canvasCode;
        this.nextEpisodeArrayList = nextEpisodeArrayList;
        this.onEpisodeOptionsClick = onEpisodeOptionsClick;
        this.currentOrientation = currentOrientation;
    }

    @Override
    public int getItemCount() {
        // The list is the caller's own reference, so changes made to it elsewhere show up here
        // only after the adapter is notified.
        return this.nextEpisodeArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        NextEpisode nextEpisode = this.nextEpisodeArrayList.get(i);
        // Default poster URL: the shared media host with the episode's poster path added to the
        // end.
        String posterUrl = ApiUrls.mediaFilesHostUrl + nextEpisode.getPoster();
        // ULLU canvas serves posters from its own media host
        try {
            String currentCanvasCode = this.canvasCode;
            // The null and empty checks stop equalsIgnoreCase from running on a null code. Any
            // exception is printed, and the default URL stays.
            if (currentCanvasCode != null && !currentCanvasCode.equalsIgnoreCase("") && this.canvasCode.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                posterUrl = "https://media-files.streaming.example" + nextEpisode.getPoster();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ULLU canvas uses its own placeholder image
        int placeholderResId = 2131231648;
        try {
            String currentCanvasCode = this.canvasCode;
            if (currentCanvasCode != null && !currentCanvasCode.equalsIgnoreCase("") && this.canvasCode.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                placeholderResId = 2131231957;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.with(this.context).load(posterUrl).placeholder(placeholderResId).into(viewHolder.binding.ivEpisodePoster);
        // For example, episode number 3 gives the label "Episode 3".
        viewHolder.binding.tvEpisodeNumber.setText("Episode " + nextEpisode.getEpisodeNumber());
        viewHolder.binding.ivEpisodePoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the item by the position captured when the row was bound, not by the
                // holder's current position.
                SeasonOrEpisodeRecViewAdapter.this.onEpisodeOptionsClick.onClick(SeasonOrEpisodeRecViewAdapter.this.nextEpisodeArrayList.get(i));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context), 2131558546, viewGroup, false));
    }
}
