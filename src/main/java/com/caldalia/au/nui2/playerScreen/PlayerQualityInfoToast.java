/*
 * Builds a Toast whose view is a custom layout inflated in the constructor, pinned to the top of
 * the screen and stretched across its width. The makeText factories create a toast, pass the
 * message to setMessage and return it; showNormal builds one and shows it in a single call. show
 * always applies the long duration before displaying.
 */
package com.caldalia.au.nui2.playerScreen;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class PlayerQualityInfoToast extends Toast {
    private Context mContext;
    private TextView mMessageTextView;
    private LayoutInflater mLayoutInflater;
    private View mView;

    public PlayerQualityInfoToast(Context context) {
        super(context);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        // Inflated with no parent because the Toast, not a ViewGroup, owns this view.
        this.mView = this.mLayoutInflater.inflate(2131559053, null);
        initialiseView(this.mView);
        setView(this.mView);
        // Zero offsets keep the toast flush with the top edge.
        setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
    }

    private void initialiseView(View view) {
        this.mMessageTextView = (TextView) view.findViewById(2131363049);
    }

    /**
     * The title is not used; only the message reaches the view.
     */
    public static PlayerQualityInfoToast makeText(Context context, String title, String message) {
        PlayerQualityInfoToast playerQualityInfoToast = new PlayerQualityInfoToast(context);
        playerQualityInfoToast.setMessage(message);
        return playerQualityInfoToast;
    }

    public static void showNormal(Context context, String message) {
        makeText(context, "Info", message, "normal").show();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public void setMessage(String message) {
        // A null or empty message hides the text view, so the toast shows no blank line.
        if (message == null || message.length() == 0) {
            this.mMessageTextView.setVisibility(View.GONE);
        } else {
            this.mMessageTextView.setText(message);
        }
    }

    @Override
    public void show() {
        // 1 is Toast.LENGTH_LONG, so any duration set before show is replaced.
        setDuration(1);
        super.show();
    }

    /**
     * Gives the same result as the three-argument makeText; title and type have no effect.
     */
    public static PlayerQualityInfoToast makeText(Context context, String title, String message, String type) {
        PlayerQualityInfoToast playerQualityInfoToast = new PlayerQualityInfoToast(context);
        playerQualityInfoToast.setMessage(message);
        return playerQualityInfoToast;
    }
}
