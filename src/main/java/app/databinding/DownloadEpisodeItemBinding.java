/*
 * Binds a DownloadChildPojo and a DownloadEpisodeAdapter to a download row. setItem, setAdapter
 * and property-change callbacks from the observed item set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose mask overlaps them. A completed download shows cardRoot, hides the progress views
 * and draws the thumbnail opaque, while an unfinished one does the opposite with a dimmed
 * thumbnail. The subtitle switches between an episode-only form and a season, episode and duration
 * form.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.caldalia.au.nui2.downloadScreen.adapters.DownloadEpisodeAdapter;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DownloadEpisodeItemBinding extends DownloadEpisodeBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 8 to 10 are filled by id lookup. Slots 0 to 7 come from binding tags in the
		// layout, which the constructor clears.
		sViewsWithIds.put(2131362255, 8);
		sViewsWithIds.put(2131362745, 9);
		sViewsWithIds.put(2131362706, 10);
	}

	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final TextView sizeText;
	@NonNull
	private final TextView titleText;

	public DownloadEpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
				sIncludes, sViewsWithIds));
	}

	/**
	 * Returns true when a property of the current item that some view reads changes, after setting
	 * that property's own dirty bit, which makes the framework schedule a rebind. Any other
	 * property id returns false and causes no work. Each id gets a distinct bit, so only the views
	 * reading that property are refreshed. For example, id 11 sets 0x40, which only the title mask
	 * 0x841 contains.
	 */
	private boolean onItemChanged(DownloadChildPojo item, int fieldId) {
		// This sets the same bit as setItem, so every item-dependent view is refreshed.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		if (fieldId == 2) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		if (fieldId == 21) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
				return true;
			}
		}
		if (fieldId == 11) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
				return true;
			}
		}
		if (fieldId == 22) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
				return true;
			}
		}
		if (fieldId == 10) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
				return true;
			}
		}
		if (fieldId == 7) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
				return true;
			}
		}
		if (fieldId == 9) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the item registered by setItem; the constructor's local field count of 1
		// provides that single slot.
		switch (localFieldId) {
			case 0:
				return onItemChanged((DownloadChildPojo) object, fieldId);
		}
		return false;
	}

	@Override
	public void setAdapter(@Nullable DownloadEpisodeAdapter adapter) {
		this.adapter = adapter;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setItem(@Nullable DownloadChildPojo item) {
		// updateRegistration moves the property listener for slot 0 from the previous item to this
		// one, so later changes to the item arrive through onFieldChange.
		updateRegistration(0, item);
		this.item = item;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copying and zeroing the flags under the lock lets bits set by other threads during this
		// pass survive for the next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Reading both variables into locals keeps one pass consistent even if a setter runs
		// meanwhile.
		DownloadChildPojo item = this.item;
		DownloadEpisodeAdapter adapter = this.adapter;
		int defaultEpisodeNumber = 0;
		String defaultSubtitle = null;
		float thumbnailAlpha = 0.0F;
		String episodeMediaUrl;
		String seasonNumber;
		boolean isSeasonZero;
		String episodeTitle;
		int completedVisibility;
		int itemProgress;
		int pendingVisibility;
		// each mask selects the dirty bits a value depends on
		if ((dirtyFlags & 0xff5L) != 0L) {
			// The URL is read only when the size mask 0xc05 is dirty, since only the size text
			// uses it.
			episodeMediaUrl = (dirtyFlags & 0xc05L) != 0L && item != null ? item.getEpisodeMediaUrl() : null;
			if ((dirtyFlags & 0x841L) != 0L && item != null) {
				episodeTitle = item.getEpisodeTitle();
			} else {
				episodeTitle = null;
			}
			long completedFlags = dirtyFlags & 0x811L;
			if (completedFlags != 0L) {
				boolean allDownloadCompleted;
				if (item != null) {
					allDownloadCompleted = item.isAllDownloadCompleted();
				} else {
					allDownloadCompleted = false;
				}
				if (completedFlags != 0L) {
					dirtyFlags |= allDownloadCompleted ? 565248L : 282624L;
				}
				// Visibility codes follow View: 0 is VISIBLE and 8 is GONE. A finished download
				// shows cardRoot, hides imageFirst and progressBar and draws the thumbnail at
				// alpha 1.0. Otherwise cardRoot is gone, the pending views show and the thumbnail
				// is dimmed to 0.2. A null item counts as not finished.
				completedVisibility = 8;
				if (allDownloadCompleted) {
					pendingVisibility = 8;
				} else {
					pendingVisibility = 0;
				}
				if (allDownloadCompleted) {
					completedVisibility = 0;
				}
				if (allDownloadCompleted) {
					thumbnailAlpha = 1.0F;
				} else {
					thumbnailAlpha = 0.2F;
				}
			} else {
				completedVisibility = 0;
				pendingVisibility = 0;
			}
			long seasonFlags = dirtyFlags & 0xb81L;
			if (seasonFlags != 0L) {
				if (item != null) {
					seasonNumber = item.getSeasonNumber();
				} else {
					seasonNumber = null;
				}
				if (seasonNumber != null) {
					// Only the text "0", compared ignoring case, selects the episode-only
					// subtitle; a null season number falls to the season form.
					isSeasonZero = seasonNumber.equalsIgnoreCase("0");
				} else {
					isSeasonZero = false;
				}
				if (seasonFlags != 0L) {
					// choose between the "Episode n" and the "S.. | E.." subtitle
					if (isSeasonZero) {
						// These bits exist only in the local copy, so the choice is remade on
						// every pass and never reaches mDirtyFlags.
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}
			} else {
				isSeasonZero = false;
				seasonNumber = null;
			}
			if ((dirtyFlags & 0x821L) != 0L && item != null) {
				itemProgress = item.getProgress();
			} else {
				itemProgress = 0;
			}
		} else {
			isSeasonZero = false;
			completedVisibility = 0;
			pendingVisibility = 0;
			itemProgress = 0;
			episodeMediaUrl = null;
			episodeTitle = null;
			seasonNumber = null;
			thumbnailAlpha = 0.0F;
		}
		long fileSizeFlags = dirtyFlags & 0xc05L;
		// The adapter resolves the size from the media URL; with no adapter the size text is set
		// to null.
		String adapterGetFileSize = fileSizeFlags != 0L && adapter != null ? adapter.getFileSize(episodeMediaUrl) : null;
		long seasonTextFlags = 0x10000L & dirtyFlags;
		int durationMinutes;
		String seasonEpisodePrefix;
		if (seasonTextFlags != 0L) {
			Double episodeDuration;
			if (item != null) {
				episodeDuration = item.getEpisodeDuration();
			} else {
				episodeDuration = null;
			}
			String seasonPrefix = "S" + seasonNumber;
			// intValue truncates, so a duration of 42.7 is shown as 42.
			durationMinutes = episodeDuration != null ? episodeDuration.intValue() : 0;
			seasonEpisodePrefix = seasonPrefix + " | E";
		} else {
			durationMinutes = 0;
			seasonEpisodePrefix = null;
		}
		String episodeText;
		String seasonEpisodeText;
		// 0x30000 covers both subtitle choices, so the episode number is read whenever either form
		// is needed; a null item uses 0.
		if ((0x30000L & dirtyFlags) != 0L) {
			int episodeNumber = item != null ? item.getEpisodeNumber() : defaultEpisodeNumber;
			episodeText = (0x20000L & dirtyFlags) != 0L ? "Episode " + episodeNumber : null;
			if (seasonTextFlags != 0L) {
				// Example: season 2, episode 5 and duration 42.7 build "S2 | E5 | 42 min", while
				// season 0 with episode 5 gives "Episode 5".
				String withEpisode = seasonEpisodePrefix + episodeNumber;
				String withSeparator = withEpisode + " | ";
				String withDuration = withSeparator + durationMinutes;
				seasonEpisodeText = withDuration + " min";
			} else {
				seasonEpisodeText = null;
			}
		} else {
			seasonEpisodeText = null;
			episodeText = null;
		}
		long subtitleFlags = 0xb81L & dirtyFlags;
		// When subtitleFlags is clear this value is unused, because the view update below is
		// guarded by the same mask.
		String subtitle = subtitleFlags != 0L ? isSeasonZero ? episodeText : seasonEpisodeText : defaultSubtitle;
		if ((dirtyFlags & 0x811L) != 0L) {
			this.cardRoot.setVisibility(completedVisibility);
			this.imageFirst.setVisibility(pendingVisibility);
			this.progressBar.setVisibility(pendingVisibility);
			// setAlpha exists only from API 11, so older platforms keep the layout's alpha.
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.thumbnailView.setAlpha(thumbnailAlpha);
			}
		}
		if ((dirtyFlags & 0x841L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, episodeTitle);
		}
		if (fileSizeFlags != 0L) {
			TextViewBindingAdapter.setText(this.sizeText, adapterGetFileSize);
		}
		if ((dirtyFlags & 0x821L) != 0L) {
			this.progressBar.setProgress(itemProgress);
		}
		if (subtitleFlags != 0L) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x800 is part of every update mask (0x841, 0x821, 0x811, 0xc05 and 0xb81), so a full
			// invalidation refreshes all bound views.
			mDirtyFlags = 2048;
		}

		requestRebind();
	}

	// dirty flag
	private long mDirtyFlags = -1;

	/**
	 * The -1 initializer of mDirtyFlags runs after the super constructor but before this body, so
	 * invalidateAll below replaces it with 0x800. bindings[9] may be null, matching the Nullable
	 * contentLayout field.
	 */
	private DownloadEpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (CardView) bindings[7],
				(CardView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[10],
				(RoundedImageView) bindings[1], (RelativeLayout) bindings[9], (CircularProgressIndicator) bindings[2],
				(TextView) bindings[5]);
		// Every tag-indexed view, slots 0 to 7, has its tag cleared; the id-mapped slots 8 to 10
		// are left as they are.
		this.cardRoot.setTag(null);
		this.imageFirst.setTag(null);
		this.thumbnailView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[4];
		this.titleText.setTag(null);
		this.sizeText = (TextView) bindings[6];
		this.sizeText.setTag(null);
		this.progressBar.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
