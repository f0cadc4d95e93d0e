/*
 * A pager adapter that turns each HomeTabPojo in a caller-supplied list into a fragment chosen by
 * its type, and reads page count and titles from the same list. The list reference is stored
 * rather than copied, so the caller's later changes show up here after notifyDataSetChanged.
 */
package com.caldalia.au.nui2.homeScreen.newHome;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.caldalia.au.nui2.homeScreen.newHome.atrangii.AtrangiiFragment;
import com.caldalia.au.nui2.homeScreen.newHome.flaunt.FlauntFragment;
import com.caldalia.au.nui2.homeScreen.newHome.imli.ImliFragment;
import com.caldalia.au.nui2.homeScreen.newHome.liveShows.LiveShowsFragment;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;

import java.util.ArrayList;

import app.databinding.TabsBinding;

class ViewPagerAdapter extends FragmentPagerAdapter {
    private TabsBinding binding;
    private ArrayList<HomeTabPojo> homeTabPojoArrayList;
    private Context context;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<HomeTabPojo> homeTabPojoArrayList, Context context, TabsBinding binding) {
        super(fm);
        this.homeTabPojoArrayList = homeTabPojoArrayList;
        this.binding = binding;
        this.context= context;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return homeTabPojoArrayList.size();
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
     * page's fragment is built once, and its DATA argument is the pojo as JSON at that moment.
     */
    @Override
    public Fragment getItem(int position) {
        // Matched case-insensitively against enum names, so "h_imli" selects ImliFragment.
        if(homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_ATRANGII.name())){
            Bundle bundle = new Bundle();
            bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
            Fragment fragment = new AtrangiiFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        else if(homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_IMLI.name())){
            Bundle bundle = new Bundle();
            bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
            Fragment fragment = new ImliFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        else if(homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_LIVE_SHOWS.name())){
            Bundle bundle = new Bundle();
            bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
            Fragment fragment = new LiveShowsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        else if(homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_FLAUNT.name())){
            Bundle bundle = new Bundle();
            bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
            Fragment fragment = new FlauntFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        else{
            // Every other type lands here, H_U99 and H_ULLU included, because this adapter has no
            // branch for them, unlike HomeNewFragment, which has an H_U99 case.
            Bundle bundle = new Bundle();
            bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
            Fragment fragment = new AtrangiiFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the same list entry, so a TabLayout linked to this pager shows the
        // pojo titles.
        return homeTabPojoArrayList.get(position).getTitle();
    }
}
