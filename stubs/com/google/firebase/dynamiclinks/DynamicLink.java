/*
 * Stand-in for Firebase Dynamic Links' DynamicLink and its builders (not served here): the Builder
 * collects the deep link, the domain URI prefix and the Android, iOS and Analytics parameters, and
 * buildShortDynamicLink() completes at once with the deterministic local link
 * <prefix>/?link=<deep link>&apn=..&amv=..&ibi=..&isi=..&imv=..&utm_source=..&utm_medium=..&utm_campaign=..
 * (parameters in that order, only those set), which FirebaseDynamicLinks.getDynamicLink reads back.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private GoogleAnalyticsParameters analyticsParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.androidParameters = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.iosParameters = parameters;
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            this.analyticsParameters = parameters;
            return this;
        }

        /** Completes with the local link, or fails when the link or the domain prefix is missing. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null) {
                return Tasks.forException(new IllegalArgumentException("Link must be set"));
            }
            if (domainUriPrefix == null || domainUriPrefix.trim().isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("Domain URI prefix must be set"));
            }
            final Uri built = Uri.parse(longLink());
            // Unlike Firebase Dynamic Links, whose task completes only after the short-link
            // service answers (and can fail on network errors), this task is already complete when
            // returned, and getShortLink() gives the long link from longLink() itself rather than
            // a shortened one, with no network call.
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return built;
                }

                @Override
                public String toString() {
                    return built.toString();
                }
            });
        }

        private String longLink() {
            String prefix = domainUriPrefix.trim();
            while (prefix.endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            StringBuilder sb = new StringBuilder(prefix).append("/?link=").append(Uri.encode(link.toString()));
            if (androidParameters != null) {
                append(sb, "apn", androidParameters.packageName);
                if (androidParameters.minimumVersion != null) {
                    append(sb, "amv", String.valueOf(androidParameters.minimumVersion));
                }
            }
            if (iosParameters != null) {
                append(sb, "ibi", iosParameters.bundleId);
                append(sb, "isi", iosParameters.appStoreId);
                append(sb, "imv", iosParameters.minimumVersion);
            }
            if (analyticsParameters != null) {
                append(sb, "utm_source", analyticsParameters.source);
                append(sb, "utm_medium", analyticsParameters.medium);
                append(sb, "utm_campaign", analyticsParameters.campaign);
            }
            return sb.toString();
        }

        private static void append(StringBuilder sb, String name, String value) {
            if (value != null) {
                sb.append('&').append(name).append('=').append(Uri.encode(value));
            }
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Integer minimumVersion;

        AndroidParameters(String packageName, Integer minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private Integer minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final String source;
        final String medium;
        final String campaign;

        GoogleAnalyticsParameters(String source, String medium, String campaign) {
            this.source = source;
            this.medium = medium;
            this.campaign = campaign;
        }

        public static final class Builder {
            private String source;
            private String medium;
            private String campaign;

            public Builder() {
            }

            public Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public Builder setMedium(String medium) {
                this.medium = medium;
                return this;
            }

            public Builder setCampaign(String campaign) {
                this.campaign = campaign;
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(source, medium, campaign);
            }
        }
    }
}
