/*
 * Feeds a RecyclerView from a flat list of UpcomingSection rows, each either a category header or
 * a media item, and lets the sticky-header library pin the header for the current section. Each
 * row's type chooses the holder: headers show a lowercased category title, and items show a title,
 * a description and a poster loaded from the media host. The Context captured while holders are
 * created is used later for image loading. Item taps go to the supplied listener with that row's
 * media.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.pojo.UpcomingMediaWithCategory;

import imageloader.ImageLoader;

import java.util.ArrayList;

import app.databinding.CardItemBaseBinding;
import app.databinding.NameBindingBase;
import layoutparams.ItemLayoutParams;
import com.shuhart.stickyheader.StickyAdapter;

public class UpcomingRecViewNewAdapter extends StickyAdapter {
    private final AddPosterClickListener addPosterClickListener;
    /**
     * Flat row list behind the item count, the view types and item binding; callers that change it
     * must notify the adapter.
     */
    private final ArrayList<UpcomingSection> sectionArrayList;
    /**
     * Read only by onBindHeaderViewHolder, indexed by the position the sticky-header library
     * passes in.
     */
    private final ArrayList<UpcomingMediaWithCategory> upcomingMediaWithCategoryArrayList;
    /**
     * Set in onCreateViewHolder, which runs before any holder is bound, so image loading has a
     * Context.
     */
    private Context context;

    public UpcomingRecViewNewAdapter(ArrayList<UpcomingSection> sectionArrayList,
                                     ArrayList<UpcomingMediaWithCategory> upcomingMediaWithCategoryArrayList,
                                     AddPosterClickListener addPosterClickListener) {
        this.sectionArrayList = sectionArrayList;
        this.upcomingMediaWithCategoryArrayList = upcomingMediaWithCategoryArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    /**
     * Turns a raw category code into display text: null becomes "Others", "DEFAULT" in any case
     * becomes "Feel", underscores and hyphens become spaces, and the result is lowercased. For
     * example, "Coming_Soon" gives "coming soon" and null gives "others".
     */
    private String getTitleFromCanvasCode(String canvasCode) {
        String displayText = "Others";
        if (canvasCode != null) {
            displayText = canvasCode.equalsIgnoreCase("DEFAULT") ? "Feel" : canvasCode;
        }
        displayText = displayText.replace("_", " ").replace("-", " ");
        return displayText.toLowerCase();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {

        // The library treats the returned section index as the position of the header to pin above
        // this row.
        return sectionArrayList.get(itemPosition).sectionPosition();
    }

    @Override
    public int getItemCount() {
        return sectionArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionArrayList.get(position).type();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Binds the pinned header copy; its title comes from the category list at this position,
        // not from the row list that onBindViewHolder uses.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewholder;
        headerViewHolder.binding.nameView.setText(getTitleFromCanvasCode(upcomingMediaWithCategoryArrayList.get(position).getDisplayTitle()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // CUSTOM_HEADER rows get a HeaderViewHolder but match neither branch, so nothing is bound
        // for them.
        int sectionItemType = sectionArrayList.get(position).type();
        if (sectionItemType == UpcomingSection.HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.binding.nameView.setText(getTitleFromCanvasCode(sectionArrayList.get(position).getCategoryTitle()));
        } else if (sectionItemType == UpcomingSection.ITEM) {
            // Any failure while binding an item is printed, and the row is left as it was.
            try {
                UpcomingMediaResponse upcomingMediaResponse = sectionArrayList.get(position).getUpcomingMedia();
                ViewHolder itemHolder = (ViewHolder) holder;
                itemHolder.binding.titleText.setText(upcomingMediaResponse.getTitle());
                itemHolder.binding.descriptionText.setText(upcomingMediaResponse.getDescription());
                try {
                    ImageLoader.with(context).load(ApiUrls.mediaFilesHostUrl + upcomingMediaResponse.getPosterFileId())
                            .centerCrop().placeholder(R.drawable.no_profile).into(itemHolder.binding.posterImage);
                } catch (Exception e) {
                    // If building the poster request throws, the no_profile drawable is loaded
                    // instead.
                    ImageLoader.with(context).loadResource(R.drawable.no_profile)
                            .centerCrop().error(R.drawable.no_profile).into(itemHolder.binding.posterImage);
                }

                // Set on every bind so that a recycled view reports the media of its current row.
                holder.itemView.setOnClickListener(view -> addPosterClickListener.OnClicked(upcomingMediaResponse));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createViewHolder(parent, UpcomingSection.HEADER);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Both layouts are inflated on each call; only the one matching viewType ends up in the
        // returned holder.
        CardItemBaseBinding cardItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_item_base, parent, false);
        NameBindingBase nameBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.name_binding_base, parent, false);

        // HEADER and CUSTOM_HEADER share the name layout; every other type gets the card layout.
        if (viewType == UpcomingSection.HEADER || viewType == UpcomingSection.CUSTOM_HEADER)
            return new HeaderViewHolder(nameBindingBase);
        else
            return new ViewHolder(cardItemBaseBinding);
    }

    public interface AddPosterClickListener {
        void OnClicked(UpcomingMediaResponse upcomingMediaResponse);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardItemBaseBinding binding;

        public ViewHolder(CardItemBaseBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
            _binding.posterImage.setLayoutParams(ItemLayoutParams.create(_binding.getRoot().getContext()));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        NameBindingBase binding;

        HeaderViewHolder(NameBindingBase _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }
}
