/*
 * Static accessor that returns the id of a platform MediaRoute2Info.
 */
package routing;

import android.media.MediaRoute2Info;

public abstract class MediaRoute2InfoCompat {

    public static String getId(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getId();
    }
}
