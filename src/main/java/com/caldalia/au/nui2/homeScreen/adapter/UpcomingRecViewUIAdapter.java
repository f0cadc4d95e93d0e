/*
 * Binds UpcomingMediaResponse items to abstract-avatar poster cells in a RecyclerView, without any
 * subscription-tier visibility check. onCreateViewHolder records the parent Context for image
 * loading and activity starts; the static ViewHolder sizes its image from its own root context.
 * onBindViewHolder loads the poster from the host prefix plus the poster file id. It then attaches
 * a click handler that opens external URLs or passes the item's content id to
 * AddPosterClickListener.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.AbstractAvatarBinding;
import layoutparams.ItemLayoutParams;

/*
Here we are going to write UpComing RecyclerView adapter
 */
public class UpcomingRecViewUIAdapter extends RecyclerView.Adapter<UpcomingRecViewUIAdapter.ViewHolder> {

    /**
     * Stored by reference; its size is the item count.
     */
    private ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;

    public UpcomingRecViewUIAdapter(ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList, AddPosterClickListener addPosterClickListener) {
        this.upcomingMediaResponseArrayList = upcomingMediaResponseArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return upcomingMediaResponseArrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        AbstractAvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.abstract_avatar,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingRecViewUIAdapter.ViewHolder holder, int position) {
       // The outer try covers the whole bind. If fetching the item or attaching the listener
       // throws, the holder keeps whatever image and listener it had from an earlier bind.
       try{
           UpcomingMediaResponse upcomingMediaResponse = upcomingMediaResponseArrayList.get(position);
           try {
               // Unlike the other adapters, this load has no crop or placeholder; fallback
               // supplies the sample banner when the load model is null, and the catch path loads
               // that same drawable directly.
               ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl+upcomingMediaResponse.getPosterFileId())
                       .fallback(R.drawable.sample_banner)
                       .into(holder.binding.avatarImage);
           } catch (Exception e) {
               ImageLoader.with(context).loadResource(R.drawable.sample_banner)
                       .error(R.drawable.sample_banner)
                       .into(holder.binding.avatarImage);

           }
           // The listener captures this bind's item and is replaced on every bind, so recycled
           // cells follow their current position.
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   try {
                       // A case-insensitive EXTERNAL_URL match starts ACTION_VIEW with the
                       // external URL, or with an empty string if that URL is null. The return
                       // then prevents the content-id callback from also running.
                       if ((upcomingMediaResponse.getDisplayType() != null) && upcomingMediaResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                           Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(upcomingMediaResponse.getExternalUrl() !=null ? upcomingMediaResponse.getExternalUrl():""));
                           context.startActivity(intent);
                           return;
                       }
                   } catch (Exception e) {
                       // fall through to the in-app handler
                   }
                   // Receives the content id instead of a title slug, for ordinary items and
                   // whenever the external launch throws.
                   addPosterClickListener.OnClicked(upcomingMediaResponse.getContentId());
               }
           });
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    public interface AddPosterClickListener{
        void OnClicked(String contentID);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        AbstractAvatarBinding binding;

        public ViewHolder(@NonNull AbstractAvatarBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.avatarImage.setLayoutParams(ItemLayoutParams.upcomingLayoutParams(binding.getRoot().getContext()));
        }
    }
}
