/*
 * Casts the argument to MediaRouter.RouteInfo and returns its device type; other types throw
 * ClassCastException.
 */
package routing;

import android.media.MediaRouter;

public abstract class MediaRouteInfoCompat {

    public static int getDeviceType(Object routeInfo) {
        return ((MediaRouter.RouteInfo) routeInfo).getDeviceType();
    }
}
