/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink (not served here): the result of
 * DynamicLink.Builder.buildShortDynamicLink(); here it is the full local link (no shortener).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
