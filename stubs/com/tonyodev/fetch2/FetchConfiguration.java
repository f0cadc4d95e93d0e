/*
 * Stand-in for Fetch2 (not served here): the settings a Fetch instance is built with: how many
 * downloads run at once, how often progress is reported, the HTTP downloader and a namespace.
 */
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public final class FetchConfiguration {

    final Context appContext;
    final int downloadConcurrentLimit;
    final long progressReportingIntervalMillis;
    final boolean loggingEnabled;
    final boolean retryOnNetworkGain;
    final NetworkType globalNetworkType;
    final Downloader httpDownloader;
    final String namespace;
    final FetchNotificationManager notificationManager;

    private FetchConfiguration(Builder b) {
        appContext = b.context;
        downloadConcurrentLimit = Math.max(1, b.downloadConcurrentLimit);
        progressReportingIntervalMillis = Math.max(0L, b.progressReportingIntervalMillis);
        loggingEnabled = b.loggingEnabled;
        retryOnNetworkGain = b.retryOnNetworkGain;
        globalNetworkType = b.globalNetworkType;
        httpDownloader = b.httpDownloader != null ? b.httpDownloader
                : (url, fromByte) -> Downloader.open(url, fromByte, 20_000, 20_000);
        namespace = b.namespace;
        // This manager is only stored: FetchImpl in this stub never calls it, so no download
        // notifications are posted. Fetch posts them through the manager it is given.
        notificationManager = b.notificationManager;
    }

    public static final class Builder {
        private final Context context;
        private int downloadConcurrentLimit = 1;
        private long progressReportingIntervalMillis = 2_000L;
        private boolean loggingEnabled;
        private boolean retryOnNetworkGain;
        private NetworkType globalNetworkType = NetworkType.ALL;
        private Downloader httpDownloader;
        private String namespace = "LibGlobalFetchLib";
        private FetchNotificationManager notificationManager;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.downloadConcurrentLimit = limit;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        /** Kept only: the stand-in does not watch the network. */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            this.retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressReportingIntervalMillis = millis;
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            this.globalNetworkType = networkType;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.httpDownloader = downloader;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setNotificationManager(FetchNotificationManager manager) {
            this.notificationManager = manager;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
