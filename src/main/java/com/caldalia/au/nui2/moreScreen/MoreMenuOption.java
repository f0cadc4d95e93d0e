/*
 * Builds one row of a menu from chained Builder settings. build() inflates the row, loads the
 * icon, applies the text, icon and arrow colours, and hides and disables rows marked secured when
 * AuthUtils finds no auth token. It wires a click that posts CloseSideMenuEvent and then calls the
 * listener, and adds the row to the container when that container is a LinearLayout,
 * RelativeLayout or FrameLayout. Because the login check runs once in build(), a row's visibility
 * does not follow later sign-ins.
 */
package com.caldalia.au.nui2.moreScreen;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AuthUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.CloseSideMenuEvent;

import com.bumptech.glide.Glide;

import app.databinding.MoreMenuOptionBinding;

/**
 * Holds a copy of a Builder's settings. The view itself is built and attached by Builder.build,
 * which returns this class.
 */
public class MoreMenuOption {

    private boolean isSecured = false;

    private int icon;
    private String title;
    private int textColor;
    private int iconColor;
    private int arrowColor;


    private Context context;
    private SetOnClickedListener listener;

    private View containerView;

    private boolean isApplyIconTint;


    /**
     * Copies the Builder's fields; isEnabled is not copied, because the click handler reads it
     * from the Builder itself.
     */
    public MoreMenuOption(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        icon = builder.icon;
        title = builder.title;
        isSecured = builder.isSecured;

        textColor = builder.textColor;
        iconColor = builder.iconColor;
        arrowColor = builder.arrowColor;

        containerView = builder.containerView;

        isApplyIconTint = builder.isApplyIconTint;
    }


    /**
     * Called on a click, after the side-menu close event has been posted.
     */
    public interface SetOnClickedListener {
        void onClicked();
    }


    public static class Builder {
        private int icon;
        private String title;
        private boolean isSecured = false;
        /**
         * Set by build() and read by the click lambda at click time; the lambda captures this
         * Builder, so calling build() again on the same Builder changes the enabled state of rows
         * built earlier.
         */
        private boolean isEnabled = true;
        /**
         * Defaults to true; when false, the icon keeps its own colours and only the text and arrow
         * are tinted.
         */
        private boolean isApplyIconTint = true;

        private SetOnClickedListener listener;

        private Context context;
        private View containerView;

        private int textColor;
        private int iconColor;
        private int arrowColor;

        public Builder(Context context, View containerView) {
            this.context = context;
            this.containerView = containerView;
            // All three colours start from the same integer, which build() passes to
            // ContextCompat.getColor, so it must be a colour resource id in this build; callers
            // can override each colour.
            this.textColor = 2131100457;
            this.iconColor = 2131100457;
            this.arrowColor = 2131100457;
        }

        /**
         * Every setter returns this so that calls can be chained before build().
         */
        public Builder isApplyIconTint(boolean isApplyIconTint) {
            this.isApplyIconTint = isApplyIconTint;
            return this;
        }

        public Builder isSecured(boolean secured) {
            this.isSecured = secured;
            return this;
        }

        public Builder setArrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setIconColor(int iconColor) {
            this.iconColor = iconColor;
            return this;
        }

        public Builder setOnClickListener(SetOnClickedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Inflates one option row and adds it to containerView, returning the option. The login check
         * happens only here, so options must be rebuilt to reflect a later login or logout.
         */
        public MoreMenuOption build() {
            MoreMenuOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.more_menu_option, null, false);

            // icon is a drawable resource id, loaded through Glide and center-cropped into the
            // row's image.
            Glide.with(context).load(icon).centerCrop().into(binding.iconImage);
            binding.titleText.setText(title);

            // Secured rows stay visible and clickable only while AuthUtils reports an auth token;
            // without one the row is GONE and its clicks are ignored.
            if (isSecured) {
                if (AuthUtils.hasAuthToken(context)) {
                    binding.getRoot().setAlpha(1f);
                    binding.getRoot().setVisibility(View.VISIBLE);
                    isEnabled = true;
                } else {
                    binding.getRoot().setVisibility(View.GONE);
                    binding.getRoot().setAlpha(0.2f);
                    isEnabled = false;
                }
            } else {
                binding.getRoot().setAlpha(1f);
            }

            binding.titleText.setTextColor(ContextCompat.getColor(context, textColor));
            if (isApplyIconTint) {
                binding.iconImage.setColorFilter(ContextCompat.getColor(context, iconColor));
            }
            binding.arrowImage.setColorFilter(ContextCompat.getColor(context, arrowColor));

            binding.getRoot().setOnClickListener(view -> {
                // Clicks on a disabled row do nothing; on an enabled row the side menu is asked to
                // close before the listener runs.
                if (isEnabled) {
                    EventBus.getDefault().post(new CloseSideMenuEvent());
                    listener.onClicked();
                }
            });

            // These three layout types do not extend one another, so at most one branch adds the
            // row; any other container type leaves the row unattached, although an option is still
            // returned.
            if (containerView instanceof LinearLayout) {
                ((LinearLayout) containerView).addView(binding.getRoot());
            }

            if (containerView instanceof RelativeLayout) {
                ((RelativeLayout) containerView).addView(binding.getRoot());
            }

            if (containerView instanceof FrameLayout) {
                ((FrameLayout) containerView).addView(binding.getRoot());
            }
            // The returned object holds a copy of the settings, not the inflated view.
            return new MoreMenuOption(this);
        }
    }
}
