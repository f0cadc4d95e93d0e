/*
 * Builds analytics event payloads. A Builder collects an event name and a map of properties keyed
 * by string, and a TriggerEvent takes both together with the Context. Each add method sets one
 * event name and has EventPayloadGenerators fill in shared properties from the context, a screen
 * name, media objects or a subscription package. It then adds its own keys, and most optional
 * strings are skipped when null or empty. Every call writes into the same map and overwrites the
 * name, so chaining two add methods merges their properties under the last name. build() keeps the
 * current name, while build(String) replaces it.
 */
package com.caldalia.au.CommonUtils.CleverTapUtils;

import android.content.Context;
import android.content.res.Configuration;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.HashMap;

/**
 * Holds the private property keys and fixed property values that the Builder writes, plus public
 * player event names. PAUSE is also reused here as a download status value. Access begins with
 * builder(Context).
 */
public class CleverTapEvent {

    //EVENT PROPERTIES KEYS
    private static final String SUBTITLE_LANGUAGE = "Subtitle Language",
            AUDIO_LANGUAGE = "Audio Language",
            SELECTED_QUALITY = "Selected Quality",
            MEDIA_TITLE = "Media Title",
            EPISODE_TITLE = "Episode Title",
            DOWNLOAD_STATUS = "Download Status",
            DOWNLOAD_FAILURE_REASON = "Download Failure Reason",
            SINGLE_MEDIA = "Single Media",
            LOGIN_STATUS = "Login Status",
            AUTH_SERVICE_PROVIDER = "Auth Service Provider",
            APP_LANGUAGE = "App Language",
            APP_THEME_MODE = "App Theme Mode",
            FAILURE_REASON = "Failure Reason",
            FAMILY_SAFE_STATUS = "Family safe Status",
            CATEGORY = "Category",
            SEEK_TYPE = "Seek Type",
            STATUS = "Status",
            PLAYER_ORIENTATION = "Player Orientation",
            ACTION = "Action",
            MOVIE_CATEGORY = "Movie Category",
            FREELY_AVAILABLE = "Freely Available",
            SEARCH_TEXT = "Search Text",
            ISSUE_CATEGORY = "Issue Category",
            ISSUE_DESCRIPTION = "Issue Description",
            PAYMENT_GATEWAY = "Payment Gateway",
            PAYMENT_STATUS = "Payment Status",
            PLAY_DURATION = "Play Duration",
            MEDIA_TITLE_YEAR_SLUG = "Media Title Year Slug",
            MEDIA_ID = "Media Id",
            CONTENT_ID = "Content ID";


    //EVENT DEFAULT VALUES FOR EVENT PROPERTIES
    private static final String ON = "on",
            OFF = "off",
            FORWARD = "forward",
            BACKWARD = "backward",
            SUCCESS = "success",
            PORTRAIT = "portrait",
            LANDSCAPE = "landscape",
            FAILED = "failed",
            LIGHT = "light",
            DARK = "dark",
            CANCEL = "Cancel",
            RESUME = "Resume",
            YES = "yes",
            NO = "no";


    //VIDEO PLAYER SPECIFIC EVENTS
    public static final String
            PLAY = "Play",
            PAUSE = "Pause",
            SEEK_FORWARD = "Seek Forward",
            SEEK_BACKWARD = "Seek Backward",
            LOCK_CONTROLLER = "Lock Controller",
            UNLOCK_CONTROLLER = "Unlock Controller",
            PLAY_NEXT = "Play Next",
            PLAY_PREVIOUS = "Play Previous";


    /**
     * Returns a new Builder whose map is empty and whose name is null. Each call therefore starts
     * a separate event, and nothing carries over from an earlier builder.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }


    /**
     * Accumulates one event. Every add method returns this for chaining, writes into the same map
     * and overwrites eventName. Mixing two add methods on one builder merges their keys, and the
     * later put wins on any shared key.
     */
    public static class Builder {
        /**
         * The single property map that every add method and generator writes into. HashMap keeps
         * only the last value put for a key and accepts null values, so an unchecked argument that
         * is null is stored as a null entry rather than omitted.
         */
        private final HashMap<String, Object> eventData = new HashMap<>();
        /**
         * Forwarded to every EventPayloadGenerators call that takes a context.
         * populateSubscriptionPackProperties receives only the map.
         */
        private final Context context;
        /**
         * Stays null until an add method or build(String) assigns it. A later add method replaces
         * any name set earlier on the same builder.
         */
        private String eventName;

        /**
         * Stores only the context. The map starts empty and the name starts null, so a build()
         * with no add call yields a null event name.
         */
        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Names the event Add to Watchlist. The shared generators run first, then the title, slug
         * and single-media flag are read directly from the response. The response, its main
         * content, its metadata and its media type must be non-null. Only the title and slug
         * strings are null-checked before use.
         */
        public Builder addAddToWatchlistEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse) {
            this.eventName = "Add to Watchlist";

            // The shared properties are written before the explicit puts below. If a generator
            // writes MEDIA_TITLE or MEDIA_TITLE_YEAR_SLUG too, the value from this method replaces
            // it.
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, null, null, null);


            // The title is kept only when non-null and non-empty. equalsIgnoreCase("") matches
            // only the zero-length string, so a whitespace title such as "  " still passes and is
            // stored.
            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }

            // The comparison ignores case, so "single", "SINGLE" and "Single" all give yes. Any
            // other value, such as "series", gives no. A null media type throws
            // NullPointerException here.
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }


            return this;
        }


        /**
         * Produces the same payload as addAddToWatchlistEventProperty, with the same non-null
         * requirements on the response chain. Only the event name differs.
         */
        public Builder addAddToWatchlistSuccessfulEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse) {
            this.eventName = "Add to Watchlist Successful";

            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, null, null, null);


            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }


            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }

            return this;


        }


        /**
         * Names the event Audio Language Change with the screen fixed to Player Screen. Each of
         * the five strings becomes a key only when it is non-null and non-empty. For example,
         * language "English" with a null contentId yields an Audio Language entry and no Content
         * ID key.
         */
        public Builder addAudioLanguageChangeEventProperty(String mediaTitle, String mediaSlug, String mediaId, String contentId, String language) {
            this.eventName = "Audio Language Change";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Player Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (language != null && !language.equalsIgnoreCase("")) {
                eventData.put(AUDIO_LANGUAGE, language);
            }


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }

            if (mediaSlug != null && !mediaSlug.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaSlug);
            }


            if (mediaId != null && !mediaId.equalsIgnoreCase("")) {
                eventData.put(MEDIA_ID, mediaId);
            }

            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                eventData.put(CONTENT_ID, contentId);
            }


            return this;
        }


        /**
         * Names the event Auto-seek. Unlike the watchlist methods, it hands mediaId and contentId
         * to the content generator and adds no title keys itself. Episodes may be passed for
         * series content.
         */
        public Builder addAutoSeekEventProperty(boolean isSeekForward, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String mediaId, String contentId) {
            this.eventName = "Auto-seek";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Player Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, mediaId, contentId);
            // The boolean maps straight to "forward" or "backward", and there is no third value.
            eventData.put(SEEK_TYPE, isSeekForward ? FORWARD : BACKWARD);

            return this;
        }

        /**
         * Names the event Carousal Banner CTAs. Only the shared generators run, with the media
         * response, the episode and contentId, while mediaId is passed as null.
         */
        public Builder addCarousalBannerCTAsEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String contentId) {
            this.eventName = "Carousal Banner CTAs";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, null, contentId);

            return this;
        }


        /**
         * Builds a payload identical to addCarousalBannerCTAsEventProperty under the impression
         * name.
         */
        public Builder addCarousalBannerImpressionEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String contentId) {
            this.eventName = "Carousal Banner Impression";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, null, contentId);

            return this;

        }

        /**
         * Names the event Change App Theme and records the chosen mode alongside the general and
         * user properties.
         */
        public Builder addChangeAppThemeEventProperty(String screenName, boolean isDarkModeOn) {
            this.eventName = "Change App Theme";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            // true is stored as "dark" and false as "light".
            eventData.put(APP_THEME_MODE, isDarkModeOn ? DARK : LIGHT);


            return this;
        }

        /**
         * Names the event Change Profile picture click. The payload carries only the general and
         * user properties for the given screen.
         */
        public Builder addChangeProfilePictureClickEventProperty(String screenName) {
            this.eventName = "Change Profile picture click";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            return this;
        }


        /**
         * Names the event Display Language Changed. APP_LANGUAGE is omitted when the language is
         * null or empty, so the event can go out with no language key.
         */
        public Builder addDisplayLanguageChangedEventProperty(String screenName, String appLanguage) {
            this.eventName = "Display Language Changed";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (appLanguage != null && !appLanguage.equalsIgnoreCase("")) {
                eventData.put(APP_LANGUAGE, appLanguage);
            }
            return this;
        }

        /**
         * Uses the shared Download Result name. Cancel, failed, pause, resume and success events
         * differ only by the DOWNLOAD_STATUS value each one writes. The screen is fixed to
         * Download Screen.
         */
        public Builder addDownloadCancelEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Download Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            // An episode title is recorded only for series media, and any episodeTitle passed with
            // isSingleMedia true is ignored. For example, isSingleMedia false with episodeTitle
            // "Ep 3" gives Single Media "no" and Episode Title "Ep 3".
            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }
            }

            // Stores the capitalised value "Cancel" as the download status.
            eventData.put(DOWNLOAD_STATUS, CANCEL);

            return this;
        }

        /**
         * Names the event Download Click. SELECTED_QUALITY takes the raw int. The media title and
         * episode title are read without null checks, so the response chain and, when episodes is
         * given, the episode chain must be fully non-null.
         */
        public Builder addDownloadClickEventProperty(int qualityBitrate, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String contentId) {

            this.eventName = "Download Click";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, null, contentId);
            // The int is autoboxed to an Integer because the map holds Object. A bitrate of 0 is
            // stored as 0, not skipped.
            eventData.put(SELECTED_QUALITY, qualityBitrate);

            // Only the empty string is skipped here. A null title throws NullPointerException,
            // because equalsIgnoreCase is called on the title itself.
            if (!mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                // A null episodes skips the episode title entirely. Otherwise its main content,
                // metadata and title must all be non-null.
                if (episodes != null) {
                    if (!episodes.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                        eventData.put(EPISODE_TITLE, episodes.getMainContent().getContentMetaData().getTitle());
                    }
                }
            }
            return this;
        }

        /**
         * Names the event Download Delete, a separate name from Download Result, and writes no
         * DOWNLOAD_STATUS. The title and episode rules match the other download methods.
         */
        public Builder addDownloadDeleteEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Download Delete";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }
            }


            return this;
        }

        /**
         * Download Result with status "failed". The failure reason is put without any check, so a
         * null reason is stored as a null value under its key.
         */
        public Builder addDownloadFailedEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle, String downloadFailureReason) {
            this.eventName = "Download Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }
            }

            eventData.put(DOWNLOAD_STATUS, FAILED);
            // Unlike the optional strings above, this value is written unconditionally, including
            // when it is null or empty.
            eventData.put(DOWNLOAD_FAILURE_REASON, downloadFailureReason);


            return this;
        }

        /**
         * Download Result with the status taken from the public player constant PAUSE, whose value
         * is "Pause".
         */
        public Builder addDownloadPauseEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Download Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }
            }

            eventData.put(DOWNLOAD_STATUS, PAUSE);

            return this;
        }

        /**
         * Download Result with status "Resume". Apart from that value, the payload matches the
         * other download result methods.
         */
        public Builder addDownloadResumeEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Download Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }
            }

            eventData.put(DOWNLOAD_STATUS, RESUME);
            return this;
        }

        /**
         * Names the event Download Start with a screen name supplied by the caller instead of the
         * fixed Download Screen. It writes no DOWNLOAD_STATUS.
         */
        public Builder addDownloadStartEventProperty(String screenName, boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Download Start";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }
            }

            return this;
        }

        /**
         * Download Result with status "success". The title and single-media handling match the
         * cancel, pause and resume methods.
         */
        public Builder addDownloadSuccessEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Download Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }

            }

            eventData.put(DOWNLOAD_STATUS, SUCCESS);

            return this;
        }

        /**
         * Names the event Downloaded Content Play on Download Screen. It records title,
         * single-media flag and, for series only, the episode title, but no status.
         */
        public Builder addDownloadedContentPlayEventProperty(boolean isSingleMedia, String mediaTitle, String episodeTitle) {
            this.eventName = "Downloaded Content Play";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Download Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }


            if (isSingleMedia) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);

                if (episodeTitle != null && !episodeTitle.equalsIgnoreCase("")) {
                    eventData.put(EPISODE_TITLE, episodeTitle);
                }

            }

            return this;
        }

        /**
         * Names the event Family safe and records the switch state.
         */
        public Builder addFamilySafeEventProperty(String screenName, boolean isFamilySafeOn) {
            this.eventName = "Family safe";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            // true is stored as "on" and false as "off".
            eventData.put(FAMILY_SAFE_STATUS, isFamilySafeOn ? ON : OFF);


            return this;
        }

        /**
         * Names the event Land On More Category. The category is put without a check, so null or
         * empty values are stored as given.
         */
        public Builder addLandOnMoreCategoryEventProperty(String screenName, String category) {
            this.eventName = "Land On More Category";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            eventData.put(CATEGORY, category);


            return this;
        }

        /**
         * Names the event Landing_on_Paymentscreen on Payment Screen. The subscription package
         * goes to the generator without a null guard, unlike the payment gateway and payment
         * result methods.
         */
        public Builder addLandingOnPaymentScreenEventProperty(SubscriptionPackage subscriptionPackage) {
            this.eventName = "Landing_on_Paymentscreen";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Payment Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateSubscriptionPackProperties(eventData, subscriptionPackage);

            return this;
        }

        /**
         * Names the event Landing_on_Subscriber_Plans_Screen. The payload carries only general and
         * user properties for Subscription Screen.
         */
        public Builder addLandingOnSubscriberPlansScreenEventProperty() {
            this.eventName = "Landing_on_Subscriber_Plans_Screen";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Subscription Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Login Result with status "failed". User properties are not added. The provider and the
         * reason are put unchecked, so nulls are stored as null values.
         */
        public Builder addLoginFailedEventProperty(String authServiceProvider, String failureReason) {
            this.eventName = "Login Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Login Screen");

            eventData.put(LOGIN_STATUS, FAILED);
            eventData.put(AUTH_SERVICE_PROVIDER, authServiceProvider);
            eventData.put(FAILURE_REASON, failureReason);

            return this;
        }

        /**
         * Names the event Login Initiated. The payload carries the general properties plus the
         * provider, with no user properties.
         */
        public Builder addLoginInitiatedEventProperty(String authServiceProvider) {
            this.eventName = "Login Initiated";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Login Screen");
            eventData.put(AUTH_SERVICE_PROVIDER, authServiceProvider);

            return this;
        }

        /**
         * Login Result with status "success". User properties are added before the general ones
         * here, the reverse of most methods, so any key that both generators write keeps the
         * general value.
         */
        public Builder addLoginSuccessEventProperty(String authServiceProvider) {
            this.eventName = "Login Result";
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Login Screen");


            eventData.put(LOGIN_STATUS, SUCCESS);
            eventData.put(AUTH_SERVICE_PROVIDER, authServiceProvider);

            return this;
        }

        /**
         * Names the event Login to Tv Successfully. The payload carries only general and user
         * properties for the given screen.
         */
        public Builder addLoginToTvSuccessfullyEventProperty(String screenName) {
            this.eventName = "Login to Tv Successfully";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Logout. User properties come first, then general properties with the
         * screen fixed to Home Screen, then the provider, which is stored unchecked.
         */
        public Builder addLogoutEventProperty(String authServiceProvider) {
            this.eventName = "Logout";
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Home Screen");
            eventData.put(AUTH_SERVICE_PROVIDER, authServiceProvider);
            return this;
        }

        /**
         * Names the event Media Select Event. The slug is stored only when it is non-null and
         * non-empty.
         */
        public Builder addMediaSelectEventEventProperty(String screenName, String mediaTitleYearSlug) {
            this.eventName = "Media Select Event";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (mediaTitleYearSlug != null && !mediaTitleYearSlug.equalsIgnoreCase("")) {
                eventData.put(CleverTapEvent.MEDIA_TITLE_YEAR_SLUG, mediaTitleYearSlug);
            }

            return this;
        }

        /**
         * Names the event Moresection_visitied, with a null screen name passed to the general
         * generator. MOVIE_CATEGORY is put unchecked.
         */
        public Builder addMoreSectionVisitedEventProperty(String movieCategory) {
            this.eventName = "Moresection_visitied";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            eventData.put(MOVIE_CATEGORY, movieCategory);

            return this;
        }

        /**
         * Names the event Moviesection_visited. The general generator receives a null screen name.
         */
        public Builder addMovieSectionVisitedEventProperty() {
            this.eventName = "Moviesection_visited";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Musicsection_visited. The general generator receives null as the screen
         * name, as in the other section-visited methods.
         */
        public Builder addMusicSectionVisitedEventProperty(String screenName) {
            this.eventName = "Musicsection_visited";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event OTP Entered. Only general properties are written, with no user
         * properties.
         */
        public Builder addOTPEnteredEventProperty(String screenName) {
            this.eventName = "OTP Entered";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);

            return this;
        }


        /**
         * Names the event Password Changed successfully. The payload carries general and user
         * properties for the given screen.
         */
        public Builder addPasswordChangedSuccessfullyEventProperty(String screenName) {
            this.eventName = "Password Changed successfully";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }


        /**
         * Names the event Payment Gateway Select on Subscription Screen. A null package skips the
         * pack properties. The gateway name is checked only for null, so an empty name is still
         * stored.
         */
        public Builder addPaymentGatewaySelectEventProperty(SubscriptionPackage subscriptionPackage, String paymentGatewayName) {
            this.eventName = "Payment Gateway Select";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Subscription Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            if (subscriptionPackage != null) {
                EventPayloadGenerators.populateSubscriptionPackProperties(eventData, subscriptionPackage);
            }
            if (paymentGatewayName != null) {
                eventData.put(PAYMENT_GATEWAY, paymentGatewayName);
            }
            return this;
        }


        /**
         * Names the event Payment Result and applies the same null handling as gateway select. It
         * also records success or failure as PAYMENT_STATUS.
         */
        public Builder addPaymentResultEventProperty(SubscriptionPackage subscriptionPackage, String paymentGatewayName, boolean isSuccess) {
            this.eventName = "Payment Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Subscription Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            if (subscriptionPackage != null) {
                EventPayloadGenerators.populateSubscriptionPackProperties(eventData, subscriptionPackage);
            }
            if (paymentGatewayName != null) {
                eventData.put(PAYMENT_GATEWAY, paymentGatewayName);
            }
            // true is stored as "success" and false as "failed".
            eventData.put(PAYMENT_STATUS, isSuccess ? SUCCESS : FAILED);


            return this;
        }

        /**
         * Names the event Play Media Clicked. The episode goes only to the content generator, so
         * this method adds no episode title of its own. The title, slug and single-media flag
         * follow the watchlist rules, and the response chain must be non-null.
         */
        public Builder addPlayMediaClickedEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse, Episodes episodes) {
            this.eventName = "Play Media Clicked";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, null, null);



            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }

            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }
            return this;
        }

        /**
         * Names the event Player CTAs. Action, title, slug, mediaId and contentId each become a
         * key only when non-null and non-empty.
         */
        public Builder addPlayerCTAsEventProperty(String screenName, String action, String mediaTitle, String mediaTitleSlug, String mediaId, String contentId) {
            this.eventName = "Player CTAs";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (action != null && !action.equalsIgnoreCase("")) {
                eventData.put(ACTION, action);
            }


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }

            if (mediaTitleSlug != null && !mediaTitleSlug.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaTitleSlug);
            }


            if (mediaId != null && !mediaId.equalsIgnoreCase("")) {
                eventData.put(MEDIA_ID, mediaId);
            }

            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                eventData.put(CONTENT_ID, contentId);
            }

            return this;
        }

        /**
         * Names the event Player View Changed. The orientation is mapped to a label, and the four
         * media strings are added only when non-null and non-empty.
         */
        public Builder addPlayerViewChangedEventProperty(String screenName, int orientation, String mediaTitle, String mediaTitleSlug, String mediaId, String contentId) {
            this.eventName = "Player View Changed";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            // Only Configuration.ORIENTATION_LANDSCAPE gives "landscape". ORIENTATION_PORTRAIT,
            // ORIENTATION_UNDEFINED (0) and any other int all give "portrait".
            eventData.put(PLAYER_ORIENTATION, orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT);


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }

            if (mediaTitleSlug != null && !mediaTitleSlug.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaTitleSlug);
            }

            if (mediaId != null && !mediaId.equalsIgnoreCase("")) {
                eventData.put(MEDIA_ID, mediaId);
            }

            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                eventData.put(CONTENT_ID, contentId);
            }

            return this;
        }

        /**
         * Names the event Popup CTAs. The payload carries general and user properties for the
         * given screen.
         */
        public Builder addPopupCTAsEventProperty(String screenName) {
            this.eventName = "Popup CTAs";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            return this;
        }

        /**
         * Names the event Popup Launch. The payload carries general and user properties for the
         * given screen.
         */
        public Builder addPopupLaunchEventProperty(String screenName) {
            this.eventName = "Popup Launch";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Premiumsection_visited. Like the other section-visited events, it passes
         * a null screen name to the general generator.
         */
        public Builder addPremiumSectionVisitedEventProperty(String screenName) {
            this.eventName = "Premiumsection_visited";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Profile Update Result. The payload carries general and user properties
         * for the caller's screen.
         */
        public Builder addProfileUpdateResultEventProperty(String screenName) {
            this.eventName="Profile Update Result";
            EventPayloadGenerators.populateGeneralEventProperties(context,eventData,screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context,eventData);

            return this;
        }

        /**
         * Names the event Register Screen Display on Registration Screen. Only general properties
         * are written.
         */
        public Builder addRegisterScreenDisplayEventProperty() {
            this.eventName = "Register Screen Display";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Registration Screen");

            return this;
        }

        /**
         * Names the event Registration Initiated. The provider is a fixed string literal rather
         * than an argument, and no user properties are added.
         */
        public Builder addRegistrationInitiatedEventProperty() {
            this.eventName = "Registration Initiated";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Registration Screen");
            eventData.put(AUTH_SERVICE_PROVIDER, "FIRESTIX");
            return this;
        }

        /**
         * Names the event Registration Result with the same fixed provider. STATUS is always
         * written, and FAILURE_REASON only on failure.
         */
        public Builder addRegistrationResultEventProperty(boolean isSuccess, String failureReason) {
            this.eventName = "Registration Result";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Registration Screen");
            eventData.put(AUTH_SERVICE_PROVIDER, "FIRESTIX");
            // The failure branch stores the reason unchecked, so a null reason becomes a null
            // value. On success, no failure key is added.
            if (!isSuccess) {
                eventData.put(FAILURE_REASON, failureReason);
                eventData.put(STATUS, FAILED);
            } else {
                eventData.put(STATUS, SUCCESS);
            }

            return this;
        }

        /**
         * Names the event Remove from Watchlist. The payload matches the add-to-watchlist one,
         * including the requirement that the response, main content, metadata and media type be
         * non-null.
         */
        public Builder addRemoveFromWatchlistEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse) {
            this.eventName = "Remove from Watchlist";

            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, null, null, null);


            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }


            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }

            return this;
        }

        /**
         * Names the event Remove from Watchlist Successful, with the same payload and
         * preconditions as the other watchlist methods.
         */
        public Builder addRemoveFromWatchlistSuccessfulEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse) {
            this.eventName = "Remove from Watchlist Successful";

            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, null, null, null);


            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }


            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }


            return this;
        }

        /**
         * Names the event Svod_content_view. The general generator receives a null screen name,
         * and user properties follow.
         */
        public Builder addSVodContentViewEventProperty(String screenName) {
            this.eventName = "Svod_content_view";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Screen View. It is the plain general-plus-user payload for the given
         * screen.
         */
        public Builder addScreenViewEventProperty(String screenName) {
            this.eventName = "Screen View";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Scrub/Seek. The payload matches auto-seek: content properties built from
         * mediaId and contentId, plus the forward or backward seek type.
         */
        public Builder addScrubOrSeekEventProperty(boolean isSeekForward, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String mediaId, String contentId) {
            eventName = "Scrub/Seek";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Player Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, mediaId, contentId);
            eventData.put(SEEK_TYPE, isSeekForward ? FORWARD : BACKWARD);


            return this;
        }

        /**
         * Names the event Search Button Click, with the screen fixed to Home Screen rather than
         * Search Screen.
         */
        public Builder addSearchButtonClickEventProperty() {
            this.eventName = "Search Button Click";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Home Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Search Cancelled on Search Screen. The payload carries only general and
         * user properties.
         */
        public Builder addSearchCancelledEventProperty() {
            this.eventName = "Search Cancelled";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Search Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Search Cleared on Search Screen. The payload carries only general and
         * user properties.
         */
        public Builder addSearchClearedEventProperty() {
            this.eventName = "Search Cleared";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Search Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Search Executed. The search text is stored unchecked, so an empty query
         * is recorded as an empty string.
         */
        public Builder addSearchExecutedEventProperty(String searchText) {
            this.eventName = "Search Executed";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Search Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            eventData.put(SEARCH_TEXT, searchText);

            return this;
        }

        /**
         * Names the event Search Result Clicked. The title and slug are stored as returned, with
         * no null or empty check, so searchBean must be non-null.
         */
        public Builder addSearchResultClickedEventProperty(SearchMediaResponse searchBean) {
            this.eventName = "Search Result Clicked";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Search Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            eventData.put(MEDIA_TITLE, searchBean.getTitle());
            eventData.put(MEDIA_TITLE_YEAR_SLUG, searchBean.getTitleYearSlug());
            // The freely-available value is used directly as the condition, giving "yes" or "no".
            eventData.put(FREELY_AVAILABLE, searchBean.getFreelyAvailable() ? YES : NO);

            return this;
        }

        /**
         * Names the event Send OTP. User properties are not added, and STATUS is always written.
         */
        public Builder addSendOTPEventProperty(String screenName, boolean isSuccess, String failureReason) {
            eventName = "Send OTP";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            eventData.put(STATUS, isSuccess ? SUCCESS : FAILED);
            // FAILURE_REASON is added only when sending failed. It is stored unchecked, so a null
            // reason becomes a null value.
            if (!isSuccess) {
                eventData.put(FAILURE_REASON, failureReason);
            }

            return this;
        }


        /**
         * Names the event Share. The payload matches the watchlist payloads: content properties,
         * then title and slug when present, then the single-media flag.
         */
        public Builder addShareEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse) {
            this.eventName = "Share";

            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, null, null, null);


            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }


            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }

            return this;
        }

        /**
         * Names the event Subscription Selected on Subscription Screen. The package is passed to
         * the pack generator without a null guard.
         */
        public Builder addSubscriptionSelectEventProperty(SubscriptionPackage subscriptionPackage) {
            this.eventName = "Subscription Selected";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Subscription Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateSubscriptionPackProperties(eventData, subscriptionPackage);

            return this;
        }

        /**
         * Names the event Subtitle Language Change on Player Screen. The chosen language goes
         * under SUBTITLE_LANGUAGE, and the four media strings are each kept only when non-null and
         * non-empty.
         */
        public Builder addSubtitleLanguageChangeEventProperty(String mediaTitle, String mediaSlug, String mediaId, String contentId, String language) {
            this.eventName = "Subtitle Language Change";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Player Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (language != null && !language.equalsIgnoreCase("")) {
                eventData.put(SUBTITLE_LANGUAGE, language);
            }


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }

            if (mediaSlug != null && !mediaSlug.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaSlug);
            }


            if (mediaId != null && !mediaId.equalsIgnoreCase("")) {
                eventData.put(MEDIA_ID, mediaId);
            }

            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                eventData.put(CONTENT_ID, contentId);
            }

            return this;
        }

        /**
         * Names the event Supportsection_open on Support Screen. The payload carries only general
         * and user properties.
         */
        public Builder addSupportSectionOpenEventProperty() {
            this.eventName="Supportsection_open";
            EventPayloadGenerators.populateGeneralEventProperties(context,eventData,"Support Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context,eventData);
            return  this;
        }

        /**
         * Names the event Support_ticket_raised on Support Screen. Category and description are
         * each stored only when non-null and non-empty, so a ticket with a blank description
         * carries no description key.
         */
        public Builder addSupportTicketRaisedEventProperty(String issueCategory, String issueDescription) {
            this.eventName="Support_ticket_raised";
            EventPayloadGenerators.populateGeneralEventProperties(context,eventData,"Support Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context,eventData);


            if(issueCategory!=null && !issueCategory.equalsIgnoreCase("")){
                eventData.put(ISSUE_CATEGORY,issueCategory);
            }

            if(issueDescription!=null && !issueDescription.equalsIgnoreCase("")){
                eventData.put(ISSUE_DESCRIPTION,issueDescription);
            }

            return this;
        }
        /**
         * Names the event Thumbnail Click. The payload comes from the shared generators, with the
         * episode and contentId passed and mediaId passed as null.
         */
        public Builder addThumbnailClickEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String contentId) {
            this.eventName = "Thumbnail Click";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, null, contentId);

            return this;
        }

        /**
         * Names the event Toast Message Impression. The payload carries general and user
         * properties for the caller's screen.
         */
        public Builder addToastMessageImpressionEventProperty(String screenName) {
            this.eventName = "Toast Message Impression";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Upcoming Content Play on Upcoming Screen. A null response leaves only
         * the general and user properties. Otherwise, title, slug and contentId are each added
         * only when non-null and non-empty.
         */
        public Builder addUpcomingContentPlayEventProperty(UpcomingMediaResponse upcomingMediaResponse) {
            this.eventName = "Upcoming Content Play";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Upcoming Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            if (upcomingMediaResponse != null) {
                if (upcomingMediaResponse.getTitle() != null && !upcomingMediaResponse.getTitle().equalsIgnoreCase("")) {
                    eventData.put(MEDIA_TITLE, upcomingMediaResponse.getTitle());
                }

                if (upcomingMediaResponse.getTitleSlug() != null && !upcomingMediaResponse.getTitleSlug().equalsIgnoreCase("")) {
                    eventData.put(MEDIA_TITLE_YEAR_SLUG, upcomingMediaResponse.getTitleSlug());
                }

                if (upcomingMediaResponse.getContentId() != null && !upcomingMediaResponse.getContentId().equalsIgnoreCase("")) {
                    eventData.put(CONTENT_ID, upcomingMediaResponse.getContentId());
                }

            }

            return this;
        }

        /**
         * Names the event Upcomingsection_visited. Unlike the other section-visited methods, it
         * passes the fixed screen name Upcoming Screen.
         */
        public Builder addUpcomingSectionVisitedEventProperty() {
            this.eventName = "Upcomingsection_visited";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, "Upcoming Screen");
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event Video Autoplayed. The payload carries the shared properties plus content
         * properties built from the response, the episode, mediaId and contentId.
         */
        public Builder addVideoAutoPlayedEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String mediaId, String contentId) {
            this.eventName = "Video Autoplayed";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, mediaId, contentId);

            return this;
        }


        /**
         * Names the event Videosection_visited. The general generator receives a null screen name.
         */
        public Builder addVideoSectionVisitedEventProperty(String screenName) {
            this.eventName = "Videosection_visited";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            return this;
        }

        /**
         * Names the event video_view_50_percent with a null screen name. Title, slug, mediaId and
         * contentId are added only when non-null and non-empty, so an all-null call yields just
         * the shared properties.
         */
        public Builder addVideoView50PercentEventProperty(final String mediaTitle, final String mediaSlug, final String mediaId, final String contentId) {
            this.eventName = "video_view_50_percent";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);


            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }

            if (mediaSlug != null && !mediaSlug.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaSlug);
            }

            if (mediaId != null && !mediaId.equalsIgnoreCase("")) {
                eventData.put(MEDIA_ID, mediaId);
            }

            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                eventData.put(CONTENT_ID, contentId);
            }

            return this;
        }

        /**
         * Names the event video_view_85_percent, with the same null screen name and the same
         * optional media keys as the 50 percent method.
         */
        public Builder addVideoView85PercentEventProperty(String mediaTitle, String mediaSlug, String mediaId, String contentId) {
            this.eventName = "video_view_85_percent";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, null);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);

            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaTitle);
            }

            if (mediaSlug != null && !mediaSlug.equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaSlug);
            }

            if (mediaId != null && !mediaId.equalsIgnoreCase("")) {
                eventData.put(MEDIA_ID, mediaId);
            }

            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                eventData.put(CONTENT_ID, contentId);
            }
            return this;
        }

        /**
         * Names the event Video View. Content properties are built from the response, the episode
         * and contentId, with mediaId passed as null.
         */
        public Builder addVideoViewEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String contentId) {
            this.eventName = "Video View";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, null, contentId);

            return this;
        }

        /**
         * Names the event Video Watch Duration. PLAY_DURATION is stored as the given string,
         * unchecked and unparsed, after the content properties.
         */
        public Builder addVideoWatchDurationEventProperty(String screenName, String playDuration, MediaDetailsResponse mediaDetailsResponse, Episodes episodes, String mediaId, String contentId) {
            this.eventName = "Video Watch Duration";
            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, episodes, mediaId, contentId);
            eventData.put(PLAY_DURATION, playDuration);

            return this;
        }

        /**
         * Names the event Watch Trailer Clicked. The payload and the non-null requirements on the
         * response chain match the watchlist and share methods.
         */
        public Builder addWatchTrailerClickedEventProperty(String screenName, MediaDetailsResponse mediaDetailsResponse) {
            this.eventName = "Watch Trailer Clicked";

            EventPayloadGenerators.populateGeneralEventProperties(context, eventData, screenName);
            EventPayloadGenerators.populateUserRelatedEventProperties(context, eventData);
            EventPayloadGenerators.populateContentGeneralEventProperties(context, eventData, mediaDetailsResponse, null, null, null);


            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE, mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug() != null && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug().equalsIgnoreCase("")) {
                eventData.put(MEDIA_TITLE_YEAR_SLUG, mediaDetailsResponse.getMainContent().getContentMetaData().getTitleYearSlug());
            }


            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                eventData.put(SINGLE_MEDIA, YES);
            } else {
                eventData.put(SINGLE_MEDIA, NO);
            }
            return this;
        }


        /**
         * Overwrites any name that an add method set. For example,
         * addScreenViewEventProperty("Home").build("Custom") yields an event named Custom that
         * carries the screen view properties.
         */
        public TriggerEvent build(String eventName) {
            this.eventName = eventName;
            return new TriggerEvent(this);
        }

        /**
         * Keeps the name set by the last add method, which stays null if none was called. Each
         * call creates a new TriggerEvent, but all of them share this builder's map.
         */
        public TriggerEvent build() {
            return new TriggerEvent(this);
        }

    }

    /**
     * Holds the event name, the property map and the context taken from a Builder at construction.
     */
    public static class TriggerEvent {
        private final String eventName;
        private final HashMap<String, Object> eventData;
        private final Context context;

        /**
         * The name and the context are taken as they stand at this moment. The map is the same
         * object the builder holds, not a copy, so later add calls on the builder change this
         * event's data too.
         */
        public TriggerEvent(Builder builder) {
            this.eventName = builder.eventName;
            this.eventData = builder.eventData;
            this.context = builder.context;
        }


        public void triggerEvent() {
        }

    }
}
