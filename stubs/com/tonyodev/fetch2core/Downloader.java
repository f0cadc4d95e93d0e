/*
 * Stand-in for Fetch2 (not served here): the HTTP downloader that Fetch opens each file's
 * connection through. The real interface speaks Fetch's own request and response types; this one
 * hands back a plain HttpURLConnection that asks for the bytes from a given offset on.
 */
package com.tonyodev.fetch2core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface Downloader {

    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    /** Opens a GET connection to url; a fromByte above 0 asks for the rest of the file only. */
    HttpURLConnection connect(String url, long fromByte) throws IOException;

    /** The plain HttpURLConnection every stand-in downloader uses. */
    static HttpURLConnection open(String url, long fromByte, int connectTimeoutMillis,
                                  int readTimeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        connection.setInstanceFollowRedirects(true);
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        return connection;
    }
}
