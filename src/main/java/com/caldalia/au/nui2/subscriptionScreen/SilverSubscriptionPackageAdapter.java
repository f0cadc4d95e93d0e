/*
 * Binds subscription packages to rows that show the title, the listed price and a struck-through
 * base price, and forwards taps to an OnSubscriptionClickListener. Only packages applicable to the
 * user get click handlers; other packages show DISABLED and have their handlers removed. The
 * context used for strings is captured when view holders are created and used later when rows are
 * bound.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PairRowTwoBindingBase;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import java.util.ArrayList;

public class SilverSubscriptionPackageAdapter extends RecyclerView.Adapter<SilverSubscriptionPackageAdapter.ViewHolder> {

    /**
     * This is set in onCreateViewHolder, which runs for a holder before it is bound, so
     * onBindViewHolder can use it.
     */
    private Context context;
    /**
     * The caller's list is used directly, and getItemCount and the click handlers read it at the
     * time they run.
     */
    private ArrayList<SubscriptionPackage> subscriptionPackages;
    private OnSubscriptionClickListener onSubscriptionClickListener;

    public SilverSubscriptionPackageAdapter(ArrayList<SubscriptionPackage> subscriptionPackages, OnSubscriptionClickListener onSubscriptionClickListener) {
        this.subscriptionPackages = subscriptionPackages;
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SubscriptionPackage sp = subscriptionPackages.get(position);
        holder.binding.statusText.setText(sp.getTitle());
        // The prices are skipped when the package has no category.
        if (sp.getCategory() != null) {
            holder.binding.subtitleText.setText(sp.getCategory().getCurrencySymbol() + sp.getListedPrice());
            holder.binding.titleText.setText(sp.getCategory().getCurrencySymbol() + sp.getBasePrice());
        }
        // titleText holds the base price and is struck through on every bind, whether or not a
        // category is present.
        holder.binding.titleText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (sp.isApplicableForUser()) {
            holder.binding.valueText.setText(context.getString(2131951761));
            holder.binding.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at tap time, so one set later through
                    // setOnPosterClickListener is still used. The position comes from
                    // getAdapterPosition rather than the bound position, so it still matches after
                    // items move.
                    if (onSubscriptionClickListener != null) {
                        SubscriptionPackage sp = subscriptionPackages.get(holder.getAdapterPosition());
                        onSubscriptionClickListener.onSubscriptionItemClick(holder.getAdapterPosition(), sp);
                    }
                }
            });

            // The row and the footer share the same handler, so a tap on either selects the
            // package.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSubscriptionClickListener != null) {
                        SubscriptionPackage sp = subscriptionPackages.get(holder.getAdapterPosition());
                        onSubscriptionClickListener.onSubscriptionItemClick(holder.getAdapterPosition(), sp);
                    }
                }
            });
        } else {
            holder.binding.valueText.setText("DISABLED");
            // Holders are recycled, so footer and row listeners from an earlier applicable bind
            // are cleared here.
            holder.binding.footerLayout.setOnClickListener(null);
            holder.binding.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        PairRowTwoBindingBase itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558560, parent, false);
        return new ViewHolder(itemBinding);
    }

    /**
     * Replaces the listener given to the constructor; passing null makes taps do nothing, because
     * each handler checks it.
     */
    public void setOnPosterClickListener(OnSubscriptionClickListener clickListener) {
        onSubscriptionClickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PairRowTwoBindingBase binding;

        public ViewHolder(PairRowTwoBindingBase itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Receives the adapter position at tap time and the package at that position.
     */
    public interface OnSubscriptionClickListener {
        void onSubscriptionItemClick(int position, SubscriptionPackage subscriptionPackage);
    }
}
