/*
 * Lists downloaded titles as poster rows built with data binding, following the same pattern as
 * the episode list. onCreateViewHolder saves the parent's Context, and the ViewHolder constructor
 * uses it to set the badge card's layout parameters. onBindViewHolder loads the landscape poster,
 * binds the DownloadParentPojo and connects taps to the OnOptionClickListener given to the
 * constructor. Helpers that format genres, runtime and file size are made available to the row
 * through setPosterAdapter.
 */
package com.caldalia.au.nui2.downloadScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import com.caldalia.au.nui2.downloadScreen.pojos.MultiDeletePojo;

import app.databinding.DownloadItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import imageloader.ImageLoader;

import layoutparams.ItemLayoutParams;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadsPosterAdapter extends RecyclerView.Adapter<DownloadsPosterAdapter.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size, so the caller must keep this list in
     * step with the notifications it sends to the adapter.
     */
    private List<DownloadParentPojo> downloadParentPojoArrayList;
    private Context context;
    private final OnOptionClickListener onOptionClickListener;
    /**
     * getSelectedDataForDeletion returns this final reference directly, so every caller shares the
     * same instance.
     */
    private final ArrayList<MultiDeletePojo> multiDeletePojoArrayList = new ArrayList<>();
    private HashMap<String, MultiDeletePojo> multiDeletePojoHashMap = new HashMap<>();

    public DownloadsPosterAdapter(List<DownloadParentPojo> downloadParentPojoArrayList, OnOptionClickListener options) {
        this.downloadParentPojoArrayList = downloadParentPojoArrayList;
        this.onOptionClickListener = options;
    }

    public interface OnOptionClickListener {

        void onDeleteClicked(DownloadParentPojo downloadByGrouping, int pos);


        void onResumeClicked(DownloadParentPojo downloadChildPojo, int pos);

        void onCancelClicked(DownloadParentPojo downloadChildPojo, int pos);

        /**
         * isSingleMedia is read from the item when the click happens and passed along with it, so
         * implementations can branch on it without reading it again.
         */
        void onPosterClickListener(boolean isSingleMedia, DownloadParentPojo downloadParentPojo);

        void onPauseClicked(DownloadParentPojo downloadChildPojo, int pos);

    }

    @NonNull
    @Override
    public DownloadsPosterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the ViewHolder is built, because that holder's constructor reads this field.
        context = parent.getContext();
        DownloadItemBinding download_item = DataBindingUtil.inflate(LayoutInflater.from(context),
                 2131558530, parent, false);
        download_item.setPosterAdapter(this);
        return new DownloadsPosterAdapter.ViewHolder(download_item);
    }

    /**
     * The position is fixed when the row is bound and passed to the delete and cancel callbacks; a
     * row that moves keeps its old index until it is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull DownloadsPosterAdapter.ViewHolder holder, int position) {
        // Any exception thrown while binding is caught and ignored, so the row can keep what it
        // showed for its previous item.
        try {
            DownloadParentPojo downloadParentPojo = downloadParentPojoArrayList.get(position);

            // Unlike the episode rows, the poster request sets the disk cache strategy to NONE and
            // skips the memory cache.
            ImageLoader.with(context).load(downloadParentPojo.getParentLandscapePosterUrl()).applyDefaults().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(2131231648).into(holder.binding.posterImage);
            holder.binding.setDownload(downloadParentPojo);

            // The root and titleCard both open the item with its isSingleMedia flag, while
            // posterCard and thumbnail go to delete and cancel with the bound position.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionClickListener.onPosterClickListener(downloadParentPojo.isSingleMedia(), downloadParentPojo);
                }
            });

            holder.binding.titleCard.setOnClickListener(view -> {
                onOptionClickListener.onPosterClickListener(downloadParentPojo.isSingleMedia(), downloadParentPojo);
            });

            holder.binding.posterCard.setOnClickListener(view1 -> {
                onOptionClickListener.onDeleteClicked(downloadParentPojo, position);
            });

            holder.binding.thumbnail.setOnClickListener(view -> {
                onOptionClickListener.onCancelClicked(downloadParentPojo, position);
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return downloadParentPojoArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        DownloadItemBinding binding;

        public ViewHolder(@NonNull DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Needs context, which onCreateViewHolder assigns just before it constructs this
            // holder.
            binding.badgeCard.setLayoutParams(ItemLayoutParams.create(context));
        }
    }


    public ArrayList<MultiDeletePojo> getSelectedDataForDeletion() {
        return multiDeletePojoArrayList;
    }

    /**
     * The number is appended unchanged: "[\"Drama\"]" and 90 give "Drama | 90 min". The genres
     * themselves are joined with " , ", but they are joined to the time with " | ".
     */
    public String convertGenreListAndTimeToOneString(String genreString, int timeInSec) {
        String genreStringVal = convertGenresListToString(genreString);
        return genreStringVal + " | " + timeInSec + " min";
    }

    /**
     * Parses genreString with Gson as a JSON array of strings and joins the items with " , ", so
     * "[\"Drama\",\"Crime\"]" becomes "Drama , Crime". A null argument makes fromJson return null,
     * and the loop then throws NullPointerException.
     */
    public String convertGenresListToString(String genreString) {
        Type int_token = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> genreList = new Gson().fromJson(genreString, int_token);
        StringBuilder joined = new StringBuilder();
        for (String item : genreList) {
            // An empty first item leaves the builder empty, so the next item is appended with no
            // separator before it.
            if (joined.toString().equalsIgnoreCase("")) {
                joined.append(item);
            } else {
                joined.append(" , ").append(item);
            }
        }
        return joined.toString();
    }

    /**
     * Integer division rounds down to whole mebibytes: 3,200,000 bytes gives 3125, then 3, so the
     * result is "3 MB". Files under 1,048,576 bytes, and missing files, whose length is 0, read "0
     * MB". A null or empty path returns "".
     */
    public String getFileSize(String downloadedFilePath) {
        try {
            if (downloadedFilePath != null && !downloadedFilePath.equalsIgnoreCase("")) {
                File file = new File(downloadedFilePath);
                long file_size = file.length() / 1024 / 1024;
                return file_size + " MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
