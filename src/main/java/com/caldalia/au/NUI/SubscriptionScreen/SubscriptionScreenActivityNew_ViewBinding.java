/*
 * Wires SubscriptionScreenActivityNew's views by resource id. The constructor assigns the title
 * and banner fields on the activity and attaches a debouncing click listener to the back button
 * that calls setBackBtn. unbind reverses this by clearing those fields and the listener. It may
 * run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.caldalia.au.NUI.SubscriptionScreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscriptionScreenActivityNew_ViewBinding implements Unbinder {
   private SubscriptionScreenActivityNew target;
   private View backButtonView;

   public SubscriptionScreenActivityNew_ViewBinding(final SubscriptionScreenActivityNew boundTarget, View view) {
      this.target = boundTarget;
      boundTarget.tvToolBarTitle = (TextView)Utils.findRequiredViewAsType(view, 2131363874, "field 'tvToolBarTitle'", TextView.class);
      boundTarget.WarningincMiniWindow12 = Utils.findRequiredView(view, 2131361842, "field 'WarningincMiniWindow12'");
      // The view parameter is reused to hold the back button; findRequiredView throws when the id
      // is absent from the layout.
      view = Utils.findRequiredView(view, 2131361968, "method 'setBackBtn'");
      this.backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clickedView) {
            boundTarget.setBackBtn();
         }
      });
   }

   public void unbind() {
      SubscriptionScreenActivityNew boundTarget = this.target;
      if (boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         boundTarget.tvToolBarTitle = null;
         boundTarget.WarningincMiniWindow12 = null;
         this.backButtonView.setOnClickListener((View.OnClickListener)null);
         this.backButtonView = null;
      }
   }
}
