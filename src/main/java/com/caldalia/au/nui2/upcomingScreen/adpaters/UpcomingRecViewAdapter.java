/*
 * Binds upcoming media entries to card rows, showing title, description and a poster loaded with
 * Glide. It reads the caller's list directly, so the item count always follows that list's current
 * size. The context captured when a holder is created is reused for image loading and for starting
 * activities on tap. A tap opens the entry's external URL in a viewer when its display type is
 * EXTERNAL_URL, and otherwise hands the entry to the listener.
 */
package com.caldalia.au.nui2.upcomingScreen.adpaters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

import com.bumptech.glide.Glide;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

import app.databinding.CardItemBaseBinding;

public class UpcomingRecViewAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in onCreateViewHolder; binding and click handling both depend on it.
     */
    private Context context;
    /**
     * Shared with the fragment that owns it; this adapter never adds to or removes from it.
     */
    private ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList;
    private AddPosterClickListener addPosterClickListener;

    public UpcomingRecViewAdapter(ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList, AddPosterClickListener addPosterClickListener) {
        this.upcomingMediaResponseArrayList = upcomingMediaResponseArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return upcomingMediaResponseArrayList.size();
    }

    /**
     * The raw Adapter type passes a plain ViewHolder, so it is cast to the typed overload. The
     * cast holds because onCreateViewHolder only ever returns this class.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        try
        {
            UpcomingMediaResponse upcomingMediaResponse = upcomingMediaResponseArrayList.get(position);
            try
            {
                holder.binding.title.setText(upcomingMediaResponse.getTitle());
                holder.binding.description.setText(upcomingMediaResponse.getDescription());
                // The poster address is mediaFilesHostUrl with the poster file id appended, and
                // the placeholder shows until the image arrives.
                Glide.with(context).
                        load(ApiUrls.mediaFilesHostUrl+upcomingMediaResponse.getPosterFileId()).
                        centerCrop().
                        placeholder(R.drawable.bg_poster_placeholder).
                        into(holder.binding.poster);
            }
            catch (Exception e)
            {
                // If setting the text or starting the load throws, the poster falls back to the
                // placeholder drawable, which is also used as the error image.
                Glide.with(context).
                        load(R.drawable.bg_poster_placeholder).
                        centerCrop().
                        error(R.drawable.bg_poster_placeholder).
                        into(holder.binding.poster);
            }

            // The listener is replaced on every bind, so a recycled row acts on the item it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Any exception here, such as no installed app handling the view intent, is
                    // dropped and the tap does nothing.
                    try {
                        // External entries open in a browser instead of the preview screen
                        if (upcomingMediaResponse.getDisplayType()!=null && upcomingMediaResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL"))
                        {
                            // A null external URL is replaced with "" before conversion, so
                            // AppUtils.toUri never receives null.
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(upcomingMediaResponse.getExternalUrl()!=null?upcomingMediaResponse.getExternalUrl():""));
                            context.startActivity(intent);
                        }

                        else
                        {
                            addPosterClickListener.OnClicked(upcomingMediaResponse);
                        }
                    }
                    catch (Exception ignored) {}
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every holder comes from the same parent list, so overwriting this each time keeps the
        // same context.
        context = parent.getContext();
        CardItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_item_base, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardItemBaseBinding binding;
        public ViewHolder(@NonNull CardItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The poster's layout params are set once per holder at creation, not on each bind.
            binding.poster.setLayoutParams(ItemLayoutParams.create(binding.getRoot().getContext()));
        }
    }

    /**
     * Receives entries that are not external links when their row is tapped.
     */
    public interface AddPosterClickListener {
        void OnClicked(UpcomingMediaResponse upcomingMediaResponse);
    }
}
