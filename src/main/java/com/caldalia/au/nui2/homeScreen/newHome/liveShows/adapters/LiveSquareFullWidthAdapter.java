/*
 * Displays media items as full-width poster cards in a RecyclerView, with no title text and no
 * resizing of the image in code. onCreateViewHolder saves the parent's context in a field that
 * later binds use for image loading and for starting activities. Each bind loads the poster from
 * the media host URL plus the poster file id, falling back to a placeholder drawable if that
 * throws, and installs a click handler. A tap on an EXTERNAL_URL item opens that link in a viewing
 * activity. Any other tap, or a failure while opening the link, passes the item's title-year slug
 * to the listener.
 */
package com.caldalia.au.nui2.homeScreen.newHome.liveShows.adapters;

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

import app.databinding.LiveSquareFullWidthItemBinding;

public class LiveSquareFullWidthAdapter extends RecyclerView.Adapter {

    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;


    public LiveSquareFullWidthAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener=addPosterClickListener;
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Forwards to the typed overload; the cast holds because holders are created by this
        // adapter's onCreateViewHolder.
        onBindViewHolder((ViewHolder)holder,position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent=uiCategoryMediaContentArrayList.get(position);
        try{
            // Any exception here, such as one from a null poster object, leaves the card showing
            // the placeholder instead.
            String posterUrl= ApiUrls.mediaFilesHostUrl+uiCategoryMediaContentArrayList.get(position).getPosters().getFileId();
            ImageLoader.with(context).load(posterUrl).centerCrop().placeholder(R.drawable.ic_cards_placeholder_image_portrait).into(holder.binding.photoImage);
        }
        catch (Exception e) {
            ImageLoader.with(context).load(R.drawable.ic_cards_placeholder_image_portrait).centerCrop().placeholder(R.drawable.ic_cards_placeholder_image_portrait).into(holder.binding.photoImage);
            e.printStackTrace();
        }
        // Re-registered on each bind so that a recycled holder acts for its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // The type check ignores case, so "external_url" also counts.
                    if (uiCategoryMediaContent.getDisplayType()!=null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                        context.startActivity(i);
                        // Stops the slug listener from firing after the link opens.
                        return;
                    }
                }catch (Exception e) {
                    // fall back to the poster click listener
                }
                // Fallback path for non-external items and for any exception while building or
                // starting the intent.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Binds read this field, so it stays null until the first holder has been created.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        LiveSquareFullWidthItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_square_full_width_item, parent, false);
        // Return a new holder instance
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    public interface AddPosterClickListener{
        void onClick(String titleYearSlug);
    }
    /**
     * Keeps the generated binding so that binds can reach the poster image view directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        LiveSquareFullWidthItemBinding binding;
        public ViewHolder(@NonNull LiveSquareFullWidthItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
