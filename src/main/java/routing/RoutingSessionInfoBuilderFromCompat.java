/*
 * Static factory for a RoutingSessionInfo.Builder seeded from an existing session info, so its
 * values can be changed and built again.
 */
package routing;

import android.media.RoutingSessionInfo;

public abstract class RoutingSessionInfoBuilderFromCompat {
    
    public static RoutingSessionInfo.Builder createBuilderFrom(RoutingSessionInfo currentSystemSessionInfo) {
        return new RoutingSessionInfo.Builder(currentSystemSessionInfo);
    }
}
