/*
 * Binds a SubscribeFragment's view fields to children of its inflated layout with ButterKnife, and
 * routes clicks on the redeem-code row to the fragment. The constructor finds each view by id and
 * writes it straight into the fragment's fields, so those fields must be visible to this class.
 * unbind later nulls the same fields and removes the click listener, so the fragment stops holding
 * views it no longer shows.
 */
package com.caldalia.au.NUI.SubscriptionScreen.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.au.R;
import com.caldalia.au.plugins.CustomProgressBar;

public class SubscribeFragment_ViewBinding implements Unbinder {

  private SubscribeFragment fragment;
  /**
   * Kept only so unbind can remove the click listener; it is null once unbinding has run.
   */
  private View redeemCodeView;


    public SubscribeFragment_ViewBinding(final SubscribeFragment fragment, View view) {
    this.fragment = fragment;

    // Required lookups throw as soon as an id is missing from the view tree, so a layout that
    // drops any of these ids fails here rather than later in use.
    fragment.llSubscriptionPackageCOntainer = Utils.findRequiredViewAsType(view,
        R.id.llSubscriptionPackageCOntainer, "field 'llSubscriptionPackageCOntainer'", LinearLayout.class);
    fragment.incSubscribtionActive = Utils.findRequiredView(view, R.id.incSubscribtionActive, "field 'incSubscribtionActive'");
    fragment.flifNotSubscribe = Utils.findRequiredViewAsType(view, R.id.flifNotSubscribe, "field 'flifNotSubscribe'",
            FrameLayout.class);
    fragment.flifSubscribe = Utils.findRequiredViewAsType(view, R.id.flifSubscribe, "field 'flifSubscribe'",
        FrameLayout.class);

    fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'",
        CustomProgressBar.class);

    // The row is looked up once as a plain View, then cast for the field and reused for the
    // listener; the description names both uses so an error message points at each.
    View redeemView = Utils.findRequiredView(view, R.id.rlRedeemCode, "field 'rlRedeemCode' and method 'setRlRedeemCode'");
    fragment.rlRedeemCode = Utils.castView(redeemView,
        R.id.rlRedeemCode, "field 'rlRedeemCode'", RelativeLayout.class);
    redeemCodeView = redeemView;
    // Debouncing ignores a click that follows another too closely, so a double tap does not call
    // setRlRedeemCode twice.
    redeemCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        fragment.setRlRedeemCode();
      }
    });
    fragment.tvOr = Utils.findRequiredViewAsType(view, R.id.tvOr, "field 'tvOr'", TextView.class);

    fragment.tvSubscriptionNote = Utils.findRequiredViewAsType(view, R.id.tvSubscriptionNote, "field 'tvSubscriptionNote'", TextView.class);

  }

  @Override public void unbind() {

    fragment.llSubscriptionPackageCOntainer = null;
    fragment.incSubscribtionActive = null;
    fragment.flifNotSubscribe = null;
    fragment.flifSubscribe = null;
    fragment.progressBar = null;
    fragment.rlRedeemCode = null;
    fragment.tvOr = null;
    fragment.tvSubscriptionNote = null;

    // The null check makes a second call to unbind skip the listener step.
    if (redeemCodeView != null){
      redeemCodeView.setOnClickListener(null);
      redeemCodeView = null;
    }
  }
}
