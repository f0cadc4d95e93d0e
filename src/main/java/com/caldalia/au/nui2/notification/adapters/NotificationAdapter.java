/*
 * Shows a list of NotificationPojo rows in a RecyclerView, binding each title and body into an
 * inflated notification_item layout and passing the tapped item to the listener. The list is the
 * caller's own object, held by reference, so clearing, removing or inserting here changes it for
 * the caller too. The Context is captured only when a view holder is created, and removeItem needs
 * it to reach the ObjectBox store, so removal works only after at least one row has been inflated.
 */
package com.caldalia.au.nui2.notification.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.application.Application;
import com.caldalia.au.nui2.notification.pojos.NotificationPojo;

import app.databinding.NotificationItemBinding;

import io.objectbox.BoxStore;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context context;
    /**
     * The same list object passed to the constructor and returned by getData; it is never
     * replaced.
     */
    private List<NotificationPojo> NotificationPojoArrayList;
    private AddPosterClickListener addPosterClickListener;
    BoxStore boxStore;

    public NotificationAdapter(List<NotificationPojo> statusPojoArrayList, AddPosterClickListener addPosterClickListener) {
        NotificationPojoArrayList = statusPojoArrayList;
        this.addPosterClickListener = addPosterClickListener;
    }

    public List<NotificationPojo> getData() {
        return NotificationPojoArrayList;
    }

    @Override
    public int getItemCount() {
        return NotificationPojoArrayList.size();
    }

    public void refreshList() {
        NotificationPojoArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Deletes in two places: from the shown list by index and from the ObjectBox box by the
     * entity's id. restoreItem puts the item back only in the list, not in the box. An
     * out-of-range position throws before the store is touched.
     */
    public void removeItem(int position, NotificationPojo notificationPojo) {
        NotificationPojoArrayList.remove(position);
        boxStore = ((Application) context.getApplicationContext()).getBoxStore();
        boxStore.boxFor(NotificationPojo.class).remove(notificationPojo);
        notifyItemRemoved(position);
    }

    public void restoreItem(NotificationPojo item, int position) {
        NotificationPojoArrayList.add(position, item);
        notifyItemInserted(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // The click listener captures this row's item, so rebinding a recycled holder replaces
            // it with a listener for the new item.
            NotificationPojo notificationPojo = NotificationPojoArrayList.get(position);
            try {
                holder.binding.titleText.setText(notificationPojo.getTitle());
                holder.binding.bodyText.setText(notificationPojo.getBody());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPosterClickListener.OnClicked(notificationPojo);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept here for later use by removeItem.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        NotificationItemBinding notificationItemBinding =
                DataBindingUtil
                        .inflate(inflater, R.layout.notification_item, parent, false);
        return new ViewHolder(notificationItemBinding);
    }

    public interface AddPosterClickListener {
        void OnClicked(NotificationPojo posterPojo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        NotificationItemBinding binding;


        public ViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.getRoot());
            binding = notificationItemBinding;

        }
    }
}
