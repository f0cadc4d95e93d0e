/*
 * Displays a list of media items as square poster cards with a title caption in a RecyclerView.
 * onCreateViewHolder inflates the card and stores the parent's context in a shared field. The
 * ViewHolder constructor, image loading and click handling all read that field later, so a holder
 * must be created before any bind. Each bind sets the title and loads the poster from the media
 * host URL plus the poster file id, falling back to a placeholder image if that throws. A tap
 * opens the item's external URL in a viewing activity when its display type is EXTERNAL_URL;
 * otherwise the item's title-year slug goes to the supplied listener.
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
import com.caldalia.au.nui2.homeScreen.newHome.liveShows.commonUtils.LiveShowsResponsiveUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.AbstractProfileCardBinding;

public class LiveSquareAdapter extends RecyclerView.Adapter{
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;
    private Context context;
    private AddPosterClickListener addPosterClickListener;

    public LiveSquareAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener=addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       // The adapter is declared without a holder type, so this override receives the base class.
       // The cast hands it to the typed overload below, and it holds because every holder comes
       // from this adapter's onCreateViewHolder.
       onBindViewHolder((ViewHolder)holder,position);
    }
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent=uiCategoryMediaContentArrayList.get(position);
        // A failure while setting the title is only logged, so the poster and the click handler
        // are still set up.
        try {
            holder.binding.subtitleText.setText(uiCategoryMediaContent.getTitle());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // A null poster object throws here and sends the bind to the catch, which shows the
            // placeholder drawable instead.
            String posterUrl= ApiUrls.mediaFilesHostUrl+uiCategoryMediaContentArrayList.get(position).getPosters().getFileId();
            ImageLoader.with(context).load(posterUrl).centerCrop().placeholder(R.drawable.ic_cards_placeholder_image_portrait).into(holder.binding.photoImage);
        }
        catch (Exception e) {
            ImageLoader.with(context).load(R.drawable.ic_cards_placeholder_image_portrait).centerCrop().placeholder(R.drawable.ic_cards_placeholder_image_portrait).into(holder.binding.photoImage);
            e.printStackTrace();
        }
        // Set on every bind because holders are recycled; the handler captures the item for this
        // position, not the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                if (uiCategoryMediaContent.getDisplayType()!=null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                    // A missing external URL becomes an empty string before it is converted to a
                    // Uri.
                    Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() != null ? uiCategoryMediaContent.getExternalUrl() : ""));
                    context.startActivity(i);
                    // Returning here keeps an external link from also firing the poster listener.
                    return;
                }
                }catch (Exception e) {
                    // fall back to the poster click listener
                }
                // Reached for every item not typed EXTERNAL_URL, and also when building or
                // starting the intent throws.
                addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());
                }
        });
    }
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Must be stored before the ViewHolder is built, because its constructor sizes the image
        // from this field.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        app.databinding.AbstractProfileCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.abstract_profile_card, parent, false);
        // Return a new holder instance
        return new ViewHolder(binding);
    }
    /**
     * Inner rather than static, so its constructor can read the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        app.databinding.AbstractProfileCardBinding binding;
        public ViewHolder(app.databinding.AbstractProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            //Adjusting the size of cards according to the screen width dynamically on the basis of displays
            binding.photoImage.setLayoutParams(LiveShowsResponsiveUtils.getSquareLayoutParams(context));
        }
    }
    /**
     * Receives the tapped item's title-year slug; the adapter passes it on without checking it for
     * null.
     */
    public interface AddPosterClickListener{
         void onClick(String titleYearSlug);
    }
}
