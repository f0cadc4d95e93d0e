/*
 * Header row for the sectioned search list. It holds a section number and a title and reports type
 * HEADER. It returns the same title for any position asked, and returns null for its media list.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.List;

public class SearchSectionHeader implements SearchSection {

  private int section;
  private String title;

  public SearchSectionHeader(int section, String title) {
    this.section = section;
    this.title = title;
  }


  public String getCategoryTitle() {
    return title;
  }

  public String getCategoryTitleBtPosition(int position){
    return title;
  }

  @Override
  public int sectionPosition() {
    return section;
  }

  @Override
  public List<SearchMediaResponse> getSearchMedia() {
    return null;
  }

  @Override
  public int type() {
    return SearchSection.HEADER;
  }
}
