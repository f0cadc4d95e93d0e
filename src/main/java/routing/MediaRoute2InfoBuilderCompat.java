/*
 * Wraps the platform MediaRoute2Info.Builder constructor in a static factory that takes a route id
 * and a display name.
 */
package routing;

import android.media.MediaRoute2Info;

public abstract class MediaRoute2InfoBuilderCompat {
    
    public static MediaRoute2Info.Builder createBuilder(String id, CharSequence humanReadableNameFromUser) {
        return new MediaRoute2Info.Builder(id, humanReadableNameFromUser);
    }
}
