/*
 * Shows support issue categories as RecyclerView rows, each with the model's title and an icon
 * loaded through ImageLoader. The list given to the constructor is kept by reference, so the owner
 * can refill it and call notifyDataSetChanged to update the rows. onCreateViewHolder stores the
 * parent's Context, which onBindViewHolder later needs for the image load. Row taps hand the
 * tapped model to the OnOptionClickListener passed in at construction.
 */
package com.caldalia.au.nui2.supportScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSupportIssueCategoryBinding;

import com.caldalia.au.nui2.supportScreen.models.SupportIssuesCategoryModel;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class SupportIssueCategoryAdapter extends RecyclerView.Adapter<SupportIssueCategoryAdapter.ViewHolder> {
    private final ArrayList<SupportIssuesCategoryModel> supportIssuesCategoryModelArrayList;
    private OnOptionClickListener listener;
    /**
     * Set in onCreateViewHolder rather than in the constructor. RecyclerView creates a holder
     * before it binds one, so this is non-null by the time onBindViewHolder loads an image.
     */
    private Context context;

    public SupportIssueCategoryAdapter(ArrayList<SupportIssuesCategoryModel> supportIssuesCategoryModelArrayList, OnOptionClickListener listener) {
        this.supportIssuesCategoryModelArrayList = supportIssuesCategoryModelArrayList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return supportIssuesCategoryModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SupportIssueCategoryAdapter.ViewHolder holder, int position) {
        SupportIssuesCategoryModel supportIssuesCategoryModel = supportIssuesCategoryModelArrayList.get(position);

        holder.binding.titleText.setText(supportIssuesCategoryModel.getTitle());

        ImageLoader.with(context)
                .load(supportIssuesCategoryModel.getIcon())
                .into(holder.binding.iconImage);

        // The lambda captures this row's model, so a recycled view rebound to another position
        // gets a new listener that points at its new item.
        holder.binding.getRoot().setOnClickListener(view -> {
            listener.onIssueClicked(supportIssuesCategoryModel);
        });

    }

    @NonNull
    @Override
    public SupportIssueCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context = parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemSupportIssueCategoryBinding binding = DataBindingUtil.inflate(layoutInflater, 2131558566, parent, false);
        return new SupportIssueCategoryAdapter.ViewHolder(binding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSupportIssueCategoryBinding binding;

        public ViewHolder(ItemSupportIssueCategoryBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }

    public interface OnOptionClickListener {
        void onIssueClicked(SupportIssuesCategoryModel supportIssuesCategoryModel);
    }
}
