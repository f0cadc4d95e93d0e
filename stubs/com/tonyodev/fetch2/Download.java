/*
 * Stand-in for Fetch2 (not served here): a snapshot of one download as the listeners and queries
 * see it.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

public interface Download {

    int getId();

    int getGroup();

    Extras getExtras();

    /** The file's size in bytes, or -1 while the server has not said. */
    long getTotal();

    /** Percent done, 0 to 100, or -1 while the total is unknown. */
    int getProgress();

    /** When the download was enqueued, in milliseconds since the epoch. */
    long getCreated();
}
