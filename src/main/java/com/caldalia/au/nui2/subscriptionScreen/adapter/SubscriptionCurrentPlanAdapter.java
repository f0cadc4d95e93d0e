/*
 * Fills a card for each active subscription, reaching the package through the item's subscription
 * to show title, description, category code and prices. Start and end times are shown after
 * "Purchased On: " and "Expires On: ". Each uses the formatted value when AppUtils.formatDate
 * succeeds and the raw string when it throws. Every field after the title and description is set
 * in its own try block, so a missing category or date affects only its own text.
 * onCreateViewHolder records the parent's context, and loadFeatures inflates feature rows with
 * that context.
 */
package com.caldalia.au.nui2.subscriptionScreen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;

import java.util.List;

import app.databinding.FeatureItemBinding;
import app.databinding.SubscriptionCurrentPlanItemBinding;

public class SubscriptionCurrentPlanAdapter extends RecyclerView.Adapter<SubscriptionCurrentPlanAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference. getItemCount reports its size.
     */
    private List<ActiveSubscriptionsItem> activeSubscriptionsItemList;
    private AddPosterClickListener addPosterClickListener;

    public SubscriptionCurrentPlanAdapter(List<ActiveSubscriptionsItem> activeSubscriptionsItemList, AddPosterClickListener addPosterClickListener) {
        this.activeSubscriptionsItemList = activeSubscriptionsItemList;
        this.addPosterClickListener = addPosterClickListener;
    }

    @Override
    public int getItemCount() {
        return activeSubscriptionsItemList.size();
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActiveSubscriptionsItem activeSubscriptionsItem = activeSubscriptionsItemList.get(position);
        // Title and description are set outside any try, so the item, its subscription and its
        // package must be non-null here, or the bind throws.
        holder.binding.descriptionText.setText(activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getDescription());
        holder.binding.titleText.setText(activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getTitle());
        try {
            // Starts with the raw value so that, if formatting throws, the label still shows
            // "Purchased On: " followed by the unformatted string.
            String finalDate = activeSubscriptionsItem.getSubscription().getSubscriptionStartDateTime();
            try {
                // In the usual date-pattern letters, quoted 'at' is literal text, and hh with a
                // gives a 12-hour time with an AM/PM marker.
                finalDate = AppUtils.formatDate(activeSubscriptionsItem.getSubscription().getSubscriptionStartDateTime(),"dd MMM yyyy 'at' hh:mm a");
            }
            catch (Exception e){

            }

            holder.binding.purchasedOnText.setText("Purchased On: "+finalDate);
        }
        catch (Exception e){

        }
        try {
            // Same fallback as the start time: the raw end value is kept if formatting throws.
            String finalDate = activeSubscriptionsItem.getSubscription().getSubscriptionEndDateTime();
            try {
                finalDate = AppUtils.formatDate(activeSubscriptionsItem.getSubscription().getSubscriptionEndDateTime(),"dd MMM yyyy 'at' hh:mm a");
            }
            catch (Exception e){

            }
            holder.binding.expiresOnText.setText("Expires On: "+finalDate);
        }
        catch (Exception e){

        }
        try {
            // The base code's strike-through is in the same try, so a null category skips it along
            // with both code texts.
            holder.binding.currencyCodeText.setText("( "+activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getCategory().getCode()+" )");
            holder.binding.baseCurrencyCodeText.setText("( "+activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getCategory().getCode()+" )");
            holder.binding.baseCurrencyCodeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The symbol is joined to the listed price with no space. The long getter chain means
            // a null at any level leaves the field unchanged.
            holder.binding.listedPriceText.setText(activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getCategory().getCurrencySymbol()+activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getListedPrice());
        }
        catch (Exception e){

        }
        try {
            // Same chain as the listed price. setPaintFlags replaces the view's flags with
            // strike-through alone.
            holder.binding.basePriceText.setText(activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getCategory().getCurrencySymbol()+activeSubscriptionsItem.getSubscription().getSubscriptionPackage().getBasePrice());
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e){

        }

    }


    private void loadFeatures(String features, SubscriptionCurrentPlanItemBinding binding){
        // Inflates a feature row for at most the first two lines of the text
        try {
            // split takes the regex "\\n", which matches a newline. Trailing empty parts are
            // dropped, so "A\n" gives one part.
            String[] featuresSplitted = features.split("\\n");

            for (int i = 0; i < featuresSplitted.length; i++) {
                FeatureItemBinding featureItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131559030, null, false);
                featureItemBinding.featureText.setText(featuresSplitted[i]);

                // The check comes after the inflate, so indexes 0 and 1 are both handled before
                // the loop stops. For "A\nB\nC", rows are made for A and B only.
                if (i==1)
                    break;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for loadFeatures, which inflates rows with it. Each call overwrites it with the
        // current parent's context.
        context=parent.getContext();

        // attachToParent is false because RecyclerView adds the card itself.
        SubscriptionCurrentPlanItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558565, parent, false);

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SubscriptionCurrentPlanItemBinding binding;

        public ViewHolder(SubscriptionCurrentPlanItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }

    /**
     * Receives a single String value.
     */
    public interface AddPosterClickListener{
        void onClick(String poster);
    }
}
