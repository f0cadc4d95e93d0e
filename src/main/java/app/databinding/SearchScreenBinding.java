/*
 * Binds a search screen with a back button, a search bar and edit text, a progress bar, a
 * no-results view and three layout-and-RecyclerView pairs for default, popular and result content.
 * The public constructor has mapBindings build a thirteen-slot array from the root and the twelve
 * ids in VIEW_IDS. The private constructor casts slots 1 to 12 into the public fields and keeps
 * slot 0 as the RelativeLayout root. No data expressions exist, so the dirty flag is the only
 * state invalidateAll and executeBindings touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalia.au.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the fragment_search_screen layout and holds the views its screen reads.
 */
public class SearchScreenBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each id's number is the slot the constructor reads for that field. For example,
        // popularRecyclerView maps to 7 and is cast from bindings[7] as a RecyclerView.
        VIEW_IDS.put(R.id.backButton, 1);
        VIEW_IDS.put(R.id.bannerContainer, 2);
        VIEW_IDS.put(R.id.defaultLayout, 3);
        VIEW_IDS.put(R.id.defaultRecyclerView, 4);
        VIEW_IDS.put(R.id.noResultsView, 5);
        VIEW_IDS.put(R.id.popularLayout, 6);
        VIEW_IDS.put(R.id.popularRecyclerView, 7);
        VIEW_IDS.put(R.id.progressBar, 8);
        VIEW_IDS.put(R.id.searchBarLayout, 9);
        VIEW_IDS.put(R.id.searchEditText, 10);
        VIEW_IDS.put(R.id.searchResultsLayout, 11);
        VIEW_IDS.put(R.id.searchResultsRecyclerView, 12);
    }

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final LinearLayout defaultLayout;

    @NonNull
    public final RecyclerView defaultRecyclerView;

    @NonNull
    public final RelativeLayout noResultsView;

    @NonNull
    public final LinearLayout popularLayout;

    @NonNull
    public final RecyclerView popularRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout searchBarLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final LinearLayout searchResultsLayout;

    @NonNull
    public final RecyclerView searchResultsRecyclerView;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public SearchScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at index 0 plus twelve ids numbered 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts must agree with the layout's widget types. backButton, for one, is read as a
        // MaterialButton, and a view of a different class at that id would throw
        // ClassCastException here.
        this.backButton = (MaterialButton) bindings[1];
        this.bannerContainer = (LinearLayout) bindings[2];
        this.defaultLayout = (LinearLayout) bindings[3];
        this.defaultRecyclerView = (RecyclerView) bindings[4];
        this.noResultsView = (RelativeLayout) bindings[5];
        this.popularLayout = (LinearLayout) bindings[6];
        this.popularRecyclerView = (RecyclerView) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        this.searchBarLayout = (RelativeLayout) bindings[9];
        this.searchEditText = (EditText) bindings[10];
        this.searchResultsLayout = (LinearLayout) bindings[11];
        this.searchResultsRecyclerView = (RecyclerView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag before setRootTag replaces whatever tag the layout put there
        // with this binding, so the binding can be looked up from the root later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
