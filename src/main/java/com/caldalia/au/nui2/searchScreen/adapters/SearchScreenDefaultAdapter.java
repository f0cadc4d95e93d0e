/*
 * Lists search results as rounded landscape thumbnails with titles. onCreateViewHolder captures
 * the parent Context, which the ViewHolder constructor uses for sizing and the click handler uses
 * to start activities. Each bind does four things: it shows or hides a content overlay by
 * subscription tier, loads the poster from a screen-specific base URL, sets the title, and
 * attaches a click handler. That handler opens external URLs directly and passes every other item
 * to the OnPosterClickListener.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedThumbnailBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.ArrayList;

public class SearchScreenDefaultAdapter extends RecyclerView.Adapter {

  private ArrayList<SearchMediaResponse> searchMediaResponseArrayList;
  private OnPosterClickListener onPosterClickListener;
  private Context context;
  private String screenName;

  public SearchScreenDefaultAdapter(ArrayList<SearchMediaResponse> searchMediaResponseArrayList,
                                    String screenName, OnPosterClickListener onPosterClickListener) {
    this.searchMediaResponseArrayList = searchMediaResponseArrayList;
    this.onPosterClickListener = onPosterClickListener;
    this.screenName = screenName;
  }

  @Override
  public SearchScreenDefaultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
    context = parent.getContext();
    RoundedThumbnailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.rounded_thumbnail, parent, false);
    return new SearchScreenDefaultAdapter.ViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return searchMediaResponseArrayList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder((ViewHolder) holder, position);
  }

  public void onBindViewHolder(SearchScreenDefaultAdapter.ViewHolder holder, int position) {

    try {
      SearchMediaResponse searchMediaResponse = searchMediaResponseArrayList.get(position);

      try {
        // contentLayout is visible when AppUtils.hasPermittedTier accepts the item's permitted
        // tiers and gone otherwise. If that check throws, the trace is logged and the visibility
        // left by the holder's previous item remains.
        if(AppUtils.hasPermittedTier(searchMediaResponse.getSubscriptionTiersPermitted()))
          holder.binding.contentLayout.setVisibility(View.VISIBLE);
        else
          holder.binding.contentLayout.setVisibility(View.GONE);
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      // The ratio only selects the placeholder; the image URL does not depend on it.
      String posterRatio = "LANDSCAPE";
      String imgUrl = AppUtils.getImageBaseUrl(this.screenName);
      int thumbnail = AppUtils.getPlaceholderRes(screenName,posterRatio);
      // This runs outside the inner try. A failure here jumps to the outer catch, so the title and
      // click handler below are not updated for this bind.
      ImageLoader.with(context)
        .load(imgUrl + searchMediaResponse.getPosterFileUrl())
        .centerCrop()
        .placeholder(thumbnail)
        .into(holder.binding.thumbnailView);

      holder.binding.titleText.setText(searchMediaResponse.getTitle());
      holder.binding.getRoot().setOnClickListener(view -> {
        try {
          // Only EXTERNAL_URL items, compared ignoring case, fire a VIEW intent and return. A null
          // external URL becomes an empty string first.
          if(searchMediaResponse.getDisplayType()!=null && searchMediaResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
            Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(searchMediaResponse.getExternalUrl() !=
              null ? searchMediaResponse.getExternalUrl():""));
            context.startActivity(i);
            return;
          }
        } catch (Exception ignore) {

        }
        // This is reached for every non-external item, and also when converting the URL or
        // starting the activity throws, because that exception skips the return.
        onPosterClickListener.OnPosterClick(searchMediaResponse);
      });
    } catch (Exception ex) {
      // This catches failures such as an out-of-range position. The holder keeps whatever it
      // showed before.
      ex.printStackTrace();
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    RoundedThumbnailBinding binding;

    public ViewHolder(RoundedThumbnailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;

      // This reads the context field, which onCreateViewHolder sets just before calling this
      // constructor.
      binding.thumbnailView.setLayoutParams(
          ItemLayoutParams.defaultItem(context));
    }

  }


  public interface OnPosterClickListener {
    void OnPosterClick(SearchMediaResponse searchMediaResponse);
  }
}
