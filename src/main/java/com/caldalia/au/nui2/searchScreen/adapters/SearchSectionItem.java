/*
 * Item row for the sectioned search list, carrying the media list that SearchScreenAdapter shows
 * as a nested grid. It reports type ITEM and returns its stored section number for the header
 * lookup. It has no title, so both title getters return null.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.List;

public class SearchSectionItem implements SearchSection {

  private List<SearchMediaResponse> searchMediaResponse;
  private int section;

  public SearchSectionItem( int section, List<SearchMediaResponse> searchMediaResponse) {
    this.section = section;
    this.searchMediaResponse = searchMediaResponse;
  }

  @Override
  public List<SearchMediaResponse> getSearchMedia() {
    return searchMediaResponse;
  }

  public String getCategoryTitle() {
    return null;
  }

  public String getCategoryTitleBtPosition(int position){
    return null;
  }

  @Override
  public int sectionPosition() {
    return section;
  }

  @Override
  public int type() {
    return SearchSection.ITEM;
  }
}
