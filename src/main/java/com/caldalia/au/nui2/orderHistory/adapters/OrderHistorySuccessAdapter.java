/*
 * Renders each OrderHistoryModel of a list into a row of the success tab's RecyclerView and
 * reports row taps to a listener. The list is kept by reference, so its owner mutates it and
 * notifies the adapter, and getItemCount reads the current size. onCreateViewHolder inflates a row
 * through data binding. onBindViewHolder fills in the username, consumer id, package title, prices
 * and payment time. It also attaches a click handler that passes the row's position and model to
 * the listener supplied in the constructor or replaced through setOnPosterClickListener.
 */
package com.caldalia.au.nui2.orderHistory.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.orderHistory.pojos.OrderHistoryModel;

import java.util.ArrayList;

import app.databinding.ItemOrderHistorySuccessBinding;

public class OrderHistorySuccessAdapter extends RecyclerView.Adapter<OrderHistorySuccessAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy; its contents change under the adapter and
     * notifyDataSetChanged brings the rows up to date.
     */
    private ArrayList<OrderHistoryModel> orderHistoryModelArrayList;
    private Context context;

    /**
     * Read each time a row is clicked, so a replacement set after binding still receives later
     * clicks.
     */
    private OnSubscriptionClickListener onSubscriptionClickListener;

    public OrderHistorySuccessAdapter(ArrayList<OrderHistoryModel> orderHistoryModelArrayList, OnSubscriptionClickListener onSubscriptionClickListener) {
        this.orderHistoryModelArrayList = orderHistoryModelArrayList;
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }


    @Override
    public int getItemCount() {
        return orderHistoryModelArrayList.size();
    }

    public interface OnSubscriptionClickListener {
        void onSubscriptionItemClick(int position, OrderHistoryModel orderHistoryModel);
    }

    public void setOnPosterClickListener(OrderHistorySuccessAdapter.OnSubscriptionClickListener onSubscriptionClickListener) {
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemOrderHistorySuccessBinding binding;
        public ViewHolder(@NonNull ItemOrderHistorySuccessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Declared final so the click handler below can capture this exact model.
        final OrderHistoryModel orderHistoryModel = orderHistoryModelArrayList.get(position);
        // A null or empty username falls back to the text "N/A".
        if(orderHistoryModel.getUsername() != null && !orderHistoryModel.getUsername().equalsIgnoreCase("")) {
            holder.binding.usernameText.setText(orderHistoryModel.getUsername());
        }
        else {
            holder.binding.usernameText.setText("N/A");
        }
        holder.binding.consumerIdText.setText(orderHistoryModel.getConsumerId());
        holder.binding.packageTitleText.setText(orderHistoryModel.getSubscriptionPackageTitle());
        // Symbol, space, then the value's string form; for example, symbol "$" with a price of
        // 12.5 shows "$ 12.5".
        holder.binding.listedPriceText.setText(orderHistoryModel.getCurrencySymbol() +" "+ orderHistoryModel.getListedPrice().toString());
        holder.binding.amountText.setText(orderHistoryModel.getCurrencySymbol() + " " + orderHistoryModel.getAmount().toString());
        // Strike-through is ORed into the current paint flags, keeping the others; a recycled row
        // that already has it is unchanged.
        holder.binding.amountText.setPaintFlags(holder.binding.amountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Formats as day, short month and year, the literal "at", then a 12-hour time with AM/PM.
        String dateTime = AppUtils.formatDate(orderHistoryModel.getPaymentDateTime(),"dd MMM yyyy 'at' hh:mm a");
        holder.binding.dateText.setText(dateTime);
        // A new handler is set on every bind and replaces the one left from the row's earlier use,
        // so a click always reports the model now shown.
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field must be non-null by the time a click arrives; the position
                // passed is the one captured at bind time.
                onSubscriptionClickListener.onSubscriptionItemClick(position,orderHistoryModel);
            }
        });

    }

    @NonNull
    @Override
    public OrderHistorySuccessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent because the constructor takes no context.
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemOrderHistorySuccessBinding itemBinding = DataBindingUtil.inflate(inflater, 2131558545,parent,false);
        return new ViewHolder(itemBinding);
    }

}
