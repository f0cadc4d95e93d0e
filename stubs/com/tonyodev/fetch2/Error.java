/*
 * Stand-in for Fetch2 (not served here): why a download failed.
 */
package com.tonyodev.fetch2;

public enum Error {
    NONE,
    UNKNOWN,
    UNKNOWN_HOST,
    CONNECTION_TIMED_OUT,
    HTTP_NOT_FOUND,
    REQUEST_NOT_SUCCESSFUL,
    FILE_NOT_CREATED,
    REQUEST_WITH_ID_ALREADY_EXIST
}
