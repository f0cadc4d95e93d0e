/*
 * Shows a RecyclerView list of category entries, each row inflated from the category_item layout
 * through data binding and showing only the entry's title. The adapter keeps the caller's list by
 * reference, so getItemCount and onBindViewHolder read it directly each time. onCreateViewHolder
 * stores the parent's context in a field on every call before inflating the row.
 */
package com.caldalia.au.nui2.homeScreen.newHome.flaunt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

import app.databinding.CategoryItemBinding;

public class FlauntCategoryAdapter extends RecyclerView.Adapter<FlauntCategoryAdapter.ViewHolder> {


    public interface AddPosterClickListener {
        void onClick(String slug);
    }

    /**
     * Shared with the caller, not copied, so any change to it must be followed by a RecyclerView
     * notify call for rows to match.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the inflated row's bound views so binding a position only needs to set values on
         * them.
         */
        CategoryItemBinding binding;

        public ViewHolder(CategoryItemBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context context;
    private AddPosterClickListener addPosterClickListener;

    public FlauntCategoryAdapter(ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList, AddPosterClickListener addPosterClickListener) {
        this.uiCategoryMediaContentArrayList = uiCategoryMediaContentArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return uiCategoryMediaContentArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UICategoryMediaContent uiCategoryMediaContent = uiCategoryMediaContentArrayList.get(position);

        // If setting the title throws, the trace is printed and a recycled row keeps whatever
        // title it showed before.
        try {
            holder.binding.title.setText(uiCategoryMediaContent.getTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on each view holder creation with the context of the RecyclerView being
        // filled.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the returned row to its parent itself.
        CategoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.category_item, parent, false);
        return new ViewHolder(binding);
    }
}
