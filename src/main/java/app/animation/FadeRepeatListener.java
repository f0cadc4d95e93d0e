package app.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A class, instances of which can repeat a fade animation endlessly on the view.
 *
 */
public final class FadeRepeatListener implements Animation.AnimationListener {
	
	/**
	 * The view on which to keep repeating the animation.
	 */
	public final View view;
	
	/**
	 * The animation which is repeated.
	 */
	public final Animation animation;
	
	/**
	 * Initializes the listener with the specified view and animation.
	 * 
	 * @param view the view on which to keep repeating the fade animation.
	 */
	public FadeRepeatListener(final View view, final AlphaAnimation animation) {
		this.view = view;
		// Stored as Animation, though only an AlphaAnimation is accepted.
		this.animation = animation;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public final void onAnimationStart(final Animation animation) {
		// Do nothing here
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public final void onAnimationEnd(final Animation animation) {
		// Restarts the stored animation, not the ended one, each time an animation ends. This
		// loops without end only if this listener is set on that same animation.
		view.startAnimation(this.animation);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public final void onAnimationRepeat(final Animation animation) {
		// Do nothing here
	}
}
