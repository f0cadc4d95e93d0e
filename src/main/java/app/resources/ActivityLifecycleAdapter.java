/*
 * Abstract base for Application.ActivityLifecycleCallbacks that implements none of the callback
 * methods itself.
 */
package app.resources;

import android.app.Application;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

}
