/*
 * Stand-in for Fetch2 (not served here): which networks downloads may use. The stand-in does not
 * watch the network; every download runs on whatever connection there is.
 */
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
