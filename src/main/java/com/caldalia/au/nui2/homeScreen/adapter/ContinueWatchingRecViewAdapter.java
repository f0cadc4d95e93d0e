/*
 * Fills continue-watching cards, each with a landscape image, a title, a season and episode label
 * and a progress bar, from a list of watch-progress entries. The image comes from the media
 * posters for single items and from the episode posters for all others. A tap passes the whole
 * entry to the listener. The inner holder class sizes its views from the adapter's context field,
 * which onCreateViewHolder sets just before it builds each holder, so that order must be kept.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.homeScreen.pojos.ContinueWatchingPojo;

import imageloader.ImageLoader;

import java.util.List;

import layoutparams.ItemLayoutParams;
import app.databinding.ProgressCardBinding;

public class ContinueWatchingRecViewAdapter extends RecyclerView.Adapter<ContinueWatchingRecViewAdapter.ViewHolder> {

    private List<ContinueWatchingPojo> uiCategoryMediaContentArrayList;
    private Context context;
    private ContinueWatchingRecViewAdapter.AddPosterClickListener addPosterClickListener;

    public ContinueWatchingRecViewAdapter(List<ContinueWatchingPojo> uiCategoryMediaContentArrayList, ContinueWatchingRecViewAdapter.AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContinueWatchingRecViewAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ContinueWatchingPojo continueWatchingPojo = uiCategoryMediaContentArrayList.get(position);
        try {
            // The media type is compared without regard to case. Single items use their media
            // posters, and every other type uses its episode posters; both are looked up in the
            // LANDSCAPE form. The error image covers loads that fail after they start.
            if (continueWatchingPojo.getMediaType().equalsIgnoreCase("SINGLE")) {
                ImageLoader.with(context)
                        .load(AppUtils.getPosterUrl(continueWatchingPojo.getMediaPosters(),"LANDSCAPE"))
                        .centerCrop()
                        .error(R.drawable.default_thumb)
                        .into(holder.binding.imageView);
            } else {
                ImageLoader.with(context)
                        .load(AppUtils.getPosterUrl(continueWatchingPojo.getEpisodePosters(),"LANDSCAPE"))
                        .centerCrop()
                        .error(R.drawable.default_thumb)
                        .into(holder.binding.imageView);
            }
        } catch (Exception e) {
            // This runs when the media type is null or the poster lookup throws. The default
            // thumbnail is loaded directly, so the card never shows a stale image from a reused
            // view.
            e.printStackTrace();
            ImageLoader.with(context)
                    .loadResource(R.drawable.default_thumb)
                    .centerCrop()
                    .placeholder(R.drawable.default_thumb)
                    .into(holder.binding.imageView);
        }
        holder.binding.titleView.setText(continueWatchingPojo.getMediaTitle());
        // INVISIBLE rather than GONE keeps the footer's space, so cards for single and episodic
        // items stay the same height.
        if (continueWatchingPojo.getMediaType().equalsIgnoreCase("SINGLE")){
            holder.binding.footerLayout.setVisibility(View.INVISIBLE);
        }else {
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
        }
        // A positive season gives both numbers, so season 2, episode 5 reads "S2|E5". A season of
        // 0 or below shows only the episode, as "E5".
        if (continueWatchingPojo.getSeasonNumber() > 0) {
            holder.binding.subtitleView.setText("S" + (continueWatchingPojo.getSeasonNumber()) + "|E" + (continueWatchingPojo.getEpisodeNumber()));
        } else {
            holder.binding.subtitleView.setText("E" + (continueWatchingPojo.getEpisodeNumber()));
        }
        // Any fraction in the completed percentage is dropped by intValue, so 42.9 fills 42 of the
        // bar's 100 steps.
        holder.binding.progressBar.setProgress(continueWatchingPojo.getPercentComplete().intValue());
        holder.binding.progressBar.setMax(100);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the entry captured at bind time, not just an id, so it can
                // read any field it needs.
                addPosterClickListener.onClick(continueWatchingPojo);
            }
        });
    }

    @Override
    public ContinueWatchingRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This context has to be set before the holder is constructed, because the holder's
        // constructor reads it to size the header and image.
        this.context = parent.getContext();
        ProgressCardBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.progress_card, parent, false);
        ContinueWatchingRecViewAdapter.ViewHolder itemViewHolder = new ContinueWatchingRecViewAdapter.ViewHolder(b);
        return itemViewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ProgressCardBinding binding;
        public ViewHolder(ProgressCardBinding b) {
            super(b.getRoot());
            binding = b;
            // This reads the outer adapter's context field rather than the binding's, which is why
            // the class is not static.
            b.headerLayout.setLayoutParams(ItemLayoutParams.continueWatchingHeaderParams(context));
            binding.imageView.setLayoutParams(ItemLayoutParams.continueWatchingImageParams(context));
        }
    }

    public interface AddPosterClickListener {
        public void onClick(ContinueWatchingPojo watchingPojo);
    }
}
