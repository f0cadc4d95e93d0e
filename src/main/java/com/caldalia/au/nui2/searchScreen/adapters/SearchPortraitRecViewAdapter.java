/*
 * Shows search results as rounded portrait poster tiles. onCreateViewHolder stores the parent's
 * Context in a field and inflates rounded_image_base_2, and the ViewHolder constructor reads that
 * field to size the image with portrait layout params. Each bind loads the poster from the media
 * host prefix plus the item's poster path, with placeholder2 shown while it loads.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedImageBaseBinding2;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class SearchPortraitRecViewAdapter extends RecyclerView.Adapter {

  private ArrayList<SearchMediaResponse> searchMediaResponseArrayList;
  private Context context;
  private AddPosterClickListener addPosterClickListener;

  public SearchPortraitRecViewAdapter(ArrayList<SearchMediaResponse> searchMediaResponseArrayList, AddPosterClickListener addPosterClickListener) {
    this.searchMediaResponseArrayList = searchMediaResponseArrayList;
    this.addPosterClickListener = addPosterClickListener;
  }

  @Override
  public SearchPortraitRecViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // This is the only assignment of the context field. The ViewHolder constructor below and every
    // bind depend on it being set here first.
    context = parent.getContext();
    RoundedImageBaseBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.rounded_image_base_2, parent, false);
    return new SearchPortraitRecViewAdapter.ViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return searchMediaResponseArrayList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The framework calls this untyped overload, and the cast hands it to the typed overload.
    // Holders must come from this adapter's onCreateViewHolder.
    onBindViewHolder((SearchPortraitRecViewAdapter.ViewHolder) holder, position);
  }

  public void onBindViewHolder(SearchPortraitRecViewAdapter.ViewHolder holder, int position) {

    SearchMediaResponse searchMediaResponse = searchMediaResponseArrayList.get(position);

    try {
      // The prefix and path are concatenated directly with no separator added. A null path becomes
      // the text "null" in the URL.
      String imgUrl = ApiUrls.mediaFilesHostUrl + searchMediaResponse.getPosterFileUrl();
      ImageLoader.with(context)
        .load(imgUrl)
        .centerCrop()
        .placeholder(R.drawable.placeholder2)
        .into(holder.binding.roundedImage);
    } catch (Exception e) {
      // When building the request throws, placeholder2 itself is loaded into the view before the
      // trace is logged. This keeps a recycled holder from showing the previous item's poster.
      ImageLoader.with(context)
        .loadResource(R.drawable.placeholder2)
        .centerCrop()
        .placeholder(R.drawable.placeholder2)
        .into(holder.binding.roundedImage);
      e.printStackTrace();
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    RoundedImageBaseBinding2 binding;

    public ViewHolder(RoundedImageBaseBinding2 binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The portrait size is applied once per holder, so binds never change the image dimensions.
      binding.roundedImage.setLayoutParams(ItemLayoutParams.portrait(context));
    }

  }

  public interface AddPosterClickListener {
    void onClick(String titleYearSlug);
  }


}
