/*
 * Shows downloaded episodes as RecyclerView rows built with data binding, and passes taps on each
 * row to the OnOptionClickListener given to the constructor. onCreateViewHolder stores the
 * parent's Context in a field before it builds each ViewHolder; the holder's constructor and
 * onBindViewHolder both read that field. The public helpers turn a JSON genre list, a runtime and
 * a file path into display text.
 */
package com.caldalia.au.nui2.downloadScreen.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import com.caldalia.au.nui2.downloadScreen.pojos.MultiDeletePojo;

import app.databinding.DownloadEpisodeBinding;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadEpisodeAdapter extends RecyclerView.Adapter<DownloadEpisodeAdapter.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size directly, so changes made by the caller
     * appear only after the caller notifies the adapter.
     */
    private List<DownloadChildPojo> downloadparentpojoarraylist;
    private OnOptionClickListener onOptionClickListener;
    private Context context;
    /**
     * getSelectedDataForDeletion returns this field itself, so callers share this same list
     * instance rather than a copy.
     */
    private ArrayList<MultiDeletePojo> multiDeletePojoArrayList = new ArrayList<>();
    private HashMap<String, MultiDeletePojo> multiDeletePojoHashMap = new HashMap<>();

    public DownloadEpisodeAdapter(List<DownloadChildPojo> downloadparentpojoarraylist, OnOptionClickListener options) {
        this.downloadparentpojoarraylist = downloadparentpojoarraylist;
        this.onOptionClickListener = options;
    }

    public interface OnOptionClickListener {
        void onResumeClicked(DownloadChildPojo downloadChildPojo, int pos);

        void onCancelClicked(DownloadChildPojo downloadChildPojo, int pos);

        void onDeleteClicked(DownloadChildPojo downloadChildPojo, int pos);

        void onPauseClicked(DownloadChildPojo downloadChildPojo, int pos);

        void onPosterClickListener(DownloadChildPojo downloadChildPojo);

    }

    @NonNull
    @Override
    public DownloadEpisodeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before the ViewHolder below is constructed, because that constructor passes
        // this context to ItemLayoutParams.create.
        context = parent.getContext();
        DownloadEpisodeBinding download_item = DataBindingUtil.inflate(LayoutInflater.from(context),
                 2131558528, parent, false);
        // Hands this adapter to the binding, so the layout's expressions can reach its public
        // formatting helpers.
        download_item.setAdapter(this);
        return new DownloadEpisodeAdapter.ViewHolder(download_item);
    }

    /**
     * The position is captured when the row is bound and passed to the cancel and delete
     * callbacks, so a row that moves without being rebound still reports its old index.
     */
    @Override
    public void onBindViewHolder(@NonNull DownloadEpisodeAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Any exception thrown while binding is caught and ignored, so the row can keep content
        // from the item it showed before.
        try {
            DownloadChildPojo downloadChildPojo = downloadparentpojoarraylist.get(position);

            ImageLoader.with(context).load(downloadChildPojo.getPortraitPosterUrl()).applyDefaults().placeholder(2131231648).into(holder.binding.thumbnailView);

            holder.binding.setItem(downloadChildPojo);

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the row's root reports only the item; the imageFirst and cardRoot
                    // listeners below report cancel and delete together with the bound position.
                    onOptionClickListener.onPosterClickListener(downloadChildPojo);
                }
            });


            holder.binding.imageFirst.setOnClickListener(view1 -> {
                onOptionClickListener.onCancelClicked(downloadChildPojo, position);
            });

            holder.binding.cardRoot.setOnClickListener(view1 -> {
                onOptionClickListener.onDeleteClicked(downloadChildPojo, position);
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return downloadparentpojoarraylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inflated in onCreateViewHolder; onBindViewHolder sets the item and the click listeners
         * on it.
         */
        DownloadEpisodeBinding binding;

        public ViewHolder(@NonNull DownloadEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the adapter's context field, which onCreateViewHolder sets just before it
            // constructs this holder.
            binding.cardSecond.setLayoutParams(ItemLayoutParams.create(context));

        }
    }


    public ArrayList<MultiDeletePojo> getSelectedDataForDeletion() {
        return multiDeletePojoArrayList;
    }

    /**
     * The number is appended as given: genres "[\"Drama\",\"Crime\"]" and time 42 give "Drama |
     * Crime | 42 min".
     */
    public String convertGenreListAndTimeToOneString(String genreString, int time) {
        String genres = convertGenresListToString(genreString);
        return genres + " | " + time + " min";
    }

    /**
     * Parses genreString with Gson as a JSON array of strings and joins the items with " | ". A
     * null string makes fromJson return null, and the loop then throws NullPointerException.
     */
    public String convertGenresListToString(String genreString) {
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> genreList = new Gson().fromJson(genreString, listType);
        StringBuilder joined = new StringBuilder();
        for (String genre : genreList) {
            // The separator depends on whether the builder is still empty, so an empty first genre
            // causes the next genre to be appended with no separator before it.
            if (joined.toString().equalsIgnoreCase("")) {
                joined.append(genre);
            } else {
                joined.append(" | ").append(genre);
            }
        }
        return joined.toString();
    }

    /**
     * Integer division rounds down to whole mebibytes: 5,500,000 bytes gives 5371, then 5, so the
     * result is "5 MB". Files under 1,048,576 bytes, and missing files, whose length is 0, read "0
     * MB". A null or empty path returns "".
     */
    public String getFileSize(String filePath) {
        try {
            if (filePath != null && !filePath.equalsIgnoreCase("")) {
                File file = new File(filePath);
                return file.length() / 1024 / 1024 + " MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
