/*
 * Binds a list of UICategoryMediaContent items to small landscape poster cells in a RecyclerView.
 * onCreateViewHolder stores the parent's Context in a shared field and inflates the avatar layout.
 * The inner ViewHolder reads that field to size its image, so the field must be set before any
 * holder is built. onBindViewHolder shows the avatar container only for permitted tiers and loads
 * the poster. It also installs a click handler that opens external URLs or passes the title-year
 * slug to the AddPosterClickListener.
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
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.AvatarBinding;
import layoutparams.ItemLayoutParams;

public class LandscapeSmallRecViewAdapter extends RecyclerView.Adapter<LandscapeSmallRecViewAdapter.ViewHolder>{
    /**
     * The caller's list is stored by reference, so getItemCount and onBindViewHolder read the list
     * exactly as the caller leaves it.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    /**
     * Assigned on every onCreateViewHolder call and later used for image loading, holder sizing
     * and starting activities; it is null until the first holder is created.
     */
    private Context context;
    private AddPosterClickListener addPosterClickListener;

    public LandscapeSmallRecViewAdapter(ArrayList<UICategoryMediaContent> contentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = contentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        AvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.avatar, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
        try {
            // Any exception here, such as a null permit, hides the container.
            boolean isPermitted = AppUtils.hasPermittedTier(uiCategoryMediaContent.getContentWatchPermit().getSubscriptionTiersPermitted());
            if(isPermitted){
                holder.binding.avatarContainer.setVisibility(View.VISIBLE);
            }else {
                holder.binding.avatarContainer.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.binding.avatarContainer.setVisibility(View.GONE);
        }
        try {
            // The URL is mediaFilesHostUrl followed directly by the poster's file id, so file id
            // 42 appends "42". If getPosters() returns null, this line throws and the catch shows
            // the illustration drawable instead, so binding still reaches the click listener.
            ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl+uiCategoryMediaContentArrayList.get(position).getPosters().getFileId())
                    .centerCrop()
                    .placeholder(R.drawable.illustration)
                    .into(holder.binding.avatarImage);
        }catch (Exception e){
            e.printStackTrace();
            ImageLoader.with(context).loadResource(R.drawable.illustration)
                    .centerCrop()
                    .placeholder(R.drawable.illustration)
                    .into(holder.binding.avatarImage);
        }

        // The listener is replaced on every bind, so a recycled holder always acts on the item now
        // at this position, captured in the final local above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only a display type matching EXTERNAL_URL, in any letter case, opens an
                    // ACTION_VIEW intent. A null external URL becomes an empty string, and the
                    // return skips the in-app listener.
                    if ((uiCategoryMediaContent.getDisplayType() != null) && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() !=null ? uiCategoryMediaContent.getExternalUrl():""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    // fall through to the in-app handler
                }
                // Reached for every non-external item, and also when the external branch throws,
                // for example when no activity can handle the intent.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });

    }

    public interface AddPosterClickListener{
        void onClick(String titleYearSlug);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AvatarBinding binding;
        public ViewHolder(@NonNull AvatarBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Depends on the outer adapter's context field, which onCreateViewHolder assigns just
            // before calling this constructor.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.landscapeSmallParams(context));

        }
    }
}
