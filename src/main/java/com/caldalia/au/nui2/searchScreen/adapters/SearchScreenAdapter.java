/*
 * Builds the sectioned search results screen as a flat list of SearchSection rows, mixing category
 * header rows and item rows. It sits on a sticky-header adapter base that pins the current
 * section's header while scrolling. Each row's type() picks its view type. Header rows show a
 * normalised category title, and each item row hosts its own three-column grid RecyclerView fed by
 * SearchRecViewNestedListAdapter. Poster clicks inside any grid are forwarded unchanged to the
 * OnPosterClickListener from the constructor. The Context captured in onCreateViewHolder is reused
 * for each grid's layout manager.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerBinding2;
import app.databinding.SearchHeaderItemBinding;

import com.caldalia.au.R;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaWithCategory;

import java.util.ArrayList;
import java.util.List;

public class SearchScreenAdapter extends com.shuhart.stickyheader.StickyAdapter {

  /**
   * Only onBindHeaderViewHolder reads this list, to title the pinned header.
   */
  private final ArrayList<SearchMediaWithCategory> searchMediaWithCategoryArrayList;
  /**
   * Holds one entry per adapter position. Each entry's type, title, media list and section number
   * drive item count, view types, binding and header lookup.
   */
  private final ArrayList<SearchSection> sectionArrayList;
  private Context context;
  private final OnPosterClickListener onPosterClickListener;
  private String screenName;

  public SearchScreenAdapter(ArrayList<SearchSection> sectionArrayList,
                             ArrayList<SearchMediaWithCategory> searchMediaWithCategoryArrayList,
                             String screenName,
                             OnPosterClickListener listener) {
    this.sectionArrayList = sectionArrayList;
    this.searchMediaWithCategoryArrayList = searchMediaWithCategoryArrayList;
    this.onPosterClickListener = listener;
    this.screenName = screenName;


  }


 // if canvas code is DEFAULT it shall be "Feel" as title, the string shall be lower case
  private String getTitleFromCanvasCode(String canvasCode) {
    // The title starts as "Others" so a null code still yields a title. For example, null gives
    // "others", "NEW_RELEASES" gives "new releases", and "sci-fi" gives "sci fi".
    String title = "Others";
    try {
      if (canvasCode != null) {
        title = canvasCode;
      }
      if(title!=null && title.equalsIgnoreCase("DEFAULT")) {
        title = "Feel";
      }
    }
    catch (Exception e) {

    }

    try {
      title= title.replace("_"," ");
      title= title.replace("-"," ");
    }
    catch (Exception e) {

    }
    // The no-argument toLowerCase() uses the device's default locale.
    return title.toLowerCase();
  }

  @Override
  public int getHeaderPositionForItem(int i) {
    // For row i, this returns the section number stored on that row. The sticky-header base uses
    // the returned value as the position of the header to pin, so each row's section value has to
    // match its header's index in sectionArrayList.
    return sectionArrayList.get(i).sectionPosition();
  }



  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    // createViewHolder calls onCreateViewHolder with HEADER, so the pinned header is inflated
    // exactly like in-list headers.
    return createViewHolder(parent, SearchSection.HEADER);
  }



  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    try {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
      SearchHeaderItemBinding binding = headerViewHolder.binding;
      // The title is read from searchMediaWithCategoryArrayList at index i, not from
      // sectionArrayList. Any exception, such as an index beyond that list, is ignored, and the
      // header keeps its previous text.
      String canvasCode = searchMediaWithCategoryArrayList.get(i).getCategoryTitle();
      binding.headerText.setText(getTitleFromCanvasCode(canvasCode));
    }
    catch (Exception e ) {

    }

  }

  @Override
  public int getItemViewType(int position) {
    // This returns HEADER (0), ITEM (1) or CUSTOM_HEADER (2), and onCreateViewHolder maps those
    // values to holder classes.
    return sectionArrayList.get(position).type();
  }

  @Override
  public int getItemCount() {
    return sectionArrayList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Only HEADER and ITEM are bound here. A CUSTOM_HEADER row gets a header holder from
    // onCreateViewHolder, but its text is not set in this method.
    int type = sectionArrayList.get(position).type();
    if(type==SearchSection.HEADER){
      try {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        SearchHeaderItemBinding binding = headerViewHolder.binding;
        binding.headerText.setText(getTitleFromCanvasCode(sectionArrayList.get(position).getCategoryTitle()));
     } catch (Exception ignore) {
      }
    } else if(type==SearchSection.ITEM) {
      // The cast assumes ITEM rows always receive the nested-grid holder, which onCreateViewHolder
      // guarantees for view type 1.
      ViewHolder itemHolder = (ViewHolder) viewHolder;
      RecyclerBinding2 binding = itemHolder.binding;
      try {
        // removing margins from the recyclerView
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.mainList.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0); // left, top, right, bottom
        binding.mainList.setLayoutParams(layoutParams);
      }catch (Exception ignore) {

      }

      try {
        // This list is null for header rows, but this branch only runs for ITEM rows.
        List<SearchMediaResponse> mediaResponseList = sectionArrayList.get(position).getSearchMedia();
        RecyclerView recyclerView = binding.mainList;
        // create nested list screen Adapter
        SearchRecViewNestedListAdapter nestedListAdapter = new SearchRecViewNestedListAdapter(
          mediaResponseList,this.screenName,
          new SearchRecViewNestedListAdapter.OnPosterItemClickListener() {
            @Override
            public void onClicked(SearchMediaResponse searchMediaResponse) {
              // The clicked item is passed on unchanged. External-URL items are handled inside the
              // nested adapter and return before reaching this point.
              onPosterClickListener.OnPosterClick(searchMediaResponse);
            }
          }
        );
        // set span 3
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // A new adapter and layout manager are created on every bind, so a recycled item row shows
        // the grid for its new position.
        recyclerView.setAdapter(nestedListAdapter);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    // Both bindings are inflated on every call, and the one not matching viewType is discarded.
    RecyclerBinding2 binding1 = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.recycler_binding, parent, false);
    SearchHeaderItemBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.search_header_item, parent, false);
    // 0 is HEADER and 2 is CUSTOM_HEADER, so both get a header holder. Any other value, including
    // ITEM, gets a nested-grid row.
    if (viewType == 0 || viewType == 2) {
      return new HeaderViewHolder(binding2);
    } else {
      return new ViewHolder(binding1);
    }
  }



  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    SearchHeaderItemBinding binding;

    HeaderViewHolder(SearchHeaderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

  }


  public static class ViewHolder extends RecyclerView.ViewHolder {

    RecyclerBinding2 binding;

    public ViewHolder(RecyclerBinding2 binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

  }


  public interface OnPosterClickListener {
    void OnPosterClick(SearchMediaResponse searchMediaResponse);
  }
}
