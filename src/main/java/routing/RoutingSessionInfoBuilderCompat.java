/*
 * Static factory for a platform RoutingSessionInfo.Builder, built from a session id and the
 * client's package name.
 */
package routing;

import android.media.RoutingSessionInfo;

public abstract class RoutingSessionInfoBuilderCompat {
    
    public static RoutingSessionInfo.Builder createBuilder(String sessionId, String clientPackageName) {
        return new RoutingSessionInfo.Builder(sessionId, clientPackageName);
    }
}
