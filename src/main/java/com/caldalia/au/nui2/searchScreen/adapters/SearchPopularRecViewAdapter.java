/*
 * Shows home-screen category media items as landscape tiles, with the image base URL and
 * placeholder chosen by screen name. onCreateViewHolder stores the parent's Context, which the
 * ViewHolder constructor uses for sizing and the click handler uses to start activities. Binding
 * loads the poster and attaches a click handler. That handler either opens the item's external URL
 * in another app or passes the item's title-year slug to the listener given in the constructor.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageLayoutBaseBinding;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.util.List;

public class SearchPopularRecViewAdapter extends RecyclerView.Adapter {

  private List<UICategoryMediaContent> uiCategoryMediaContentArrayList;
  private Context context;
  private AddPosterClickListener addPosterClickListener;
  private String screenName;



  public SearchPopularRecViewAdapter(List<UICategoryMediaContent> uiCategoryMediaContentList, String screenName, AddPosterClickListener
         addPosterClickListener) {

    this.uiCategoryMediaContentArrayList = uiCategoryMediaContentList;
    this.addPosterClickListener = addPosterClickListener;
    this.screenName = screenName;

  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    ImageLayoutBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.image_layout_base, parent, false);
    return new     ViewHolder(binding);
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
    onBindViewHolder((SearchPopularRecViewAdapter.ViewHolder) hold, position);
  }


  public void onBindViewHolder(SearchPopularRecViewAdapter.ViewHolder holder, int position) {
    UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);
    // This is the same for every item and only selects the placeholder resource for this screen;
    // the URL does not depend on it.
    String posterRatio = "LANDSCAPE";

    try {
      String imgUrl = AppUtils.getImageBaseUrl(this.screenName);
      int thumbnail = AppUtils.getPlaceholderRes(screenName,posterRatio);
      // The base URL depends on screenName, and the poster file id is appended directly to it. If
      // getPosters() is null, the exception is logged, no load is started, and the view is
      // cleared so it does not show an earlier item's image.
      ImageLoader.with(context).load(imgUrl + uiCategoryMediaContent.getPosters().getFileId()).centerCrop()
        .placeholder(thumbnail).into(holder.binding.imageView);

    } catch (Exception e) {
      e.printStackTrace();
      holder.binding.imageView.setImageDrawable(null);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Only items whose display type equals EXTERNAL_URL, ignoring case, fire a VIEW intent.
          // A null external URL is turned into an empty string before conversion to a Uri.
          if(uiCategoryMediaContent.getDisplayType()!=null && uiCategoryMediaContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
            Intent i = new Intent(Intent.ACTION_VIEW, AppUtils.toUri(uiCategoryMediaContent.getExternalUrl() !=
              null ? uiCategoryMediaContent.getExternalUrl():""));
            context.startActivity(i);
            // Returning here skips the listener, so an external item that opened successfully is
            // not also opened in-app.
            return;
          }
        }
        catch (Exception e ) {
          // If converting the URL or starting the activity throws, for example when no installed
          // app handles the intent, the trace is logged. Control then falls through to the
          // listener, so the click still opens the item in-app.
          e.printStackTrace();
        }
        addPosterClickListener.onClick(uiCategoryMediaContent.getTitleYearSlug());


      }
    });
  }

  @Override
  public int getItemCount() {
    return uiCategoryMediaContentArrayList.size();
  }

  public interface AddPosterClickListener {
    void onClick(String titleYearSlug);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    ImageLayoutBaseBinding binding;

    public ViewHolder(ImageLayoutBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // This reads the adapter's context field, which onCreateViewHolder sets just before calling
      // this constructor.
      binding.imageView.setLayoutParams(
        ItemLayoutParams.landscape(context));

    }

  }

}
