/*
 * Builds the key-value payload for analytics events by adding entries to a HashMap that the caller
 * supplies. Each populate method covers one area: content details of a title or episode,
 * device-wide values such as platform, session and location, one subscription package, or the
 * user's login and subscription state. A caller can run several of them on one map to assemble a
 * single event. Each populate method catches its own exceptions and returns quietly, so a failure
 * partway keeps the entries already added and the event goes out with fewer fields.
 */
package com.caldalia.au.CommonUtils.CleverTapUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.nui2.commonUtils.commonPojos.CountryPojo;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.ContentMetaData;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.ContentSource;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Seasons;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Subtitles;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.VideoSourceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class EventPayloadGenerators {
    /**
     * The constants from here to SUBSCRIPTION_PACK_LISTED_PRICE are the keys written into payload
     * maps, except YES and NO, which are the two values stored under IS_FIRST_EPISODE_FREE.
     */
    public static final String SESSION_ID = "Session ID";
    public static final String SUBTITLE_LANGUAGE = "Subtitle Language";
    public static final String AUDIO_LANGUAGE = "Audio Language";
    public static final String IS_FIRST_EPISODE_FREE = "is_FirstEpisodeFree";
    public static final String YES = "yes";
    public static final String NO = "no";
    public static final String SUBTITLES = "Subtitles";
    public static final String CONTENT_ORIGINAL_LANGUAGE = "Content Original Language";
    public static final String PUBLISHING_DATE = "Publishing Date";
    public static final String CONTENT_DURATION = "Content Duration";
    public static final String CHARACTERS = "Characters";
    public static final String SERIES = "Series";
    public static final String CONTENT_NAME = "Content Name";
    public static final String CONTENT_ID = "Content ID";
    public static final String EPISODE_NO = "Episode No";
    public static final String CONTENT_TYPE = "Content Type";
    public static final String GENRE = "Genre";
    public static final String APP_VERSION = "App Version";
    public static final String CITY = "City";
    public static final String STATE = "State";
    public static final String CURRENT_COUNTRY = "Current Country";
    public static final String IP = "IP";
    public static final String LATITUDE = "Latitude";
    public static final String LONGITUDE = "Longitude";
    public static final String PLATFORM_NAME = "Platform Name";
    public static final String PAGE_NAME = "Page Name";
    public static final String USER_TYPE = "User Type";
    public static final String SUBSCRIPTION_STATUS = "Subscription Status";
    public static final String LATEST_SUBSCRIPTION_PACK = "Latest Subscription Pack";
    public static final String LATEST_SUBSCRIPTION_PACK_EXPIRY = "Latest Subscription Pack Expiry";
    public static final String SUBSCRIPTION_PACK_TITLE = "Subscription Pack Title";
    public static final String SUBSCRIPTION_PACK_BASE_PRICE = "Subscription Pack Base Price";
    public static final String SUBSCRIPTION_PACK_LISTED_PRICE = "Subscription Pack Listed Price";

    /**
     * Expects a date, a space, then hours and minutes in 24-hour form. parse(String) ignores any
     * text after the minutes, such as seconds, but throws ParseException when the string does not
     * begin with this pattern.
     */
    public static final SimpleDateFormat SUBSCRIPTION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Reports whether the first playable item is free. For SINGLE media it reads the main
     * content's freely-available flag, and for MULTI media the flag of the first episode of the
     * first season. Any other media type gives false. A null link or an empty list anywhere along
     * either chain also gives false, because the exception is swallowed.
     */
    private static boolean checkIfFirstEpisodeFree(MediaDetailsResponse mediaDetailsResponse) {
        boolean isFirstEpisodeFree = false;
        try {
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                isFirstEpisodeFree = mediaDetailsResponse.getMainContent().getContentSource().getContentWatchPermit().getFreelyAvailable();
            } else if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")) {
                // Only season index 0 and episode index 0 are checked, so the answer depends on
                // the order in which the response lists seasons and episodes.
                isFirstEpisodeFree = mediaDetailsResponse.getSeasons().get(0)
                        .getEpisodes().get(0).getMainContent().getContentSource()
                        .getContentWatchPermit().getFreelyAvailable();
            }
        } catch (Exception e) {
            // ignore
        }
        return isFirstEpisodeFree;
    }

    /**
     * Fills content-level keys from a title's details and, optionally, one of its episodes. Most
     * keys are added only when their source value is present and non-empty, so a missing value
     * leaves the key absent. Series and Content Original Language are exceptions, because they can
     * be put as null. The context argument is not read. A null mediaDetailsResponse throws at the
     * first check and leaves the payload unchanged.
     */
    public static void populateContentGeneralEventProperties(Context context, HashMap<String, Object> payload,
                                                             MediaDetailsResponse mediaDetailsResponse,
                                                             Episodes episode, String subtitleLanguage,
                                                             String audioLanguage) {
        try {
            if ((mediaDetailsResponse.getGenreTags() != null) && (mediaDetailsResponse.getGenreTags().size() > 0)) {
                // Genre tags become one comma-joined string with no spaces: tags Drama and Comedy
                // give "Drama,Comedy".
                payload.put(GENRE, TextUtils.join(",", mediaDetailsResponse.getGenreTags()));
            }
            if ((mediaDetailsResponse.getMediaType() != null) && (mediaDetailsResponse.getMediaType().length() > 0)) {
                payload.put(CONTENT_TYPE, mediaDetailsResponse.getMediaType());
            }
            // mainContent supplies the content ID, name, cast, duration, release date, original
            // language and subtitles. For SINGLE media it starts as the media's main content. For
            // any other type it stays null unless an episode supplies one.
            Content mainContent = null;
            if ((mediaDetailsResponse.getMediaType() != null) &&
                    mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                try {
                    mainContent = mediaDetailsResponse.getMainContent();
                } catch (Exception e) {

                }

            }
            // An episode's own content takes precedence over the media's main content
            if ((episode != null) && (episode.getMainContent() != null)) {
                try {
                    mainContent = episode.getMainContent();
                } catch (Exception e) {

                }
            }
            // Episode No is put for any positive episode number, whether or not that episode has
            // content of its own; 0 or a negative number counts as absent.
            if ((episode != null) && (episode.getEpisodeNumber() > 0)) {
                payload.put(EPISODE_NO, episode.getEpisodeNumber());
            }
            // When there is no mainContent, as for MULTI media without an episode, every
            // content-level key below is skipped. The free-episode flag and the language arguments
            // are still added.
            if (mainContent != null) {
                if ((mainContent.getId() != null) && (mainContent.getId().length() > 0)) {
                    payload.put(CONTENT_ID, mainContent.getId());
                }
                ContentMetaData contentMetaData = mainContent.getContentMetaData();
                if (contentMetaData != null) {
                    if ((contentMetaData.getTitle() != null) && (contentMetaData.getTitle().length() > 0)) {
                        payload.put(CONTENT_NAME, contentMetaData.getTitle());
                    }
                    // mainContent can only be the episode's here, so Series takes the title of
                    // the media's own main content, as the title page shows it. It is put even
                    // when that title is null or empty.
                    if ("MULTI".equalsIgnoreCase(mediaDetailsResponse.getMediaType())) {
                        Content seriesContent = mediaDetailsResponse.getMainContent();
                        payload.put(SERIES, seriesContent != null && seriesContent.getContentMetaData() != null
                                ? seriesContent.getContentMetaData().getTitle() : null);
                    }
                    if ((contentMetaData.getCast() != null) && (contentMetaData.getCast().size() > 0)) {
                        payload.put(CHARACTERS, TextUtils.join(",", contentMetaData.getCast()));
                    }
                    if ((contentMetaData.getDurationInMinutes() != null) && (contentMetaData.getDurationInMinutes() > 0)) {
                        // Duration is stored as the number of minutes itself, so 95 stays the
                        // number 95 rather than a formatted string.
                        payload.put(CONTENT_DURATION, contentMetaData.getDurationInMinutes());
                    }
                    if ((contentMetaData.getReleaseDate() != null) && (contentMetaData.getReleaseDate().length() > 0)) {
                        // The release date must begin with year-month-day hour:minute:second and
                        // is stored as a Date object, not text. A string that cannot be parsed
                        // leaves Publishing Date out, but the keys after it are still filled.
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            payload.put(PUBLISHING_DATE, sdf.parse(contentMetaData.getReleaseDate()));
                        } catch (Exception e) {
                        }
                    }
                }
                ContentSource contentSource = mainContent.getContentSource();
                if (contentSource != null) {
                    // Only the first video source decides the original language, and its language
                    // is put even when that language is null.
                    if ((contentSource.getVideoSourceInfo() != null) &&
                            (contentSource.getVideoSourceInfo().size() > 0) &&
                            (contentSource.getVideoSourceInfo().get(0) != null)) {
                        payload.put(CONTENT_ORIGINAL_LANGUAGE, contentSource.getVideoSourceInfo().get(0).getLanguage());
                    }
                    // Whether subtitles are reported depends only on the first entry having a
                    // language code. When it does, every entry's code is joined with commas: en
                    // and hi give "en,hi".
                    if ((contentSource.getSubtitles() != null) &&
                            (contentSource.getSubtitles().size() > 0) &&
                            (contentSource.getSubtitles().get(0).getLanguageCode() != null)) {

                        ArrayList<String> subtitles = new ArrayList<>();
                        for (Subtitles subs: contentSource.getSubtitles()) {
                            subtitles.add(subs.getLanguageCode());
                        }
                        payload.put(SUBTITLES, TextUtils.join(",", subtitles));
                    }
                }
            }
            // The free flag is always written as the string yes or no. An unknown or unreadable
            // answer also gives no.
            boolean free = checkIfFirstEpisodeFree(mediaDetailsResponse);
            if (free) {
                payload.put(IS_FIRST_EPISODE_FREE, YES);
            } else {
                payload.put(IS_FIRST_EPISODE_FREE, NO);
            }
            // Both language arguments come from the caller, not from the response. They are put
            // even when empty, and only null skips them.
            if (audioLanguage != null) {
                payload.put(AUDIO_LANGUAGE, audioLanguage);
            }
            if (subtitleLanguage != null) {
                payload.put(SUBTITLE_LANGUAGE, subtitleLanguage);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds values that do not depend on the content: fixed platform and version strings, the
     * current session ID from the application object, an optional page name such as a
     * CleverTapPageName constant, and the location fields held in the stored country info. Each
     * location field is put only when it is non-null. A null country record leaves only the first
     * three or four keys.
     */
    public static void populateGeneralEventProperties(Context context, HashMap<String, Object> payload, String pageName) {
        try {
            CountryPojo countryInfo = AppUtils.getCountryInfo(context);
            payload.put(PLATFORM_NAME, "ANDROID_PLAY");
            payload.put(APP_VERSION, "2.0.8");
            // If the application context is not the app's Application class, the cast throws here.
            // The catch then also drops the page name and all location keys.
            payload.put(SESSION_ID, ClevertapCommonUtils.getCurrentAnalyticsSessionID(context));
            if (pageName != null) {
                payload.put(PAGE_NAME, pageName);
            }
            if (countryInfo != null) {
                if (countryInfo.getCity() != null) {
                    payload.put(CITY, countryInfo.getCity());
                }
                if (countryInfo.getState() != null) {
                    payload.put(STATE, countryInfo.getState());
                }
                if (countryInfo.getCountry() != null) {
                    payload.put(CURRENT_COUNTRY, countryInfo.getCountry());
                }
                if (countryInfo.getIpAddress() != null) {
                    payload.put(IP, countryInfo.getIpAddress());
                }
                if (countryInfo.getLatitude() != null) {
                    payload.put(LATITUDE, countryInfo.getLatitude());
                }
                if (countryInfo.getLongitude() != null) {
                    payload.put(LONGITUDE, countryInfo.getLongitude());
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    public static void populateSubscriptionPackProperties(HashMap<String, Object> payload,
                                                          SubscriptionPackage packageInfo) {
        // A null package adds nothing. Null fields inside a present package are still put as null
        // values.
        if (packageInfo == null) return;
        try {
            payload.put(SUBSCRIPTION_PACK_TITLE, packageInfo.getTitle());
            payload.put(SUBSCRIPTION_PACK_BASE_PRICE, packageInfo.getBasePrice());
            payload.put(SUBSCRIPTION_PACK_LISTED_PRICE, packageInfo.getListedPrice());
        } catch (Exception e) {

        }
    }

    /**
     * Sets User Type and Subscription Status from the login state and the stored user record.
     * Logged-out users get NOT_LOGGED_IN_USER with NA. Logged-in users without a subscription get
     * FREE_USER with NEVER_SUBSCRIBED. With a subscription, EXPIRED and ACTIVE map to the matching
     * pair; any other status adds no type or status but still adds the pack and expiry keys.
     */
    public static void populateUserRelatedEventProperties(Context context, HashMap<String, Object> payload) {
        try {
            boolean isUserLoggedIn = AppUtils.isLoggedIn(context);
            if (isUserLoggedIn == true) {
                Gson gson = new Gson();
                // The user record is read from preferences as JSON and turned into a UserInfo. If
                // that fails or yields null, the next call throws and the catch leaves no user
                // keys.
                String userDetails = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", context);
                UserInfo userInfo = gson.fromJson(userDetails, UserInfo.class);
                ConsumerSubscription consumerSubscription = userInfo.getConsumerSubscription();
                if (consumerSubscription != null) {
                    SubscriptionPackage latestPackage = consumerSubscription.getSubscriptionPackage();
                    if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                        payload.put(USER_TYPE, "EXPIRED_SUBSCRIPTION_USER");
                        payload.put(SUBSCRIPTION_STATUS, "EXPIRED");
                    } else if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                        payload.put(USER_TYPE, "SUBSCRIBED_USER");
                        payload.put(SUBSCRIPTION_STATUS, "ACTIVE");
                    }
                    // The pack key holds the package's platform slug rather than its title, or
                    // null when there is no package.
                    payload.put(LATEST_SUBSCRIPTION_PACK, latestPackage != null ? latestPackage.getTitlePlatformSlug() : null);
                    // The end time is parsed with SUBSCRIPTION_DATE_FORMAT into a Date. A null or
                    // malformed value throws only after type, status and pack are already put, so
                    // just the expiry key is lost.
                    payload.put(LATEST_SUBSCRIPTION_PACK_EXPIRY,
                            SUBSCRIPTION_DATE_FORMAT.parse(consumerSubscription.getSubscriptionEndDateTime()));
                } else {
                    payload.put(USER_TYPE, "FREE_USER");
                    payload.put(SUBSCRIPTION_STATUS, "NEVER_SUBSCRIBED");
                }
            } else {
                payload.put(USER_TYPE, "NOT_LOGGED_IN_USER");
                payload.put(SUBSCRIPTION_STATUS, "NA");
            }
        } catch (Exception e) {

        }
    }
}
