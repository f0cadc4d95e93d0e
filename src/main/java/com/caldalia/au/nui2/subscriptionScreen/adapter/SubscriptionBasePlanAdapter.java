/*
 * Binds subscription packages to cards showing title, description, listed and base prices, and the
 * category code. For packages that apply to the user, the button is enabled and reads "Buy", and a
 * tap on the button, the purchase layout or the card root passes the package to the constructor's
 * listener. Other packages get a disabled "Disabled" button, and all three handlers are cleared.
 * Each price and code field is filled in its own try block, so a failure in one, such as a null
 * category, does not stop the rest. The base price is struck through and shown only when it is
 * higher than the listed price.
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

import app.databinding.ActionCardBinding;

public class SubscriptionBasePlanAdapter extends RecyclerView.Adapter<SubscriptionBasePlanAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference. The adapter reads it but never changes it.
     */
    private List<SubscriptionPackage> subscriptionPackageList;
    /**
     * Must be non-null for taps on the purchase layout and the root, which call it with no check.
     * Only the buy button's call sits inside a try.
     */
    private AddSubscriptionClickListener addSubscriptionClickListener;

    public SubscriptionBasePlanAdapter(List<SubscriptionPackage> subscriptionPackageList, AddSubscriptionClickListener addSubscriptionClickListener) {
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

        // Each branch sets enabled state, clickability, label and all three listeners, because
        // holders are recycled. A card last bound to an applicable package would otherwise keep
        // that package's handlers.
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
                                // The package is captured at this bind rather than looked up by
                                // position. This stays correct because every bind replaces the
                                // listeners.
                                addSubscriptionClickListener.onClick(subscriptionPackage);
                            }
                            catch (Exception e){

                            }
                        }
                    }
            );
            holder.binding.purchaseLayout.setOnClickListener(
                    (view)->{
                        // Applicability is checked again at tap time. Since this handler is only
                        // set in the applicable branch, the check matters only if the package's
                        // flag changes after binding.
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
            holder.binding.getRoot().setOnClickListener(null);
            holder.binding.buyButton.setOnClickListener(null);
            holder.binding.purchaseLayout.setOnClickListener(null);
        }

        try {
            // The symbol is joined to the number with no space. If the category is null this
            // throws before setText, and the field keeps whatever the holder last showed.
            String currencySymbol = subscriptionPackage.getCategory().getCurrencySymbol();
            holder.binding.listedPriceText.setText(currencySymbol+subscriptionPackage.getListedPrice());
        }
        catch (Exception e){

        }
        try {
            holder.binding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getBasePrice());
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){

        }
        try {
            // The code is wrapped as "( " + code + " )", so "USD" shows as "( USD )".
            holder.binding.currencyCodeText.setText("( "+subscriptionPackage.getCategory().getCode()+" )");
            holder.binding.baseCurrencyCodeText.setText("( "+subscriptionPackage.getCategory().getCode()+" )");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Kept apart from the try above, so the strike-through still applies when the category
            // lookup fails.
            holder.binding.baseCurrencyCodeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){

        }
        try {

            // For example, base 100 and listed 100 gives INVISIBLE, while base 150 and listed 100
            // shows the struck-through 150. INVISIBLE keeps the text's space in the layout, unlike
            // GONE. The else branch is needed so a recycled card shows the base price again.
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

        // Inflated without attaching, because RecyclerView adds the card to the list itself.
        ActionCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558563, parent, false);

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ActionCardBinding binding;

        public ViewHolder(ActionCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    /**
     * Gets the tapped package itself rather than its position.
     */
    public interface AddSubscriptionClickListener{
        void onClick(SubscriptionPackage subscriptionPackage);
    }
}
