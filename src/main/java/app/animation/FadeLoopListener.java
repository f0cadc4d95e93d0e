package app.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A class, instances of which can repeat a fade animation endlessly on the view.
 *
 */
public final class FadeLoopListener implements Animation.AnimationListener {
	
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
	public FadeLoopListener(final View view, final AlphaAnimation animation) {
		this.view = view;
		// Stored as Animation, though the constructor takes only an AlphaAnimation.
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
		// The ended animation passed in is ignored and the stored one is started again. The loop
		// continues only while this listener stays attached to that animation.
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
