/*
 * Stand-in for Fetch2 (not served here): what Fetch would post download notifications through.
 */
package com.tonyodev.fetch2;

public interface FetchNotificationManager {
}
