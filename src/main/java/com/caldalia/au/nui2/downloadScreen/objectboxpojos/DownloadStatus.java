/*
 * The two states a download can be in: paused or downloading.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

public enum DownloadStatus {
        PAUSE,
        DOWNLOADING
}
