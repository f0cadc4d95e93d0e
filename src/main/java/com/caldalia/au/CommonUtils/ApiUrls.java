/*
 * Holds, as static strings built once when the class initializes, the endpoint addresses, header
 * names and setting keys the app uses. Each address comes from host(), either directly or by
 * appending a fixed path to baseUrl, so one system property read at load time can send all of them
 * to a single server, and they stay as written when the property is absent. Field initializers run
 * from top to bottom, so SERVER must be assigned before the first host() call, and baseUrl before
 * any field that appends to it. Each %s is a positional slot for callers to fill, in the order it
 * appears.
 */
package com.caldalia.au.CommonUtils;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly and is
 * reached through the class name alone.
 */
public abstract class ApiUrls {

    /**
     * The system property "caldalia.server" (such as http://127.0.0.1:8080) points every host
     * the app names at one server: https://api.service.example becomes http://127.0.0.1:8080/api,
     * https://api2.auth.example becomes http://127.0.0.1:8080/api2.auth, and so on.
     */
    private static final String SERVER = System.getProperty("caldalia.server");

    public static String host(String url) {
        return SERVER == null ? url : url.replaceFirst("^https://([a-z0-9.-]+?)(\\.service)?\\.example", SERVER + "/$1");
    }

    public static String baseUrl = host("https://api.service.example/i");

    /**
     * Sent through host() on its own rather than built from baseUrl, so its events host maps
     * separately, for example to SERVER/events/i/atrangiiEventsAPI/..., with the long path kept
     * intact.
     */
    public static String addNewEventUrl = host("https://events.service.example/i/atrangiiEventsAPI/api/v1/ulluevents/addNewUlluEvent");

    // Media files host URL
    public static String mediaFilesUrl = host("https://media.service.example/");
    /**
     * Differs from mediaFilesUrl only by the missing trailing slash. With a server set, one
     * becomes SERVER/media/ and this one SERVER/media, so a path that begins with a slash should
     * be joined to this field, and a bare relative path to the other.
     */
    public static String mediaFilesHostUrl = host("https://media.service.example");

    public static String getMyIpUrl = ApiUrls.baseUrl + "/api/v1/consumer/getMyIp/cdiOpn";
    /**
     * Declared final, but baseUrl is not a compile-time constant, so this concatenation still runs
     * at class initialization and is not inlined into callers. The single slot takes the value of
     * the bytes query parameter.
     */
    public static final String speedTestDownloadUrl = ApiUrls.baseUrl + "/api/v1/speedTest/download/cdiOpn?bytes=%s";
    public static final String speedTestUploadUrl = ApiUrls.baseUrl + "/api/v1/speedTest/upload/cdiOpn";
    public static String mediaTokenIsAllowedUrl = ApiUrls.baseUrl + "/api/v1/consumer/media/token/isAllowed";
    public static String subscriptionPackagesUrl = ApiUrls.baseUrl + "/api/v1/subscribe/getAllSubscriptionPackages/android";
    public static String genresListUrl = ApiUrls.baseUrl + "/api/v1/genres/list";
    /**
     * One slot, for the genre id.
     */
    public static String mediaByGenresUrl = ApiUrls.baseUrl + "/api/v1/media/getMediaByGenres?genreId=%s";
    public static String allMediaUrl = ApiUrls.baseUrl + "/api/v1/media/getAllMedia";
    public static String upcomingMediaUrl = ApiUrls.baseUrl + "/api/v1/media/getUpcomingMedia?fields=genres.*";
    public static String mediaSliderUrl = ApiUrls.baseUrl + "/api/v2/media/fetchAllMediaSlider?platform=cs";
    public static String popularMediaUrl = ApiUrls.baseUrl + "/api/v1/media/getPopularMedia";
    /**
     * Ends in a slash with no slot, so an identifier goes directly onto the end as the last path
     * segment. profileImageUrl and mediaByIdUrl have the same shape.
     */
    public static String fileDownloadUrl = ApiUrls.baseUrl + "/api/v1/files/download/";
    public static String registerUrl = ApiUrls.baseUrl + "/api/v1/consumer/register?otpText=%s";
    public static String currentUserDetailsUrl = ApiUrls.baseUrl + "/api/v1/user/currentUser/detailsFull/secure";
    /**
     * Three slots, in order: media content id, page, and the field to sort on. The direction after
     * the comma is fixed at DESC, so only the sort field can change.
     */
    public static String commentsUrl = ApiUrls.baseUrl + "/api/v1/comment/getCommentConsumer?mediaContentId=%s&page=%s&sort=%s,DESC";
    public static String postCommentUrl = ApiUrls.baseUrl + "/api/v1/comment/postComment/secure";
    public static String profileImageUrl = ApiUrls.baseUrl + "/api/v1/user/getProfileImage/";

    public static String fileUploadUrl = ApiUrls.baseUrl + "/api/v1/files/upload";
    public static String uploadUserMetaDataUrl = ApiUrls.baseUrl + "/api/imli2/bucket/uploadUserMetaDataFile/cdisecure";
    public static String changeProfileUrl = ApiUrls.baseUrl + "/api/v1/user/changeProfileConsumer/secure";
    /**
     * Nothing in this class encodes the values placed in slots, so a title with spaces or
     * ampersands has to be encoded before it is formatted in. The same holds for every other query
     * slot here.
     */
    public static String mediaSearchUrl = ApiUrls.baseUrl + "/api/v1/media/list/search?titleText=%s";
    public static String watchedHistoryUrl = ApiUrls.baseUrl + "/api/v1/consumer/getConsumerWatchedHistory/secure";
    public static String mediaByIdUrl = ApiUrls.baseUrl + "/api/v1/media/getMediaById/";
    public static String addWatchedHistoryUrl = ApiUrls.baseUrl + "/api/v1/consumer/addConsumerWatchedHistory/secure";
    public static String logoutUrl = ApiUrls.baseUrl + "/api/v1/token/logout";
    public static String changePasswordUrl = ApiUrls.baseUrl + "/api/v1/user/changePasswordConsumer/secure?oldPassword=%s&newPassword=%s";
    /**
     * Slots in order: page, size, sort field. allUnreadNotificationsUrl has the same layout with
     * the direction fixed at DESC.
     */
    public static String allNotificationsUrl = ApiUrls.baseUrl + "/api/v1/consumer/getAllNotifications/secure?page=%s&size=%s&sort=%s,DESC";
    public static String unreadNotificationCountUrl = ApiUrls.baseUrl + "/api/v1/consumer/getUnreadNotificationCount/secure";
    public static String markAllReadNotificationsUrl = ApiUrls.baseUrl + "/api/v1/consumer/markAllReadNotifications/secure";
    public static String forgotPasswordUrl = ApiUrls.baseUrl + "/api/v1/user/forgotPassword2/cdiOpn?phoneNumber=%s";
    /**
     * Three slots whose order follows the query: new password, OTP text, then username.
     */
    public static String resetPasswordUrl = ApiUrls.baseUrl + "/api/v1/user/validateAndResetPassword/cdiOpn?newPassword=%s&otpText=%s&username=%s";
    public static String allUnreadNotificationsUrl = ApiUrls.baseUrl + "/api/v1/consumer/getAllUnreadNotifications/secure?page=%s&size=%s&sort=%s,DESC";
    public static String isAllowedDownloadUrl = ApiUrls.baseUrl + "/api/imli2/downloads/isAllowedD/cdiOpn";
    public static String vastPropertiesUrl = ApiUrls.baseUrl + "/api/v1/ads/fetchVastProperties";
    public static String updateFcmUrl = ApiUrls.baseUrl + "/api/v1/consumer/updateFCM/secure";
    // raozorpay prepare order URL
    public static String razorpayPrepareOrderUrl = ApiUrls.baseUrl + "/api/v1/payments/razorpay/prepareOrder/secure/";
    public static String mailSupportUrl = ApiUrls.baseUrl + "/api/v1/consumer/mailToConsumerSupport/secure";
    public static String validateCouponUrl = ApiUrls.baseUrl + "/api/v1/coupons/validateCouponCode/secure?couponCode=%s";
    public static String consumeCouponUrl = ApiUrls.baseUrl + "/api/v1/payments/imli/consumeCoupon/secure?couponCode=%s";
    public static String homeScreenPopularUrl = ApiUrls.baseUrl + "/api/v2/media/getHomeScreenMediaContentPopularAndUICategory?platform=cs";
    public static String continueWatchingUrl = ApiUrls.baseUrl + "/api/v2/media/fetchMediaContentContinueWatching?platform=cs";
    /**
     * Two slots, title then page. The platform value is fixed in the query.
     */
    public static String clientSearchUrl = ApiUrls.baseUrl + "/api/v1/media/v2/client/search?platform=cs&titleText=%s&page=%s";

    public static String categoryTitleMediaUrl = ApiUrls.baseUrl + "/api/v1/media/v2/fetchMediaContentByCategoryTitle?platform=cs&title=%s";

    public static String uiCategoryTitleMediaUrl = ApiUrls.baseUrl + "/api/v2/media/fetchMediaContentByUiCategoryTitle?platform=cs&title=%s&page=%s";
    public static String allPopularMediaContentUrl = ApiUrls.baseUrl + "/api/v1/media/v2/getAllPopularMediaContent?platform=cs&page=%s";
    /**
     * One slot, filled with the clientContentEnum value.
     */
    public static String clientContentUrl = ApiUrls.baseUrl + "/api/v2/contents/fetchClientContent?clientContentEnum=%s";
    /**
     * Slots in order: mobile number, then OTP text.
     */
    public static String validateOtpUrl = ApiUrls.baseUrl + "/api/v1/otp/validate?mobileNumber=%s&otpText=%s";
    public static String sendRegisterOtpUrl = ApiUrls.baseUrl + "/api/v1/otp/sendRegisterOTP";
    /**
     * Uses the same media host as mediaFilesUrl, so both move to the same server label together,
     * and the JSON path after the host is kept.
     */
    public static String appVersionUrl = host("https://media.service.example/app-status/app-version2.json");

    public static String mailSupportUnloggedUrl = ApiUrls.baseUrl + "/api/v1/consumer/mailToConsumerSupport/unlogged";
    public static String upcomingMediaPageUrl = ApiUrls.baseUrl + "/api/v2/media/upcomingMedia/fetchAllActive/page?platform=cs&page=%s";
    public static String upcomingStreamingUrl = ApiUrls.baseUrl + "/api/v1/consumer/upcomingMediaStreamingUrl?upcomingMediaId=%s";
    /**
     * Page size is fixed at 20, so only the page number varies.
     */
    public static String reelPageUrl = ApiUrls.baseUrl + "/api/imli2/reel/page/cdiOpn?size=20&page=%s";
    public static String reelLikeToggleUrl = ApiUrls.baseUrl + "/api/imli2/reel/meta/toggle/like/cdisecure";
    public static String reelEventUrl = ApiUrls.baseUrl + "/api/imli2/reel/event/cdiOpn";
    public static String reelCookiesUrl = ApiUrls.baseUrl + "/api/imli2/reel/cookies/cdiOpn";

    /**
     * Slots in order: page, familySafe. The platform value is fixed.
     */
    public static final String fetchWatchHistoryByMediaUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/fetchAllWatchHistoryByMediaId/cdisecure?page=%s&familySafe=%s&platform=ANDROID_PLAY";
    /**
     * Ends in a slash for an appended media identifier, not a query slot.
     */
    public static final String removeMediaFromHistoryUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/removeMediaFromMyHistory/cdisecure/";
    /**
     * A slash sits between the path and the query string. Slots in order: mediaId, contentId.
     */
    public static final String removeContentFromHistoryUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/remove/contentFromWatchHistory/cdisecure/?mediaId=%s&contentId=%s";
    public static final String removeAllWatchedHistoryUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/remove/AllWatchedHistory/cdisecure";
    public static final String myWatchListUrl = ApiUrls.baseUrl + "/api/imli2/watchList/getMyWatchList/cdisecure?page=%s";
    public static final String insertWatchListUrl = ApiUrls.baseUrl + "/api/imli2/watchList/insert/cdisecure";
    public static final String removeFromWatchListUrl = ApiUrls.baseUrl + "/api/imli2/watchList/removeMediaFromMyWatchList/cdisecure?mediaId=%s";
    public static final String searchWatchListUrl = ApiUrls.baseUrl + "/api/imli2/watchList/SearchMediaFromWatchList/cdisecure?mediaTitleSlug=%s";

    // Delete account APIs
    public static String deleteAccountRequestUrl = ApiUrls.baseUrl + "/api/v1/deleteaccount/deleteMyAcc/request/secure";
    public static String validateDeleteRequestUrl = ApiUrls.baseUrl + "/api/v1/deleteaccount/validateDeleteRequest/secure";
    public static String viewDeleteRequestUrl = ApiUrls.baseUrl + "/api/v1/deleteaccount/viewMyDeleteRequest/secure";
    public static String requestCancellationOtpUrl = ApiUrls.baseUrl + "/api/v1/deleteaccount/requestCancellation/otp/secure";
    /**
     * One slot, for the OTP text.
     */
    public static String validateCancellationUrl = ApiUrls.baseUrl + "/api/v1/deleteaccount/requestCancellation/validate/secure?otpText=%s";

    /**
     * Page size is fixed at 10, so only the page number varies.
     */
    public static String fetchAllWatchHistoryUrl = ApiUrls.baseUrl + "/api/v1/consumer/fetchAllWatchHistory/secure?size=10&page=%s";
    public static String removeWatchHistoryUrl = ApiUrls.baseUrl + "/api/v1/consumer/removeWatchHistory/secure";
    public static String removeAllWatchHistoryUrl = ApiUrls.baseUrl + "/api/v1/consumer/removeAllWatchHistory/secure";

    // Fire tv associate device
    public static String firetvAssociateUrl = ApiUrls.baseUrl + "/api/v1/tv/firetv/associateDevice?otpText=%s";

    /**
     * Differs from consumeCouponUrl only in the version segment. Both take the coupon code as
     * their single slot.
     */
    public static String consumeCouponV2Url =
            ApiUrls.baseUrl + "/api/v2/payments/imli/consumeCoupon/secure?couponCode=%s";

    // Store client logs
    public static String clientLogUrl =
            ApiUrls.baseUrl + "/api/v1/clientlog/insertIntoClientLog";

    public static String mailSupport2UnloggedUrl = ApiUrls.baseUrl + "/api/v1/consumer/mailToConsumerSupport_2/unlogged";
    public static String mailSupport2Url = ApiUrls.baseUrl + "/api/v1/consumer/mailToConsumerSupport_2/secure";
    // raozorpay prepare order URL Ver2
    public static String razorpayPrepareOrderV2Url = ApiUrls.baseUrl + "/api/v2/payments/razorpay/prepareOrder/secure/";

    // Braintree payment order
    public static String braintreePrepareOrderUrl = ApiUrls.baseUrl + "/api/v1/payments/braintree/prepareOrderWithClientToken/secure/";
    public static String braintreeCheckoutUrl = ApiUrls.baseUrl + "/api/v1/payments/braintree/checkout/secure";
    // Braintree payment order Ver2
    public static String braintreePrepareOrderV2Url = ApiUrls.baseUrl + "/api/v2/payments/braintree/prepareOrderWithClientToken/secure/";

    /**
     * Ends in a slash, so a remainder appended to it should not start with another slash, or the
     * address would contain a double slash.
     */
    public static String consumerBaseUrl = ApiUrls.baseUrl + "/api/v1/consumer/";


    // PayU Money prepare order
    public static String payUPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/payU/prepareOrder/secure/";
    public static String payUTransactionResponseUrl = ApiUrls.baseUrl + "/api/v2/payments/payU/getTransactionResponse/secure";

    // PayTM prepare order
    public static String payTmPrepareOrderUrl = ApiUrls.baseUrl + "/api/v1/payments/payTM/prepareOrderAPP/secure/";
    public static String payTmCheckoutUrl = ApiUrls.baseUrl + "/api/v1/payments/payTM/paytmCheckoutForAPP/secure";

    // payTM payment prepareOrder, Ver2
    public static String payTmPrepareOrderV2Url = ApiUrls.baseUrl + "/api/v2/payments/payTM/prepareOrderAPP/secure/";

    // Paytm QR Code
    public static String paytmQrPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmQRCode/prepareOrder/secure/";
    public static String paytmQrConfirmOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmQRCode/confirmOrder/secure/";

    // Paytm All In
    public static String paytmAllInPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/secure/";
    public static String paytmAllInUpiPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/upi/secure/";
    public static String paytmAllInNetbankingPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/netbanking/secure/";
    public static String paytmAllInCardsPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/cards/secure/";
    public static String paytmAllInVerifyTransactionUrl = ApiUrls.baseUrl + "/api/v2/payments/paytmAllIn/verifyTransaction/secure?orderId=%s";

    /**
     * One slot, for the consumer order id.
     */
    public static String payTmVerifyTransactionUrl = ApiUrls.baseUrl + "/api/v1/payments/payTM/paytmCheckoutVerifyTransaction/secure?consumerOrderId=%s";

    // Google in-app purchase
    public static String googleIapPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/google/iap/prepareOrder/secure/";
    public static String googleInappSuccessUrl = ApiUrls.baseUrl + "/api/v1/payments/google/inapp/success/secure";

    // Stripe payment order
    public static String stripePrepareOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/stripe/prepareOrder/secure/%s?stripeClient=ANDROID";

    // Phonepe payment order
    public static String phonePePrepareOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/phonepe/v2/prepareOrder/android/secure";
    // Phonepe web order
    public static String phonePeWebPrepareOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/phonepe/v2/prepareOrder/web/secure/%s?isAndroid=true";
    // Phonepe CheckStatus
    public static String phonePeCheckStatusUrl =
            ApiUrls.baseUrl + "/api/v2/payments/phonepe/v2/checkStatus/secure?merchantTransactionId=%s";

    // PhonePe QR CODE
    public static String phonePeQrConfirmOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/phonePeQRCode/v2/confirmOrder/secure";
    /**
     * Its slot is the last path segment rather than a query value. stripePrepareOrderUrl above
     * also places its slot in the path, just before a fixed query.
     */
    public static String phonePeQrPrepareOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/phonePeQRCode/prepareOrder/android/cdiSecure/%s";

    // Braintree payment order
    public static String braintreeIndiaPrepareOrderUrl = ApiUrls.baseUrl + "/api/v1/payments/braintree/india/prepareOrderWithClientToken/secure/";
    /**
     * Same paths as braintreePrepareOrderUrl and braintreeCheckoutUrl, with an extra india
     * segment. Only the prepare address ends in a slash.
     */
    public static String braintreeIndiaCheckoutUrl = ApiUrls.baseUrl + "/api/v1/payments/braintree/india/checkout/secure";

    //mobiKwik prepare order
    public static String mobiKwikPrepareOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/mobiKwik/prepareOrder/secure/%s";

    // Server maintenance
    public static String serverMaintenanceUrl =
            ApiUrls.baseUrl + "/api/v2/version/getServerMaintainance";

    // Amazon Pay
    public static String amazonPayBalanceUrl = ApiUrls.baseUrl + "/api/v2/payments/amazonPay/getMyAmazonPayBalance/secure";
    /**
     * Unlike most prepareOrder addresses here, it has no trailing slash and no slot.
     */
    public static String amazonPayPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/amazonPay/prepareOrder/secure";

    // Sabpaisa
    public static String sabpaisaPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/sabpaisa/prepareOrder/cdiSecure/";
    /**
     * Has no slot or trailing slash, while its prepare counterpart above ends in a slash for an
     * appended segment. The ver2 pair below has the same shape.
     */
    public static String sabpaisaVerifyOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/sabpaisa/verify-order/cdiSecure";

    // SabPaisa V2
    public static String sabpaisaPrepareOrderV2Url = ApiUrls.baseUrl + "/api/v2/payments/sabpaisa/prepareOrder/ver2/cdiSecure/";
    public static String sabpaisaVerifyOrderV2Url = ApiUrls.baseUrl + "/api/v2/payments/sabpaisa/verify-order/ver2/cdiSecure";


    public static final String homeScreenUrl = ApiUrls.baseUrl + "/api/imli2/home/getHomeScreen3New/cdiOpn";
    public static final String mediaByTitleYearSlugUrl = ApiUrls.baseUrl + "/api/imli2/media/getMediaByTitleYearSlugAndFamilySafe/cdiOpn?familySafe=%s&titleYearSlug=%s";
    /**
     * Fixes the page at 0. Formatting searchMediaPageUrl with 0 gives exactly the same string.
     */
    public static final String searchMediaFirstPageUrl = ApiUrls.baseUrl + "/api/imli2/media/searchMedia/cdiOpn?page=0";
    /**
     * Four slots, in order: contentId, familySafe, imageOrientation, mediaId. The argument order
     * must follow the query, not the order of the path names.
     */
    public static final String contentSummaryUrl = ApiUrls.baseUrl + "/api/imli2/media/getContentSummaryByContentId/cdiOpn?contentId=%s&familySafe=%s&imageOrientation=%s&mediaId=%s";
    public static final String searchMediaPageUrl = ApiUrls.baseUrl + "/api/imli2/media/searchMedia/cdiOpn?page=%s";
    /**
     * Slots in order: canvasCode, familySafe. The platform value is fixed.
     */
    public static final String mediaSliderCanvasUrl = ApiUrls.baseUrl + "/api/imli2/media/fetchAllMediaSlider/cdiOpn?canvasCode=%s&familySafe=%s&platform=ANDROID_PLAY";
    /**
     * Slots in order: page, familySafe, imageOrientation.
     */
    public static final String activeUpcomingMediaUrl = ApiUrls.baseUrl + "/api/imli2/media/getActiveUpcomingMediaNew/cdiOpn?page=%s&familySafe=%s&imageOrientation=%s&platform=ANDROID_PLAY";
    public static final String isAllowedWatchUrl = ApiUrls.baseUrl + "/api/imli2/media/isAllowedW/cdiOpn";
    public static final String applicableSubscriptionsUrl = ApiUrls.baseUrl + "/api/imli2/subscription/getApplicableSubscriptionPacksTwo/cdiOpn";
    public static final String myDetailsUrl = ApiUrls.baseUrl + "/api/imli2/user/myDetails";
    /**
     * Five slots, in order: page, uiCategorySlug, imageOrientation, familySafe, isPayPerView.
     */
    public static final String mediaByUiCategoryUrl = ApiUrls.baseUrl + "/api/imli2/media/getMediaByUiCategoryNew/cdiOpn?page=%s&uiCategorySlug=%s&imageOrientation=%s&familySafe=%s&isPayPerView=%s&platform=ANDROID_PLAY";
    //Rent Movies
    public static final String payPerViewTiersUrl = ApiUrls.baseUrl + "/api/imli2/subscription/getApplicablePayPerViewTiers/cdiOpn?platform=ANDROID";

    public static final String rentMediaPayTmPrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/rentMedia/payTM/prepareOrderAPP/secure/";
    public static final String rentMediaPayTmCheckoutUrl = ApiUrls.baseUrl + "/api/v2/payments/rentMedia/payTM/paytmCheckoutForAPP/secure";
    /**
     * One slot, for the rent order id.
     */
    public static final String rentOrderPayTmVerifyUrl = ApiUrls.baseUrl + "/api/v1/payments/rentOrder/payTM/paytmCheckoutVerifyTransaction/secure?rentOrderId=%s";
    public static final String rentedMediaUrl = ApiUrls.baseUrl + "/api/imli2/media/getAllRentedMediaForConsumer/secure?page=%s";

    /**
     * Same layout as stripePrepareOrderUrl: the slot is a path segment, followed by a fixed
     * stripeClient query.
     */
    public static final String rentOrderStripePrepareOrderUrl =
            ApiUrls.baseUrl + "/api/v2/payments/rentOrder/stripe/prepareOrder/secure/%s?stripeClient=ANDROID";

    public static final String rentMediaGooglePrepareOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/rentMedia/google/iap/prepareOrder/secure/";
    public static final String rentMediaGoogleSuccessUrl = ApiUrls.baseUrl + "/api/v1/payments/rentMedia/google/inapp/success/secure";


     /**
      * Holds the same string as getMyIpUrl, but as a separate field, so a change to one does not
      * carry over to the other.
      */
     public static final String getMyIpAltUrl = ApiUrls.baseUrl + "/api/v1/consumer/getMyIp/cdiOpn";
     /**
      * One slot, for the mobile number.
      */
     public static final String sendOtpNewUrl = ApiUrls.baseUrl + "/api/v1/otp/send/new/cdiOpn?mobileNumber=%s";
     public static final String registerOtpUrl = ApiUrls.baseUrl + "/api/v1/consumer/register/otp/cdiOpn";
    public static final String searchMediaNewUrl = ApiUrls.baseUrl + "/api/imli2/media/searchMediaNew2/cdiOpn";
    public static final String activeUpcomingMediaV3Url = ApiUrls.baseUrl + "/api/imli2/media/getActiveUpcomingMedia/v3/cdiOpn?canvasCode=%s&familySafe=%s&platform=ANDROID_PLAY";
    public static final String registerOtpDeepLinkUrl = ApiUrls.baseUrl + "/api/v1/consumer/register/otpVendorDeepLink/cdiOpn";
    /**
     * Takes the platform as a slot, while myDetailsUrl has no query at all.
     */
    public static final String myDetailsV2Url = ApiUrls.baseUrl + "/api/imli2/user/v2/myDetails?platform=%s";
    /**
     * Five slots, in order: page, canvasCode, imageOrientation, familySafe, isPayPerView.
     */
    public static final String popularSearchesUrl = ApiUrls.baseUrl + "/api/imli2/media/getPopularSearches/cdiOpn?page=%s&canvasCode=%s&imageOrientation=%s&familySafe=%s&isPayPerView=%s&platform=ANDROID_PLAY";
    public static final String continueWatchingNewUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/getContinueWatchingNew/cdisecure?page=%s&familySafe=%s&platform=ANDROID_PLAY";
    public static final String updateTimeUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/updateTime";
    /**
     * Page size is fixed at 20. Slots in order: page, imageOrientation.
     */
    public static final String liveChannelActiveUrl = ApiUrls.baseUrl + "/api/imli2/liveChannel/active/page/cdiOpn?size=20&page=%s&imageOrientation=%s";
    public static final String continueWatchingCanvasUrl = ApiUrls.baseUrl + "/api/imli2/watchHistory/continueWatching/canvasCode/cdisecure?canvasCode=%s&platform=ANDROID_PLAY";
    /**
     * Three slots, in order: page, orderStatus, year.
     */
    public static final String myOrdersUrl = ApiUrls.baseUrl + "/api/v1/consumer/getMyOrders/secure?page=%s&orderStatus=%s&year=%s";
    public static final String downloadOrderPdfUrl = ApiUrls.baseUrl + "/api/v1/consumer/downloadPdfForMyOrder/secure?orderId=%s";

    /**
     * Type and platform are both fixed, so this string is used as is, with no formatting.
     */
    public static final String homescreenByTypeUrl = ApiUrls.baseUrl + "/api/imli2/home/getHomescreenByType/cdiOpn?type=TAB&platform=ANDROID_PLAY";
    public static final String homeTabUrl = ApiUrls.baseUrl + "/api/imli2/homeTab/all/page/cdiOpn?platform=ANDROID_PLAY";


    // Headers
    public static String tokenKey = "TOKEN";
    /**
     * From here on the strings are names and keys, not addresses, so none passes through host()
     * and the server property leaves them unchanged.
     */
    public static String authTokenHeader = "X-Auth-Token";
    public static String userDetailsHeader = "X-User-Details";
    public static String notificationSwitchKey = "notification_switch_state";
    public static String showCouponCodeKey = "prod_show_couponcode";

    public static String showFireTvKey = "prod_show_firetv";
    public static String showSubscriptionNoteKey = "prod_show_subscription_note_text";
    public static String activeDeleteAccountFlowKey = "prod_active_delete_account_flow";
    public static String activeWatchHistoryFlowKey = "prod_active_watch_history_flow";
    public static String tollFreeNoKey = "prod_toll_free_no";
    public static String showTollFreeNoKey = "prod_show_toll_free_no";
    public static String tollFreeNoTextKey = "prod_toll_free_no_text";

    public static String showWhatsappButtonKey = "prod_show_whatsapp_button";
    public static String whatsappNoTextKey = "prod_whatsapp_no_text";

    public static String showPartnerInSideMenuKey = "SHOW_ULLU_IN_SMENU_ANDROID";
    public static String enableDeleteAccountButtonKey = "and_prod_enable_delete_account_button";

    /**
     * Plain mutable ints rather than constants, so they can be reassigned at run time, and later
     * reads see the current value. As set, highThreshold is above lowThreshold.
     */
    public static int highThreshold = 400;
    public static int lowThreshold = 200;


    // Applicable subscriptions by canvas
    public static final String applicableSubscriptionsCanvasUrl = ApiUrls.baseUrl + "/api/imli2/subscription/applicableSubscriptions/canvas/cdiOpn";
    /**
     * Holds the same string as the field above it, so a change to one does not carry over to the
     * other.
     */
    public static final String applicableSubscriptionsCanvasAltUrl = ApiUrls.baseUrl + "/api/imli2/subscription/applicableSubscriptions/canvas/cdiOpn";

    /**
     * Unlike most addresses here, platform is a slot as well. Slots in order: familySafe,
     * platform.
     */
    public static final String partnerSliderUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/slider/cdiOpn?familySafe=%s&platform=%s";

    public static final String partnerHomescreenUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/homescreen/cdiOpn";
    /**
     * Same five slots, in the same order, as mediaByUiCategoryUrl.
     */
    public static final String partnerMediaByUiCategoryUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/getMediaByUiCategoryNew/cdiOpn?page=%s&uiCategorySlug=%s&imageOrientation=%s&familySafe=%s&isPayPerView=%s&platform=ANDROID_PLAY";
    public static final String partnerSearchMediaNewUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/searchMediaNew/cdiOpn";
    public static final String partnerSearchMediaUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/searchMedia/cdiOpn";
    public static final String partnerMediaByTitleYearSlugUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/getMediaByTitleYearSlugAndFamilySafe/cdiOpn?familySafe=%s&titleYearSlug=%s";
    /**
     * Holds the same string as partnerSearchMediaUrl, as a separate field.
     */
    public static final String partnerSearchMediaAltUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/searchMedia/cdiOpn";
    public static final String partnerIsAllowedDownloadUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/isAllowedD/cdiOpn";
    public static final String partnerIsAllowedWatchUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/isAllowedW/cdiOpn";
    public static final String partnerRegisterUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/register/cdiOpn";
    public static final String partnerMyDetailsUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/myDetails/cdisecure?platform=ANDROID_PLAY";
    /**
     * Slots in order: familySafe, platform.
     */
    public static final String partnerContinueWatchingUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/continueWatchingNew/cdisecure?familySafe=%s&platform=%s";
    public static final String partnerUpdateTimeUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/updateTime/cdisecure";
    /**
     * Same four slots, in the same order, as contentSummaryUrl.
     */
    public static final String partnerContentSummaryUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/contentSummaryByContentId/cdiOpn?contentId=%s&familySafe=%s&imageOrientation=%s&mediaId=%s";

    /**
     * Holds the same header name as userDetailsHeader, so the two must be kept in step by hand.
     */
    public static String userDetailsHeaderAlt = "X-User-Details";

    public static final String applicablePacksUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/getApplicableSubscriptionPacksTwo/cdiOpn";

    /**
     * The character class allows hyphens, so with a server set the whole label survives as
     * SERVER/partner-media. Like mediaFilesHostUrl, it has no trailing slash.
     */
    public static String partnerMediaFilesHostUrl = host("https://partner-media.service.example");


    public static final String partnerLoginUrl = ApiUrls.baseUrl + "/api/v1/ulluIntegration/ullu99/loginUrl/cdiOpn";

    public static final String smsLoginUrl = ApiUrls.baseUrl + "/api/v1/sms/login/cdiOpn";

    public static String updateProfileRequestUrl = ApiUrls.baseUrl + "/api/v1/consumer/update/profileRequest/secure";

    public static final String smsRequestUrl = ApiUrls.baseUrl + "/api/v1/sms/request/cdiOpn";

    // raozorpay verify order URL
    public static String razorpayVerifyOrderUrl = ApiUrls.baseUrl + "/api/v2/payments/razorpay/order/verify/cdiSecure?consumerOrderId=%s";

}
