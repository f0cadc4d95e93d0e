/*
 * Stand-in for Fetch2 (not served here): a request's priority; higher ones start first.
 */
package com.tonyodev.fetch2;

public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
