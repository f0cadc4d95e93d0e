/*
 * Static factory wrapping the platform RouteDiscoveryPreference.Builder constructor; it passes the
 * preferred route feature list and the active-scan flag.
 */
package routing;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public abstract class RouteDiscoveryPreferenceBuilderCompat {
    
    public static RouteDiscoveryPreference.Builder createBuilder(List list, boolean shouldPerformActiveScan) {
        return new RouteDiscoveryPreference.Builder(list, shouldPerformActiveScan);
    }
}
