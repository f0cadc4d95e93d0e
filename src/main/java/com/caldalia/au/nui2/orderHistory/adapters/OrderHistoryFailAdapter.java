/*
 * Renders each OrderHistoryModel of a list into a row of the fail tab's RecyclerView. The list is
 * kept by reference, so the fragment that owns it can clear and refill it and then call
 * notifyDataSetChanged; getItemCount always reads the current size. onCreateViewHolder inflates a
 * row through data binding and wraps it in a ViewHolder. onBindViewHolder then fills that row's
 * username, consumer id, package title, prices and formatted payment time from the model at the
 * given position.
 */
package com.caldalia.au.nui2.orderHistory.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.orderHistory.pojos.OrderHistoryModel;

import java.util.ArrayList;

import app.databinding.ItemOrderHistoryFailBinding;

public class OrderHistoryFailAdapter extends RecyclerView.Adapter<OrderHistoryFailAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself rather than a copy, so changes made by the
     * owner appear once the adapter is notified.
     */
    private ArrayList<OrderHistoryModel> orderHistoryModelArrayList;
    /**
     * Set from the parent view in onCreateViewHolder; it stays null until the first row is
     * created.
     */
    private Context context;

    private OnSubscriptionClickListener onSubscriptionClickListener;

    public OrderHistoryFailAdapter(ArrayList<OrderHistoryModel> orderHistoryModelArrayList, OnSubscriptionClickListener onSubscriptionClickListener) {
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

    public void setOnPosterClickListener(OrderHistoryFailAdapter.OnSubscriptionClickListener onSubscriptionClickListener) {
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemOrderHistoryFailBinding binding;
        public ViewHolder(@NonNull ItemOrderHistoryFailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderHistoryModel model = orderHistoryModelArrayList.get(position);
        // A null or empty username is shown as "N/A" instead of a blank field.
        if (model.getUsername() != null && !model.getUsername().equalsIgnoreCase("")) {
            holder.binding.usernameText.setText(model.getUsername());
        } else {
            holder.binding.usernameText.setText("N/A");
        }
        holder.binding.consumerIdText.setText(model.getConsumerId());
        holder.binding.packageTitleText.setText(model.getSubscriptionPackageTitle());
        // The price text is the currency symbol, a space and the price, so a symbol "$" and a
        // price of 9.99 give "$ 9.99".
        holder.binding.listedPriceText.setText(model.getCurrencySymbol() +" "+ model.getListedPrice().toString());
        holder.binding.amountText.setText(model.getCurrencySymbol() + " " + model.getAmount().toString());
        // The strike-through bit is ORed into the existing paint flags, so other flags are kept,
        // and adding it again on a recycled row changes nothing.
        holder.binding.amountText.setPaintFlags(holder.binding.amountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Produces a two-digit day, abbreviated month and four-digit year, then the literal word
        // "at", then a 12-hour time with an AM/PM marker.
        String dateTime = AppUtils.formatDate(model.getPaymentDateTime(),"dd MMM yyyy 'at' hh:mm a");
        holder.binding.dateText.setText(dateTime);

    }

    @NonNull
    @Override
    public OrderHistoryFailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent because this adapter is constructed without one.
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
         ItemOrderHistoryFailBinding itemBinding = DataBindingUtil.inflate(inflater, 2131558544,parent,false);
        return new ViewHolder(itemBinding);
    }

}
