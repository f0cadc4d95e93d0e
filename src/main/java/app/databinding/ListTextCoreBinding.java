package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views that the layout_player_screen_season_with_horizontal_scroll_view layout hands to its subclass; the screens read them by these names.
 */
public abstract class ListTextCoreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    protected ListTextCoreBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
