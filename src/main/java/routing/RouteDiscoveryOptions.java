/*
 * Holds immutable route-discovery settings built through OptionsBuilder. build copies the
 * builder's fields into a new options object. The discovery mode defaults to 1. The active-scan
 * and transfer flags are recorded only on API level 30 and above; on older devices they stay
 * false.
 */
package routing;

import android.os.Build;
import android.os.Bundle;

public class RouteDiscoveryOptions {
    
    final int discoveryMode;
    final boolean activeScan;
    final boolean allowTransfer;
    final Bundle extras;

    RouteDiscoveryOptions(OptionsBuilder optionsBuilder) {
        this.discoveryMode = optionsBuilder.discoveryMode;
        this.activeScan = optionsBuilder.activeScan;
        this.allowTransfer = optionsBuilder.allowTransfer;
        // Copying the bundle means later changes to the builder's bundle do not show in the built
        // options; with no extras, the options share Bundle.EMPTY.
        this.extras = optionsBuilder.extras == null ? Bundle.EMPTY : new Bundle(optionsBuilder.extras);
    }

    public int getDiscoveryMode() {
        return this.discoveryMode;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public boolean isActiveScan() {
        return this.activeScan;
    }

    public boolean isAllowTransfer() {
        return this.allowTransfer;
    }

    public static final class OptionsBuilder {
        
        int discoveryMode;
        boolean activeScan;
        boolean allowTransfer;
        Bundle extras;

        public OptionsBuilder() {
            this.discoveryMode = 1;
        }

        public RouteDiscoveryOptions build() {
            return new RouteDiscoveryOptions(this);
        }

        public OptionsBuilder setActiveScan(boolean shouldActiveScan) {
            // Below API 30 the argument is ignored and activeScan keeps its previous value, false
            // unless set.
            if (Build.VERSION.SDK_INT >= 30) {
                this.activeScan = shouldActiveScan;
            }
            return this;
        }

        public OptionsBuilder setAllowTransfer(boolean canTransfer) {
            // The same API 30 gate applies here, so allowTransfer stays false on older devices.
            if (Build.VERSION.SDK_INT >= 30) {
                this.allowTransfer = canTransfer;
            }
            return this;
        }
    }
}
