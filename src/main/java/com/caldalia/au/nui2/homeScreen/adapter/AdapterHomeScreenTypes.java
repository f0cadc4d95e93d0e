/*
 * Shows a list of home screen types as tappable title rows and reports the tapped row's display
 * title and canvas code to the listener given at construction. The adapter keeps the caller's list
 * by reference. Each row's title is set at bind time, while the click handler looks the item up
 * again when the row is tapped.
 */
package com.caldalia.au.nui2.homeScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.homeScreen.pojos.HomeScreenType;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.databinding.HomeScreenTypeItemBinding;

public class AdapterHomeScreenTypes extends RecyclerView.Adapter<AdapterHomeScreenTypes.ViewHolder> {

    private Context context;
    private final OnOptionClickListener listener;
    private final List<HomeScreenType> typeList;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);


    public AdapterHomeScreenTypes(List<HomeScreenType> typeList,OnOptionClickListener listener) {
        this.listener = listener;
        this.typeList = typeList;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return typeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeScreenTypeItemBinding binding = holder.binding;
        binding.titleView.setText(typeList.get(position).getDisplayTitle());
        // The item is read again at tap time from the holder's current position, so the listener
        // gets the item that this row shows then.
        binding.contentView.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or is waiting for layout after
            // a data change, so the tap is dropped instead of indexing the list with -1.
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClicked(typeList.get(current).getDisplayTitle(), typeList.get(current).getCanvasCode());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        HomeScreenTypeItemBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.home_screen_type_item, parent, false);
        return new ViewHolder(b);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the inflated views for one row; the same binding is reused each time the holder is
         * rebound to another position.
         */
        HomeScreenTypeItemBinding binding;

        public ViewHolder(HomeScreenTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the screen that owns the list; it is called once for each accepted tap, with
     * the display title and canvas code of the same item.
     */
    public interface OnOptionClickListener {

        void onItemClicked(String title, String code);
    }



}
