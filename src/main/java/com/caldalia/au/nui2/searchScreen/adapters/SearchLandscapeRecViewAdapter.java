/*
 * Shows search results as landscape image tiles in a RecyclerView. onCreateViewHolder stores the
 * parent's Context in a field and inflates avatar_container_base. The ViewHolder constructor reads
 * that field to size the image, so the field must be set first. onBindViewHolder loads each item's
 * poster from the media host prefix plus its poster path, with the landscape placeholder shown
 * while loading.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvatarContainerBaseBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class SearchLandscapeRecViewAdapter extends RecyclerView.Adapter {

  private ArrayList<SearchMediaResponse> searchMediaResponseArrayList;
  private Context context;
  private AddPosterClickListener addPosterClickListener;

  public SearchLandscapeRecViewAdapter(ArrayList<SearchMediaResponse> searchMediaResponseArrayList, AddPosterClickListener addPosterClickListener) {
    this.searchMediaResponseArrayList = searchMediaResponseArrayList;
    this.addPosterClickListener = addPosterClickListener;
  }

  @Override
  public int getItemCount() {
    return searchMediaResponseArrayList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The framework calls this untyped overload, and the cast routes it to the typed overload
    // below. Every holder passed here must therefore come from this adapter's onCreateViewHolder.
    onBindViewHolder((ViewHolder) holder, position);
  }

  public void onBindViewHolder(SearchLandscapeRecViewAdapter.ViewHolder holder, int position) {

    SearchMediaResponse searchMediaResponse = searchMediaResponseArrayList.get(position);

    try {
      // The host prefix and the poster path are joined with no separator inserted. A null path is
      // appended as the text "null" rather than throwing.
      String imgUrl = ApiUrls.mediaFilesHostUrl + searchMediaResponse.getPosterFileUrl();
      ImageLoader.with(context)
        .load(imgUrl)
        .centerCrop()
        .placeholder(R.drawable.landscape_placeholder)
        .into(holder.binding.avatarImage);
    } catch (Exception e) {
      // If building the request throws, the trace is logged and the landscape placeholder resource
      // is loaded as the image itself, so the tile shows a placeholder rather than a recycled
      // item's image.
      e.printStackTrace();
      ImageLoader.with(context)
        .loadResource( R.drawable.landscape_placeholder)
        .centerCrop()
        .placeholder(R.drawable.landscape_placeholder)
        .into(holder.binding.avatarImage);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  @Override
  public SearchLandscapeRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // This is the only place the context field is assigned. Both the ViewHolder constructor and
    // every later bind read it.
    context = parent.getContext();
    AvatarContainerBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.avatar_container_base, parent, false);
    return new SearchLandscapeRecViewAdapter.ViewHolder(binding);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    AvatarContainerBaseBinding binding;

    public ViewHolder(AvatarContainerBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Sizing happens once per holder, not on every bind, using the landscape item dimensions for
      // the stored context.
      binding.avatarImage.setLayoutParams(ItemLayoutParams.landscape(context));
    }

  }

  public interface AddPosterClickListener {
    void onClick(String titleYearSlug);
  }


}
