/*
 * Gives typed access to the twenty-one views of a player layout. They are seven ImageViews, a
 * RoundedImageView, six TextViews, three RelativeLayouts, a LinearLayout, a ProgressBar, a SeekBar
 * and a plain View. Each view lives in a public final field. A concrete subclass, such as
 * PlayerBinding2, looks the views up and passes them to the protected constructor. The constructor
 * lets ViewDataBinding store the component, root and view id first, then assigns every field once,
 * so the references cannot change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ProgressBar progressBar;
    public final ImageView sixthImage;
    public final RoundedImageView roundedImage;
    public final ImageView seventhImage;
    public final LinearLayout linearContainer;
    public final SeekBar seekBar;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    /**
     * Declared as a plain View, so any view type fits here without a cast failing.
     */
    public final View divider;


    /**
     * The parameter order is the contract with subclasses. Runs of same-typed arguments, such as
     * the five consecutive ImageViews or the six TextViews, will accept a swapped order without a
     * compile error.
     */
    protected PlayerBaseBinding(Object bindingComponent, View root, int viewId,
                                RelativeLayout rootLayout, ImageView firstImage, ImageView secondImage,
                                ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
                                ProgressBar progressBar, ImageView sixthImage, RoundedImageView roundedImage,
                                ImageView seventhImage, LinearLayout linearContainer, SeekBar seekBar,
                                RelativeLayout firstLayout, RelativeLayout secondLayout, TextView firstText,
                                TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
                                TextView sixthText, View divider) {

        super(bindingComponent, root, viewId);

        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.progressBar = progressBar;
        this.sixthImage = sixthImage;
        this.roundedImage = roundedImage;
        this.seventhImage = seventhImage;
        this.linearContainer = linearContainer;
        this.seekBar = seekBar;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.divider = divider;
    }
}
