/*
 * Binds subscription packages to silver-styled rows in a RecyclerView and passes taps to a
 * listener. The parent's Context is captured when holders are created and is later used by
 * onBindViewHolder for the subscribe label. A bind sets the title and the currency-prefixed
 * prices, and strikes through the base price. It then attaches click handlers to the buy button
 * and the row only for packages applicable to the user, and otherwise labels the row disabled.
 * Handlers read the current listener when tapped, so setOnPosterClickListener takes effect on rows
 * already bound.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;

import java.util.ArrayList;

import app.databinding.SilverPackageItemBinding;

public class UlluSilverSubscriptionPackageAdapter extends RecyclerView.Adapter<UlluSilverSubscriptionPackageAdapter.ViewHolder> {
    private OnSubscriptionClickListener onSubscriptionClickListener;
    /**
     * Filled by onCreateViewHolder, which always runs before the first bind of a holder, so the
     * context.getString call in binding has a value.
     */
    private Context context;
    /**
     * Held by reference from the constructor. Item count, binds and clicks all index into this
     * list, so it must be non-null.
     */
    private ArrayList<SubscriptionPackage> subscriptionPackages;

    public UlluSilverSubscriptionPackageAdapter(ArrayList<SubscriptionPackage> packages, OnSubscriptionClickListener onSubscriptionClickListener) {
        subscriptionPackages = packages;
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UlluSilverSubscriptionPackageAdapter.ViewHolder holder, final int position) {


        SubscriptionPackage sp = subscriptionPackages.get(position);


        holder.binding.title.setText(sp.getTitle());
        // Each price is the currency symbol followed by the raw value: a symbol "$" and a price 99
        // give "$99". They are skipped when getCategory() is null.
        if (sp.getCategory() != null) {
            holder.binding.listedPrice.setText(sp.getCategory().getCurrencySymbol() + sp.getListedPrice());
            holder.binding.basePrice.setText(sp.getCategory().getCurrencySymbol() + sp.getBasePrice());
        }
        // Applied on every bind. setPaintFlags leaves strike-through as the only paint flag on the
        // base price.
        holder.binding.basePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Non-applicable packages get no click handling, so tapping such a row has no effect.
        if (sp.isApplicableForUser()) {
            holder.binding.applyText.setText(context.getString(R.string.subscribe));

            holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSubscriptionClickListener != null) {
                        // The position is looked up at click time with getAdapterPosition, so the
                        // chosen package follows the row's present position rather than the one it
                        // was bound at.
                        SubscriptionPackage s = subscriptionPackages.get(holder.getAdapterPosition());
                        onSubscriptionClickListener.onSubscriptionItemClick(holder.getAdapterPosition(), s);
                    }
                }
            });
            // The whole row forwards taps exactly like the buy button.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSubscriptionClickListener != null) {
                        SubscriptionPackage s = subscriptionPackages.get(holder.getAdapterPosition());
                        onSubscriptionClickListener.onSubscriptionItemClick(holder.getAdapterPosition(), s);
                    }
                }
            });
        } else {
            // A literal label, unlike the resource-based subscribe text.
            holder.binding.applyText.setText("DISABLED");
            // Holders are recycled, so button and row listeners from an earlier applicable bind
            // are cleared here.
            holder.binding.buyButton.setOnClickListener(null);
            holder.binding.getRoot().setOnClickListener(null);
        }





    }


    @NonNull
    @Override
    public UlluSilverSubscriptionPackageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reassigned for each holder. All holders share one parent, so the value does not change.
        context = parent.getContext();
        SilverPackageItemBinding silverPackageItemBinding = DataBindingUtil.inflate(inflater, R.layout.silver_package_item, parent, false);
        return new UlluSilverSubscriptionPackageAdapter.ViewHolder(silverPackageItemBinding);
    }


    /**
     * A non-static inner holder that keeps the silver row binding for direct view access during
     * binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SilverPackageItemBinding binding;

        public ViewHolder(@NonNull SilverPackageItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Swaps in a new listener. Null is accepted, and taps are then dropped by the null checks in
     * the click handlers.
     */
    public void setOnPosterClickListener(OnSubscriptionClickListener onPosterClickListener) {
        this.onSubscriptionClickListener = onPosterClickListener;
    }

    /**
     * i carries the adapter position read when the tap happened.
     */
    public interface OnSubscriptionClickListener {
        void onSubscriptionItemClick(int i, SubscriptionPackage selectedSubscriptionPackage);
    }

}
