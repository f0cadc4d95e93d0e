/*
 * Shows subscription packages as rows with a title, a listed price and a struck-through base
 * price, each price prefixed by the category's currency symbol. The list and listener come in
 * through the constructor, and the listener can be replaced later through the setter.
 * onCreateViewHolder stores the parent's context, and onBindViewHolder uses it to look up the
 * action label for packages that apply to the user. Packages that do not apply get a fixed
 * "DISABLED" label and no click handlers.
 */
package com.caldalia.au.nui2.subscriptionScreen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import java.util.ArrayList;

import app.databinding.PairRowBindingBase;

public class GoldSubscriptionPackageAdapter extends RecyclerView.Adapter<GoldSubscriptionPackageAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent view. onBindViewHolder reads it only to resolve
     * the action label.
     */
    private Context context;

    /**
     * Held by reference, since the constructor only assigns it. getItemCount reports its size, so
     * changes to it need the matching notify call before the list redraws.
     */
    private ArrayList<SubscriptionPackage> subscriptionPackages;

    private OnSubscriptionClickListener onSubscriptionClickListener;

    public GoldSubscriptionPackageAdapter(ArrayList<SubscriptionPackage> subscriptionPackages, OnSubscriptionClickListener onSubscriptionClickListener) {
        this.subscriptionPackages = subscriptionPackages;
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    /**
     * The click handlers read this field on each click instead of capturing it, so a new listener
     * also gets clicks from rows already on screen, and null silences them.
     */
    public void setOnPosterClickListener(OnSubscriptionClickListener onSubscriptionClickListener) {
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }





    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SubscriptionPackage subscriptionPackage = subscriptionPackages.get(position);

        // Each price joins the symbol and the number with no space, so "$" and 9 give "$9". If the
        // category is null, the throw ends this block early and later fields in it keep their
        // earlier values.
        try {
            holder.binding.titleText.setText(subscriptionPackage.getTitle());
            holder.binding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getListedPrice());
            holder.binding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getBasePrice());
            // setPaintFlags replaces the view's paint flags with this single flag.
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){

        }



        try {

            // This check runs again on every bind, so both branches set the label and both
            // listeners. Otherwise a recycled holder would keep the handlers of the package it
            // showed before.
            if (subscriptionPackage.isApplicableForUser()){
                holder.binding.actionText.setText(context.getString(2131951761));
                holder.binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSubscriptionClickListener!=null){
                            // The position is read from the holder at click time rather than
                            // captured at bind time, so the package still matches the row if items
                            // were inserted or removed.
                            SubscriptionPackage clickedPackage = subscriptionPackages.get(holder.getAdapterPosition());
                            onSubscriptionClickListener.onSubscriptionItemClick(holder.getAdapterPosition(),clickedPackage);
                        }
                    }
                });
                // The buy button fires the same callback as the whole row, so either tap reports
                // the same position and package.
                holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSubscriptionClickListener!=null){
                            SubscriptionPackage clickedPackage = subscriptionPackages.get(holder.getAdapterPosition());
                            onSubscriptionClickListener.onSubscriptionItemClick(holder.getAdapterPosition(),clickedPackage);
                        }
                    }
                });
            }
            else {
                holder.binding.actionText.setText("DISABLED");
                holder.binding.container.setOnClickListener(null);
                holder.binding.buyButton.setOnClickListener(null);
            }
        }
        catch (Exception e){

        }



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();

        // attachToParent is false because RecyclerView adds the row itself. Passing the parent
        // still gives the row its layout params.
        PairRowBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558531, parent, false);

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PairRowBindingBase binding;

        public ViewHolder(PairRowBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    /**
     * Gets the adapter position and the package at that position when an applicable row or its buy
     * button is tapped.
     */
    public interface OnSubscriptionClickListener{
        void onSubscriptionItemClick(int position, SubscriptionPackage subscriptionPackage);
    }
}
