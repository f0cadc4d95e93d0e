/*
 * Stand-in for Fetch2's OkHttp downloader (not served here): opens each file's connection with
 * HttpURLConnection, using the connect and read timeouts of the OkHttpClient it is given. The
 * client is typed Object so that this stand-in compiles whether or not OkHttp is on the class
 * path; its timeouts are read by name (connectTimeoutMillis, readTimeoutMillis).
 */
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class OkHttpDownloader implements Downloader {

    private static final int DEFAULT_TIMEOUT_MILLIS = 20_000;

    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final FileDownloaderType fileDownloaderType;

    public OkHttpDownloader(Object okHttpClient, FileDownloaderType fileDownloaderType) {
        this.connectTimeoutMillis = timeout(okHttpClient, "connectTimeoutMillis");
        this.readTimeoutMillis = timeout(okHttpClient, "readTimeoutMillis");
        this.fileDownloaderType = fileDownloaderType;
    }

    private static int timeout(Object client, String getter) {
        if (client == null) {
            return DEFAULT_TIMEOUT_MILLIS;
        }
        try {
            Object value = client.getClass().getMethod(getter).invoke(client);
            int millis = ((Number) value).intValue();
            return millis > 0 ? millis : DEFAULT_TIMEOUT_MILLIS;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return DEFAULT_TIMEOUT_MILLIS;
        }
    }

    @Override
    public HttpURLConnection connect(String url, long fromByte) throws IOException {
        return Downloader.open(url, fromByte, connectTimeoutMillis, readTimeoutMillis);
    }
}
