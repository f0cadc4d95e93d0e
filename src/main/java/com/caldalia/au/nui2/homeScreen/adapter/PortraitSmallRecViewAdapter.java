/*
 * Binds UICategoryMediaContent items to small portrait poster cells in a RecyclerView.
 * onCreateViewHolder saves the parent's Context in a field that the inner ViewHolder, image
 * loading and click handling all reuse, so it must run before any holder is constructed.
 * onBindViewHolder first sets the avatar container's visibility from the item's permitted
 * subscription tiers. It then attaches a click handler that routes either to an external URL or to
 * the AddPosterClickListener with the title-year slug. Finally it loads the poster, falling back
 * to the sample banner drawable.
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

import app.databinding.PortraitSmallItemBinding;
import layoutparams.ItemLayoutParams;

public class PortraitSmallRecViewAdapter extends RecyclerView.Adapter<PortraitSmallRecViewAdapter.ViewHolder>{
    /**
     * Kept by reference rather than copied; its current size is the item count and its indices are
     * the bind positions.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    /**
     * Overwritten each time a holder is created; stays null until the first onCreateViewHolder
     * call.
     */
    private Context context;
    private PortraitSmallRecViewAdapter.AddPosterClickListener addPosterClickListener;

    public PortraitSmallRecViewAdapter(ArrayList<UICategoryMediaContent> contentArrayList, PortraitSmallRecViewAdapter.AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = contentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public PortraitSmallRecViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        PortraitSmallItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.portrait_small_item, parent, false);
        return new PortraitSmallRecViewAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PortraitSmallRecViewAdapter.ViewHolder holder, int position) {

        final UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
        try {
            // On any exception, such as a null permit, the avatar container is hidden.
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

        // The listener is attached before the image load, so a poster failure can never leave the
        // cell unclickable. Rebinding replaces it, keeping recycled holders tied to their current
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A case-insensitive EXTERNAL_URL match launches ACTION_VIEW with the external
                    // URL, or with an empty string when that URL is null. The return then keeps
                    // the slug listener from also firing.
                    if ((uiCategoryMediaContent.getDisplayType() != null) && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() !=null ? uiCategoryMediaContent.getExternalUrl():""));
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    // fall through to the in-app handler
                }
                // Runs for ordinary items and whenever the external branch throws, such as when
                // startActivity finds no handler.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
            }
        });

        try {
            // The URL is plain concatenation of the host prefix and the file id, so a file id of 7
            // gives the prefix followed by "7". A null poster object throws here and sends control
            // to the catch.
            String imageUrl = ApiUrls.mediaFilesHostUrl+uiCategoryMediaContentArrayList.get(position).getPosters().getFileId();
            ImageLoader.with(context).load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.sample_banner)
                    .into(holder.binding.avatarImage);

        }catch (Exception e){
            // The fallback loads the bundled sample banner directly, using the same crop and
            // placeholder as the normal path so the cell looks consistent.
            ImageLoader.with(context).loadResource(R.drawable.sample_banner)
                    .centerCrop()
                    .placeholder(R.drawable.sample_banner)
                    .into(holder.binding.avatarImage);
            e.printStackTrace();
        }

    }

    public interface AddPosterClickListener{
        void onClick(String titleYearSlug);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        PortraitSmallItemBinding binding;
        public ViewHolder(@NonNull PortraitSmallItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Reads the adapter's context field, which is valid only because onCreateViewHolder
            // assigns it before constructing this non-static holder.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));

        }
    }
}
