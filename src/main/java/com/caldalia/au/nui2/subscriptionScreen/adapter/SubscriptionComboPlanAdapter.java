/*
 * Binds combo subscription packages to summary cards, following the same steps as
 * SubscriptionBasePlanAdapter with a different card layout. Each card shows title, description,
 * listed and base prices with the currency symbol, and the category code. For applicable packages,
 * the buy button, the purchase layout and the card root all forward the package to the listener.
 * For other packages, the button reads "Disabled" and all three handlers are removed. Price and
 * code fields are each filled in their own try block, so one failure does not stop the rest, and
 * the base price is shown struck through only when it is higher than the listed price.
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

import java.util.List;

import app.databinding.SummaryCardBinding;

public class SubscriptionComboPlanAdapter extends RecyclerView.Adapter<SubscriptionComboPlanAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference. getItemCount and onBindViewHolder read it directly.
     */
    private List<SubscriptionPackage> subscriptionPackageList;
    /**
     * Must be non-null for purchase-layout and root taps, which call it without a null check or
     * try.
     */
    private AddSubscriptionClickListener addSubscriptionClickListener;

    public SubscriptionComboPlanAdapter(List<SubscriptionPackage> subscriptionPackageList, AddSubscriptionClickListener addSubscriptionClickListener) {
        this.subscriptionPackageList = subscriptionPackageList;
        this.addSubscriptionClickListener = addSubscriptionClickListener;
    }

    @Override
    public int getItemCount() {
        return subscriptionPackageList.size();
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionPackage subscriptionPackage = subscriptionPackageList.get(position);
        holder.binding.descriptionText.setText(subscriptionPackage.getDescription());
        holder.binding.titleText.setText(subscriptionPackage.getTitle());


        // This line runs outside any try, so it is skipped when the category is null. The
        // guarded line further down sets the same text again.
        if (subscriptionPackage.getCategory() != null)
            holder.binding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getListedPrice());

        // Both branches reset enabled state, clickability, label and every listener, because a
        // recycled card may last have shown a package with the other applicability.
        if (subscriptionPackage.isApplicableForUser()){
            holder.binding.buyButton.setEnabled(true);
            holder.binding.buyButton.setClickable(true);
            holder.binding.buyButton.setText("Buy");
            holder.binding.purchaseLayout.setEnabled(true);
            holder.binding.purchaseLayout.setClickable(true);
            holder.binding.buyButton.setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An exception thrown by the listener is caught here for the buy button.
                        // The same exception from the purchase-layout or root handler is not
                        // caught.
                        addSubscriptionClickListener.onClick(subscriptionPackage);
                    }
                    catch (Exception e){

                    }
                }
            }
            );
            holder.binding.purchaseLayout.setOnClickListener(
                    (view)->{
                        // Applicability is read again at tap time, so the callback runs only if
                        // the package's flag is still true when tapped.
                        if (subscriptionPackage.isApplicableForUser()) {
                            addSubscriptionClickListener.onClick(subscriptionPackage);
                        }
                    }
            );
            holder.binding.getRoot().setOnClickListener(
                    (view)->{
                        if (subscriptionPackage.isApplicableForUser()) {
                            addSubscriptionClickListener.onClick(subscriptionPackage);
                        }
                    }
            );

        }
        else {
            holder.binding.buyButton.setEnabled(false);
            holder.binding.buyButton.setClickable(false);
            holder.binding.buyButton.setText("Disabled");
            holder.binding.purchaseLayout.setEnabled(false);
            holder.binding.purchaseLayout.setClickable(false);
            // Removing the root listener keeps a card that was once applicable from still
            // forwarding taps after it is rebound to a package that does not apply.
            holder.binding.getRoot().setOnClickListener(null);
            holder.binding.buyButton.setOnClickListener(null);
            holder.binding.purchaseLayout.setOnClickListener(null);

        }
        try {
            // With a null category this throws before setText, so the listed price stays as the
            // holder last had it.
            holder.binding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getListedPrice());

        }
        catch (Exception e){

        }
        try {
            // Joins the symbol and the number with no space, so "$" and 20 give "$20".
            // setPaintFlags then replaces the view's flags with the strike-through alone.
            holder.binding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getBasePrice());
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){

        }
        try {
            // Both code fields read "( code )". A null category prints a stack trace and leaves
            // both unchanged.
            holder.binding.currencyCodeText.setText("( "+subscriptionPackage.getCategory().getCode()+" )");
            holder.binding.baseCurrencyCodeText.setText("( "+subscriptionPackage.getCategory().getCode()+" )");
        }
        catch (Exception e){
         e.printStackTrace();
        }
        try {
            // In its own try, so the code's strike-through is applied even when the try above
            // fails.
            holder.binding.baseCurrencyCodeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){

        }
        try {

            // With base 80 and listed 80, the base price is hidden but keeps its space. With base
            // 120 and listed 80, it shows. Setting both cases explicitly matters for recycled
            // cards.
            if (subscriptionPackage.getBasePrice()<=subscriptionPackage.getListedPrice())
                holder.binding.basePriceText.setVisibility(View.INVISIBLE);
            else
                holder.binding.basePriceText.setVisibility(View.VISIBLE);
        }
        catch (Exception e){

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();

        // RecyclerView attaches the row, so attachToParent stays false while the parent still
        // supplies layout params.
        SummaryCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558564, parent, false);

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SummaryCardBinding binding;

        public ViewHolder(SummaryCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    /**
     * Gets the package bound to the card that was tapped.
     */
    public interface AddSubscriptionClickListener{
        void onClick(SubscriptionPackage subscriptionPackage);
    }
}
