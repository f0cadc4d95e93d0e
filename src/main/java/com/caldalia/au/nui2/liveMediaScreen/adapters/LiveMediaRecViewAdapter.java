/*
 * Binds a list of LiveMediaResponse items into a RecyclerView, one poster card each, and reports a
 * tap on a card to the AddPosterClickListener passed to the constructor. onCreateViewHolder
 * inflates the card and stores the parent's Context in the context field, which onBindViewHolder
 * then gives to ImageLoader, so a holder must be created before any bind. The typed
 * onBindViewHolder fills the title, HTML description, optional subtitle and poster, each inside
 * its own try block so that a failure in one field leaves the other fields filled. The constructor
 * stores the list by reference, so getItemCount reports the list's size at the time of each call.
 */
package com.caldalia.au.nui2.liveMediaScreen.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LiveMediaItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.liveMediaScreen.pojos.LiveMediaResponse;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class LiveMediaRecViewAdapter extends RecyclerView.Adapter {
    private final ArrayList<LiveMediaResponse> liveMediaResponseArrayList;
    /**
     * Null until the first onCreateViewHolder call assigns the parent's Context; every later bind
     * reuses that value.
     */
    private Context context;
    private final AddPosterClickListener addPosterClickListener;

    public interface AddPosterClickListener {
        void OnClicked(LiveMediaResponse liveMediaResponse);
    }

    public LiveMediaRecViewAdapter(ArrayList<LiveMediaResponse> liveMediaResponseArrayList, AddPosterClickListener addPosterClickListener) {
        this.liveMediaResponseArrayList = liveMediaResponseArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return liveMediaResponseArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped overload, which casts the holder and forwards it; the
        // cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {

            final LiveMediaResponse liveMediaResponse = liveMediaResponseArrayList.get(position);

            try {
                holder.binding.titleText.setText(liveMediaResponse.getTitle());
            }catch (Exception ignored){}

            try {
                // A null description shows as empty text; otherwise legacy-mode HTML parsing turns
                // tags into styled text, so they do not appear as literal markup.
                holder.binding.descriptionText.setText(liveMediaResponse.getDescription() == null ? "" : Html.fromHtml(liveMediaResponse.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            }catch (Exception ignored){}

            try {
                // Visibility is set in both branches because a recycled holder may still carry the
                // previous item's state; a null or empty subtitle becomes GONE so that it takes no
                // space.
                if (liveMediaResponse.getSubTitle() != null && !(liveMediaResponse.getSubTitle().equalsIgnoreCase(""))){
                    holder.binding.subTitleText.setVisibility(View.VISIBLE);
                    holder.binding.subTitleText.setText(liveMediaResponse.getSubTitle());
                }else {
                    holder.binding.subTitleText.setVisibility(View.GONE);
                }
            }catch (Exception ignored){}

            try {

                // The poster URL is the media host URL with the item's file id appended.
                final String posterUrl = ApiUrls.mediaFilesHostUrl + liveMediaResponse.getPosterFileId();

                ImageLoader.with(context)
                        .load(posterUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_na_landscape)
                        .into(holder.binding.posterImage);

            }catch (Exception e){

                // If building the poster request throws, the placeholder drawable is loaded
                // directly so the image never keeps a poster from an earlier item.
                ImageLoader.with(context)
                        .loadResource(R.drawable.ic_na_landscape)
                        .centerCrop()
                        .error(R.drawable.ic_na_landscape)
                        .into(holder.binding.posterImage);
            }

            // The listener is replaced on every bind and captures this position's item, so a tap
            // always reports the item currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        addPosterClickListener.OnClicked(liveMediaResponse);
                    }catch (Exception ignored){}
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context = parent.getContext());
        LiveMediaItemBinding movieListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.live_media_item, parent, false);
        return new ViewHolder(movieListBinding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LiveMediaItemBinding binding;

        public ViewHolder(LiveMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Each card gets the poster sizing from ItemLayoutParams, using the root view's own
            // Context, so the sizing does not depend on the adapter's context field.
            binding.itemLayout.setLayoutParams(ItemLayoutParams.getPosterLayoutParams(binding.getRoot().getContext()));
        }
    }
}
