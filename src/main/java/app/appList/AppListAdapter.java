/*
 * Feeds a list of AppItem entries into a RecyclerView, one row per entry, each row inflated from
 * single_app_layout and filled with the item's name and icon. The adapter holds the list reference
 * it was given, so getItemCount and bindItem read whatever that list holds when the RecyclerView
 * asks. A tap on a row is passed to the ItemClickListener together with the row's view and the
 * position it was bound at.
 */
package app.appList;

import com.caldalia.au.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listener.ItemClickListener;
import app.model.AppItem;

public class AppListAdapter extends RecyclerView.Adapter
{
    private ArrayList<AppItem> apps;
    private ItemClickListener listener;

    public AppListAdapter(ArrayList<AppItem> apps,ItemClickListener listener)
    {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_app_layout,parent,false);
        return new AppViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder in this adapter only ever creates
        // AppViewHolder instances.
        bindItem((AppViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void bindItem(AppViewHolder holder,int position)
    {
        AppItem item = apps.get(position);
        holder.nameView.setText(item.getName());
        holder.iconView.setImageDrawable(item.getIcon());
        // A new click listener is set on every bind and replaces the one from the holder's
        // previous position, so a recycled row reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                listener.onItemClick(holder.itemView,position);
            }
        });
    }

    public class AppViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameView;
        public ImageView iconView;

        public AppViewHolder(View itemView)
        {
            super(itemView);
            // The inflated layout must contain views with ids txtAppName and imgAppIcon; if it
            // does not, findViewById returns null and bindItem throws when it sets text or the
            // image.
            this.nameView = itemView.findViewById(R.id.txtAppName);
            this.iconView = itemView.findViewById(R.id.imgAppIcon);
        }
    }

}
