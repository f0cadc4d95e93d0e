/*
 * Shows a horizontal list of small portrait posters, one per MoreLikeThisMediaResponse, and routes
 * a tap either to an external URL in another app or to the caller's listener. The RecyclerView
 * calls onCreateViewHolder before onBindViewHolder, and onCreateViewHolder is where the shared
 * context field is captured; the ViewHolder constructor and every bind read that field.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.adapters;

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
import com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;

import app.databinding.AvatarBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import layoutparams.ItemLayoutParams;

public class ImliMoreLikeThisRecViewAdapter extends RecyclerView.Adapter<ImliMoreLikeThisRecViewAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so the caller's list and this adapter see the same items.
     */
    private List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseArrayList;
    /**
     * Null until the first onCreateViewHolder call; binding and sizing both depend on it being set
     * there first.
     */
    private Context context;
    private OnMoreLikeThisPosterClickedListener onMoreLikeThisPosterClickedListener;

    public interface OnMoreLikeThisPosterClickedListener {
        public void onClick(String titleYearSlug);
    }

    public ImliMoreLikeThisRecViewAdapter(List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseArrayList, OnMoreLikeThisPosterClickedListener onMoreLikeThisPosterClickedListener) {
        this.moreLikeThisMediaResponseArrayList = moreLikeThisMediaResponseArrayList;
        this.onMoreLikeThisPosterClickedListener = onMoreLikeThisPosterClickedListener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the stored list, so a null list would throw here.
        return moreLikeThisMediaResponseArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            MoreLikeThisMediaResponse moreLikeThisMediaResponse = moreLikeThisMediaResponseArrayList.get(position);

            // The poster path is appended to the shared media host URL; if the load fails, the
            // vertical placeholder is shown instead.
            Glide.with(context).load(ApiUrls.mediaFilesHostUrl + moreLikeThisMediaResponse.getPosterFileUrl()).centerCrop().error(R.drawable.vertical_placeholder).into(holder.binding.avatarImage);
            holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only a display type equal to EXTERNAL_URL, ignoring case, opens a link;
                        // a null external URL becomes an empty string. If building or starting the
                        // intent throws, the catch falls through to the listener call below.
                        if (moreLikeThisMediaResponse.getDisplayType() != null && moreLikeThisMediaResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(moreLikeThisMediaResponse.getExternalUrl() != null ? moreLikeThisMediaResponse.getExternalUrl() : ""));
                            context.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                    }
                    onMoreLikeThisPosterClickedListener.onClick(moreLikeThisMediaResponse.getTitleYearSlug());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Captured before the ViewHolder is built, because its constructor sizes the image from
        // this context.
        context = viewGroup.getContext();
        AvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.avatar,viewGroup, false);
        return new ViewHolder(binding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        AvatarBinding binding;

        public ViewHolder(AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each poster gets the shared small portrait size instead of the size in the layout
            // file.
            binding.avatarImage.setLayoutParams(ItemLayoutParams.portraitSmallParams(context));
        }

    }
}
