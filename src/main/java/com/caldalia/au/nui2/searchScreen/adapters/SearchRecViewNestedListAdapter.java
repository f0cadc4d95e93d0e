/*
 * Fills one section's grid on the sectioned search screen, one poster tile per search result. The
 * poster URL is a base chosen by screen name plus the item's poster path. Taps either open the
 * item's external URL in another app or go to the OnPosterItemClickListener given in the
 * constructor. The Context captured in onCreateViewHolder is shared by the ViewHolder constructor,
 * image loading and activity starts.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchNestedListItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.List;

public class SearchRecViewNestedListAdapter extends
    RecyclerView.Adapter {

  private List<SearchMediaResponse> searchMediaResponseList;
  private OnPosterItemClickListener listener;
  private String screenName;
  private Context context;


  public SearchRecViewNestedListAdapter(List<SearchMediaResponse> searchMediaResponseList,
                                        String screenName, OnPosterItemClickListener listener) {
    this.searchMediaResponseList =  searchMediaResponseList;
    this.listener= listener;
    this.screenName = screenName;
  }


  @Override
  public int getItemCount() {
    return searchMediaResponseList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder((ViewHolder) holder, position);
  }

  public void onBindViewHolder(ViewHolder holder, int position) {
    // The outer try covers the whole bind, including fetching the item by position. Any failure
    // leaves the holder showing what it showed before.
    try {
      SearchMediaResponse searchMediaResponse = searchMediaResponseList.get(position);

      SearchNestedListItemBinding binding = holder.binding;
      try {
        String imgUrl = AppUtils.getImageBaseUrl(this.screenName);
        int thumbnail = AppUtils.getPlaceholderRes(screenName,"PORTRAIT");
        // No loading placeholder is set here. The screen's portrait placeholder appears only if
        // the load fails, and an exception while building the request is swallowed without
        // logging.
        ImageLoader.with(context)
          .load(imgUrl + searchMediaResponse.getPosterFileUrl())
          .error(thumbnail)
          .into(binding.posterImage);
      }
      catch (Exception e ) {

      }


      // The lambda captures this position's item. Rebinding a recycled holder replaces the handler
      // with one for the new item.
      holder.itemView.setOnClickListener(v->{
        try {
        if(searchMediaResponse.getDisplayType()!=null && searchMediaResponse.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
          try {
            Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(searchMediaResponse.getExternalUrl() !=
              null ? searchMediaResponse.getExternalUrl():""));
            // A failure to convert the URL or start the activity is swallowed, but the return
            // below still runs. An external item whose URL cannot be opened therefore does
            // nothing, and the listener is not called.
            context.startActivity(i);
          } catch (Exception ignore) {
          }
          return;
        }
        } catch (Exception ignore) {
        }
          // If no valid external URL found, trigger the internal listener
          listener.onClicked(searchMediaResponse);
      });




    } catch (Exception ex) {
      // This catches failures such as an out-of-range position, prints the trace and leaves the
      // holder unchanged.
      ex.printStackTrace();
    }

  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    SearchNestedListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.search_nested_list_item, parent, false);
    return new ViewHolder(binding);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    SearchNestedListItemBinding binding;

    public ViewHolder(SearchNestedListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The whole item layout is sized, not just the image, using the nested-list dimensions.
      binding.itemLayout.setLayoutParams(ItemLayoutParams.nestedList(context));

    }

  }


  public interface  OnPosterItemClickListener {
    void onClicked(SearchMediaResponse searchMediaResponse);
  }
}
