/*
 * Row model for the sectioned search list. type() returns HEADER, ITEM or CUSTOM_HEADER, and
 * sectionPosition() links each row to its header.
 */
package com.caldalia.au.nui2.searchScreen.adapters;

import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.List;

public interface SearchSection {

  int HEADER =0;

  int ITEM = 1;

  int CUSTOM_HEADER = 2;

  int type();

  List<SearchMediaResponse> getSearchMedia();

  int sectionPosition();

  String getCategoryTitle();

  public String getCategoryTitleBtPosition(int position);
}
