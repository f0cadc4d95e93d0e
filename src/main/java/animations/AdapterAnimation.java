package animations;

import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView adapter and fades its rows in as they first appear. The rows of the first
 * screen wait for the initial delay ({@link #setInitialDelayMillis}) and then come in one after
 * another; rows that appear later, while scrolling, fade in at once. Set this wrapper on the
 * RecyclerView in place of the wrapped adapter; the wrapped adapter's changes pass through.
 */
public class AdapterAnimation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final long FADE_DURATION_MILLIS = 300;
    private static final long STAGGER_MILLIS = 100;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private long initialDelayMillis;
    private long firstAnimationTime = -1;
    private int firstScreenCount;
    private int lastAnimatedPosition = -1;

    @SuppressWarnings("unchecked")
    public AdapterAnimation(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        super.setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    /** How long the first screen of rows waits before fading in. */
    public void setInitialDelayMillis(long initialDelayMillis) {
        this.initialDelayMillis = initialDelayMillis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            animate(holder, startOffset());
        }
    }

    private long startOffset() {
        long now = SystemClock.uptimeMillis();
        if (firstAnimationTime < 0) {
            firstAnimationTime = now;
        }
        long elapsed = now - firstAnimationTime;
        if (elapsed >= initialDelayMillis) {
            return 0;
        }
        // Still laying out the first screen: wait out the delay, one row after another.
        return initialDelayMillis - elapsed + STAGGER_MILLIS * firstScreenCount++;
    }

    private static void animate(RecyclerView.ViewHolder holder, long startOffset) {
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION_MILLIS);
        fadeIn.setStartOffset(startOffset);
        fadeIn.setFillBefore(true);
        holder.itemView.startAnimation(fadeIn);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
        adapter.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }
}
