// Stand-in for the app's backend: the routes of the stub server (stubs/server). Each route serves the path,
// method, parameters and JSON shape that the app's caller of the matching ApiUrls field uses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/** Maps a request to the store and the catalogue. Paths are those ApiUrls builds under caldalia.server. */
final class Router {

    /** One parsed request. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;
        final String authorization;
        final String bearer;
        final String remoteAddress;
        Store.User user;
        private JsonObject json;
        private Map<String, String> form;

        Req(String method, String path, String rawQuery, byte[] body, String contentType, String authorization, String remoteAddress) {
            this.method = method.toUpperCase(Locale.ROOT);
            String p = path.replaceAll("/{2,}", "/");
            this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            this.query = Json.form(rawQuery);
            this.body = body == null ? new byte[0] : body;
            this.contentType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            String a = authorization == null ? "" : authorization.trim();
            this.authorization = a;
            this.bearer = a.regionMatches(true, 0, "bearer ", 0, 7) ? a.substring(7).trim() : null;
            this.remoteAddress = remoteAddress;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body, or an empty object when the body is not a JSON object. */
        JsonObject json() {
            if (json == null) {
                JsonElement e = contentType.contains("x-www-form-urlencoded") || contentType.contains("multipart") ? JsonNull.INSTANCE : Json.parse(text());
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        Map<String, String> form() {
            if (form == null) form = contentType.contains("x-www-form-urlencoded") ? Json.form(text()) : new LinkedHashMap<>();
            return form;
        }

        /** A parameter from the query, the JSON body or the form body, in that order. */
        String param(String name) {
            String v = query.get(name);
            if (v == null) v = Json.str(json(), name);
            if (v == null) v = form().get(name);
            return v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (Exception e) {
                return fallback;
            }
        }

        /** familySafe is true only for the text "true"; any other value (the app sometimes sends a token or a user id) is false. */
        boolean flag(String name) {
            String v = param(name);
            return v != null && v.trim().equalsIgnoreCase("true");
        }
    }

    /** The answer: status, content type and bytes. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", Json.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(JsonElement e) {
            return json(200, e);
        }

        static Resp text(int status, String contentType, String text) {
            return new Resp(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String API = "/api/i";
    private static final String REMOVE_MEDIA_HISTORY = "/api/imli2/watchHistory/removeMediaFromMyHistory/cdisecure/";
    private static final String PARTNER = "/api/v1/ulluIntegration";

    private final Catalog catalog;
    private final Store store;
    private final Payments payments;
    private final Consumer<String> log;
    private String baseUrl = "";

    Router(Catalog catalog, Store store, Consumer<String> log) {
        this.catalog = catalog;
        this.store = store;
        this.log = log;
        this.payments = new Payments(catalog, store);
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The error body the app parses into VolleyErrorPojo: code, message, error.fieldName (shown to the user). */
    static Resp error(int status, int code, String message) {
        return Resp.json(status, Json.obj("status", status, "code", code, "message", message,
                "error", Json.obj("fieldName", message, "message", message)));
    }

    Resp route(Req r) {
        try {
            if (r.bearer != null) r.user = store.userForToken(r.bearer);
            // The OAuth2 sites the app names (api, api2.service, api2.auth) all reach this one token endpoint.
            if (r.path.matches("/[a-z0-9.-]+/i/oauth/token")) return api(r, "/oauth/token");
            if (r.path.startsWith(API + "/")) return api(r, r.path.substring(API.length()));
            if (r.path.startsWith("/media/")) return media(r, r.path.substring("/media".length()), baseUrl + "/media");
            if (r.path.startsWith("/partner-media/")) return media(r, r.path.substring("/partner-media".length()), baseUrl + "/partner-media");
            if (r.path.equals("/events/i/atrangiiEventsAPI/api/v1/ulluevents/addNewUlluEvent")) {
                needMethod(r, "POST");
                return Resp.ok(Json.obj("status", "success", "received", r.body.length));
            }
            return notFound(r);
        } catch (Store.Fail f) {
            return error(f.status, f.code, f.getMessage());
        } catch (MethodNotAllowed e) {
            return error(405, 405, "Method " + r.method + " not allowed on " + r.path);
        }
    }

    private static final class MethodNotAllowed extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private static void needMethod(Req r, String... methods) {
        if (!Arrays.asList(methods).contains(r.method)) throw new MethodNotAllowed();
    }

    private static Resp notFound(Req r) {
        return error(404, 404, "No endpoint " + r.method + " " + r.path);
    }

    private static boolean secure(String path) {
        for (String seg : path.split("/")) {
            if (seg.equalsIgnoreCase("secure") || seg.equalsIgnoreCase("cdisecure")) return true;
        }
        return false;
    }

    /** The secure paths served here: without a login these answer 401, other secure paths 404. */
    private static final java.util.Set<String> SECURE_PATHS = new java.util.HashSet<>(Arrays.asList(
            "/api/v1/user/currentUser/detailsFull/secure", PARTNER + "/myDetails/cdisecure",
            "/api/v1/user/changeProfileConsumer/secure", "/api/v1/consumer/update/profileRequest/secure",
            "/api/v1/user/changePasswordConsumer/secure", "/api/imli2/bucket/uploadUserMetaDataFile/cdisecure",
            "/api/v1/consumer/updateFCM/secure", "/api/imli2/reel/meta/toggle/like/cdisecure",
            "/api/imli2/watchHistory/continueWatching/canvasCode/cdisecure", "/api/imli2/watchHistory/getContinueWatchingNew/cdisecure",
            PARTNER + "/continueWatchingNew/cdisecure", PARTNER + "/updateTime/cdisecure",
            "/api/v1/consumer/addConsumerWatchedHistory/secure", "/api/v1/consumer/fetchAllWatchHistory/secure",
            "/api/imli2/watchHistory/fetchAllWatchHistoryByMediaId/cdisecure",
            "/api/v1/consumer/removeWatchHistory/secure", "/api/v1/consumer/removeAllWatchHistory/secure",
            "/api/imli2/watchHistory/remove/AllWatchedHistory/cdisecure", "/api/imli2/watchHistory/remove/contentFromWatchHistory/cdisecure",
            "/api/imli2/watchList/insert/cdisecure", "/api/imli2/watchList/removeMediaFromMyWatchList/cdisecure",
            "/api/imli2/watchList/SearchMediaFromWatchList/cdisecure", "/api/imli2/watchList/getMyWatchList/cdisecure",
            "/api/v1/coupons/validateCouponCode/secure", "/api/v2/payments/imli/consumeCoupon/secure",
            "/api/v1/consumer/getMyOrders/secure", "/api/imli2/media/getAllRentedMediaForConsumer/secure",
            "/api/v2/payments/phonepe/v2/prepareOrder/android/secure", "/api/v2/payments/phonepe/v2/checkStatus/secure",
            "/api/v2/payments/phonePeQRCode/v2/confirmOrder/secure", "/api/v2/payments/razorpay/order/verify/cdiSecure",
            "/api/v1/payments/payTM/paytmCheckoutForAPP/secure", "/api/v1/payments/payTM/paytmCheckoutVerifyTransaction/secure",
            "/api/v2/payments/paytmAllIn/verifyTransaction/secure", "/api/v1/payments/braintree/checkout/secure",
            "/api/v1/payments/braintree/india/checkout/secure", "/api/v2/payments/sabpaisa/verify-order/cdiSecure",
            "/api/v2/payments/sabpaisa/verify-order/ver2/cdiSecure", "/api/v1/payments/google/inapp/success/secure",
            "/api/v2/payments/rentMedia/payTM/paytmCheckoutForAPP/secure", "/api/v1/payments/rentOrder/payTM/paytmCheckoutVerifyTransaction/secure",
            "/api/v1/payments/rentMedia/google/inapp/success/secure",
            "/api/v1/deleteaccount/deleteMyAcc/request/secure", "/api/v1/deleteaccount/validateDeleteRequest/secure",
            "/api/v1/deleteaccount/viewMyDeleteRequest/secure", "/api/v1/deleteaccount/requestCancellation/otp/secure",
            "/api/v1/deleteaccount/requestCancellation/validate/secure", "/api/v1/consumer/downloadPdfForMyOrder/secure",
            "/api/v1/consumer/mailToConsumerSupport/secure", "/api/v1/consumer/mailToConsumerSupport_2/secure"));

    /** The secure paths that end in an id: the prepare-order calls (a package's or a title's), the Paytm QR confirm (an order's), the title removal from the watch history. */
    private static final List<String> SECURE_ID_PATHS = Arrays.asList(
            "/api/v2/payments/razorpay/prepareOrder/secure/", "/api/v2/payments/payTM/prepareOrderAPP/secure/",
            "/api/v2/payments/paytmAllIn/prepareOrder/secure/", "/api/v2/payments/paytmAllIn/prepareOrder/upi/secure/",
            "/api/v2/payments/paytmAllIn/prepareOrder/netbanking/secure/", "/api/v2/payments/paytmAllIn/prepareOrder/cards/secure/",
            "/api/v2/payments/paytmQRCode/prepareOrder/secure/", "/api/v2/payments/paytmQRCode/confirmOrder/secure/",
            "/api/v2/payments/phonePeQRCode/prepareOrder/android/cdiSecure/", "/api/v2/payments/stripe/prepareOrder/secure/",
            "/api/v2/payments/braintree/prepareOrderWithClientToken/secure/", "/api/v1/payments/braintree/india/prepareOrderWithClientToken/secure/",
            "/api/v2/payments/sabpaisa/prepareOrder/cdiSecure/", "/api/v2/payments/sabpaisa/prepareOrder/ver2/cdiSecure/",
            "/api/v2/payments/mobiKwik/prepareOrder/secure/", "/api/v2/payments/google/iap/prepareOrder/secure/",
            "/api/v2/payments/rentMedia/payTM/prepareOrderAPP/secure/", "/api/v2/payments/rentOrder/stripe/prepareOrder/secure/",
            "/api/v2/payments/rentMedia/google/iap/prepareOrder/secure/", REMOVE_MEDIA_HISTORY);

    private static Store.User login(Req r) {
        if (r.user == null) throw new Store.Fail(401, 401, "Please log in");
        return r.user;
    }

    private Resp api(Req r, String p) {
        if (secure(p) && r.user == null) {
            boolean known = SECURE_PATHS.contains(p) || idPath(p) != null;
            return known ? error(401, 401, "Please log in") : notFound(r);
        }
        // -------- accounts
        switch (p) {
            case "/oauth/token": {
                needMethod(r, "POST");
                Map<String, String> params = new LinkedHashMap<>(r.query);
                params.putAll(r.form());
                for (Map.Entry<String, JsonElement> e : r.json().entrySet()) params.put(e.getKey(), Json.str(r.json(), e.getKey()));
                String[] client = basicAuth(r);
                String id = client != null ? client[0] : params.getOrDefault("client_id", "");
                String secret = client != null ? client[1] : params.getOrDefault("client_secret", "");
                if (!store.validClient(id, secret)) {
                    return Resp.json(401, Json.obj("error", "invalid_client", "error_description", "Unknown client"));
                }
                try {
                    return Resp.ok(store.oauthToken(params));
                } catch (Store.Fail f) {
                    return Resp.json(400, Json.obj("error", f.getMessage(), "error_description", "Bad credentials"));
                }
            }
            case "/api/v1/otp/send/new/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.sendLoginOtp(r.param("mobileNumber")));
            case "/api/v1/otp/sendRegisterOTP":
                needMethod(r, "POST");
                return Resp.ok(store.sendRegisterOtp(r.param("mobileNumber")));
            case "/api/v1/otp/validate":
                needMethod(r, "GET", "POST");
                return Resp.ok(store.validateOtp(r.param("mobileNumber"), r.param("otpText")));
            case "/api/v1/consumer/register/otp/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.registerWithOtp(r.param("mobileNumber"), r.param("otpText"), r.param("fullname")));
            case "/api/v1/consumer/register/otpVendorDeepLink/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.vendorLogin(r.param("mobileNumber"), r.param("otpText"), r.param("fullname"), r.param("vendor")));
            case "/api/v1/consumer/register":
                needMethod(r, "POST");
                return Resp.ok(store.register(r.query.getOrDefault("otpText", ""), r.json()));
            case "/api/v1/sms/request/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.smsRequest(r.param("contact")));
            case "/api/v1/sms/login/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.smsLogin(r.param("contact"), r.param("secret")));
            case "/api/v1/token/logout":
                login(r);
                return Resp.ok(store.logout(r.bearer));
            case "/api/imli2/user/myDetails":
            case "/api/imli2/user/v2/myDetails":
            case "/api/v1/user/currentUser/detailsFull/secure":
                needMethod(r, "GET");
                return Resp.ok(store.userInfo(login(r)));
            case PARTNER + "/myDetails/cdisecure":
                needMethod(r, "GET");
                if (!r.user.partnerRegistered) return error(403, 101, "Not registered with the partner");
                return Resp.ok(store.userInfo(r.user));
            case PARTNER + "/register/cdiOpn":
                needMethod(r, "GET", "POST");
                return Resp.ok(store.partnerRegister(login(r)));
            case "/api/v1/user/changeProfileConsumer/secure":
                needMethod(r, "POST");
                return Resp.ok(store.updateProfile(r.user, r.param("fullName"), r.param("profileImageId"), r.json().has("profileImageId")));
            case "/api/v1/consumer/update/profileRequest/secure":
                needMethod(r, "POST");
                return Resp.ok(store.updateProfile(r.user, r.param("fullName") == null ? "" : r.param("fullName"), null, false));
            case "/api/v1/user/changePasswordConsumer/secure":
                needMethod(r, "POST");
                return Resp.ok(store.changePassword(r.user, r.param("oldPassword"), r.param("newPassword")));
            case "/api/v1/user/forgotPassword2/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.forgotPassword(r.param("phoneNumber")));
            case "/api/v1/user/validateAndResetPassword/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.resetPassword(r.param("username"), r.param("otpText"), r.param("newPassword")));
            case "/api/imli2/bucket/uploadUserMetaDataFile/cdisecure": {
                needMethod(r, "POST");
                Json.Part part = filePart(r, "file");
                String relative = store.upload(r.user, part.data, part.contentType);
                return Resp.ok(Json.obj("baseUrl", baseUrl + "/media", "relativeUrl", relative, "relativeUrlPath", relative));
            }
            case "/api/v1/files/upload": {
                needMethod(r, "POST");
                Store.User u = login(r);
                Json.Part part = filePart(r, "firestixFile", "file");
                return Resp.text(200, "text/plain; charset=utf-8", store.upload(u, part.data, part.contentType));
            }
            case "/api/v1/consumer/updateFCM/secure":
                needMethod(r, "POST", "PUT");
                String fcm = r.param("fcmToken");
                if (fcm == null) fcm = r.param("token");
                if (fcm == null) fcm = r.param("fcm");
                return Resp.ok(store.updateFcm(r.user, fcm));
            default:
                break;
        }
        if (p.startsWith("/api/v1/user/getProfileImage/")) {
            needMethod(r, "GET");
            String id = p.substring(p.lastIndexOf('/') + 1);
            Object[] file = store.uploaded(id);
            return file == null ? error(404, 101, "No such image") : new Resp(200, (String) file[1], (byte[]) file[0]);
        }
        Resp catalogAnswer = catalogRoutes(r, p);
        if (catalogAnswer != null) return catalogAnswer;
        Resp userAnswer = userRoutes(r, p);
        if (userAnswer != null) return userAnswer;
        Resp paymentAnswer = paymentRoutes(r, p);
        if (paymentAnswer != null) return paymentAnswer;
        Resp serviceAnswer = serviceRoutes(r, p);
        if (serviceAnswer != null) return serviceAnswer;
        return notFound(r);
    }

    /** Client credentials sent as HTTP Basic authentication, or null. */
    private static String[] basicAuth(Req r) {
        if (!r.authorization.regionMatches(true, 0, "basic ", 0, 6)) return null;
        try {
            String pair = new String(java.util.Base64.getDecoder().decode(r.authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            return colon < 0 ? null : new String[]{Json.decode(pair.substring(0, colon)), Json.decode(pair.substring(colon + 1))};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Json.Part filePart(Req r, String... names) {
        Map<String, Json.Part> parts = Json.multipart(r.body, r.contentType.contains("multipart") ? r.contentType : null);
        for (String n : names) {
            if (parts.containsKey(n)) return parts.get(n);
        }
        throw new Store.Fail(400, 102, "No file part named " + names[0]);
    }

    // ---------------------------------------------------------------------------- catalogue

    private Resp catalogRoutes(Req r, String p) {
        boolean partner = p.startsWith(PARTNER + "/");
        switch (p) {
            case "/api/imli2/homeTab/all/page/cdiOpn": {
                needMethod(r, "GET");
                List<JsonObject> tabs = new ArrayList<>();
                for (JsonObject t : catalog.tabs) {
                    JsonObject tab = t.deepCopy();
                    tab.addProperty("platform", r.query.getOrDefault("platform", "ANDROID_PLAY"));
                    tab.addProperty("recordStatus", "ACTIVE");
                    tabs.add(tab);
                }
                return Resp.ok(Catalog.page(tabs, r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/home/getHomescreenByType/cdiOpn": {
                needMethod(r, "GET");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : catalog.tabs) {
                    out.add(Json.obj("id", Json.str(t, "id"), "recordStatus", "ACTIVE", "type", r.query.getOrDefault("type", "TAB"),
                            "displayTitle", Json.str(t, "title"), "canvasCode", Json.str(t, "canvasCode")));
                }
                return Resp.ok(Json.arr(out));
            }
            case "/api/imli2/home/getHomeScreen3New/cdiOpn":
            case PARTNER + "/homescreen/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(homeScreen(r.param("canvasCode"), r.flag("familySafe"), partner));
            case "/api/imli2/media/fetchAllMediaSlider/cdiOpn":
            case PARTNER + "/slider/cdiOpn": {
                needMethod(r, "GET");
                String canvas = partner ? "DEFAULT" : r.query.getOrDefault("canvasCode", "DEFAULT");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : catalog.sliders) {
                    JsonObject m = catalog.mediaBySlug.get(Json.str(s, "media"));
                    if (m == null || Json.bool(s, "partner") != partner || !canvas.equalsIgnoreCase(Json.str(s, "canvas"))
                            || !Catalog.visible(m, r.flag("familySafe"))) continue;
                    out.add(catalog.slider(s));
                }
                return Resp.ok(Json.arr(out));
            }
            case "/api/imli2/media/getMediaByTitleYearSlugAndFamilySafe/cdiOpn":
            case PARTNER + "/getMediaByTitleYearSlugAndFamilySafe/cdiOpn": {
                needMethod(r, "GET");
                JsonObject m = catalog.mediaBySlug.get(r.query.getOrDefault("titleYearSlug", ""));
                if (m == null || Catalog.partner(m) != partner || !Catalog.visible(m, r.flag("familySafe"))) {
                    return error(404, 101, "No media found");
                }
                return Resp.ok(catalog.mediaDetails(m));
            }
            case "/api/imli2/media/getContentSummaryByContentId/cdiOpn":
            case PARTNER + "/contentSummaryByContentId/cdiOpn": {
                needMethod(r, "GET");
                Catalog.ContentRef ref = catalog.contents.get(r.query.getOrDefault("contentId", ""));
                JsonObject m = ref != null && ref.media != null ? ref.media : catalog.mediaById.get(r.query.getOrDefault("mediaId", ""));
                if (m == null || Catalog.partner(m) != partner) return Resp.ok(new JsonArray());
                return Resp.ok(Json.arr(catalog.episodesAround(r.query.getOrDefault("contentId", ""), Json.str(m, "id"),
                        r.query.getOrDefault("imageOrientation", "LANDSCAPE"))));
            }
            case "/api/imli2/media/getPopularSearches/cdiOpn": {
                needMethod(r, "GET");
                String canvas = r.query.getOrDefault("canvasCode", "DEFAULT").toUpperCase(Locale.ROOT);
                String orientation = r.query.getOrDefault("imageOrientation", "LANDSCAPE");
                List<JsonObject> out = new ArrayList<>();
                for (String slug : Json.strings(Json.object(catalog.root, "popularSearches"), canvas)) {
                    JsonObject m = catalog.mediaBySlug.get(slug);
                    if (m != null && Catalog.visible(m, r.flag("familySafe")) && ppvMatches(m, r)) out.add(catalog.homeItem(m, "popular", orientation));
                }
                return Resp.ok(Catalog.page(out, r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/media/searchMedia/cdiOpn":
            case PARTNER + "/searchMedia/cdiOpn":
                needMethod(r, "POST", "GET");
                return Resp.ok(Catalog.page(search(r, partner, true), r.intParam("page", 0), r.intParam("size", 20)));
            case "/api/imli2/media/searchMediaNew2/cdiOpn":
            case PARTNER + "/searchMediaNew/cdiOpn": {
                needMethod(r, "POST", "GET");
                Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
                String wanted = r.param("canvasCode");
                if (wanted != null && !partner) groups.put(wanted.toUpperCase(Locale.ROOT), new ArrayList<>());
                for (JsonObject[] hit : searchHits(r, partner, false)) {
                    groups.computeIfAbsent(Json.str(hit[0], "canvas"), k -> new ArrayList<>()).add(hit[1]);
                }
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                    if (!g.getValue().isEmpty()) out.add(Json.obj("categoryTitle", g.getKey(), "searchMediaResponseList", g.getValue()));
                }
                return Resp.ok(Json.arr(out));
            }
            case "/api/imli2/media/getMediaByUiCategoryNew/cdiOpn":
            case PARTNER + "/getMediaByUiCategoryNew/cdiOpn": {
                needMethod(r, "GET");
                String slug = r.query.getOrDefault("uiCategorySlug", "");
                String orientation = r.query.getOrDefault("imageOrientation", "PORTRAIT");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject row : catalog.rows) {
                    if (!slug.equals(Json.str(row, "slug")) || Json.bool(row, "partner") != partner) continue;
                    for (String ms : Json.strings(row, "media")) {
                        JsonObject m = catalog.mediaBySlug.get(ms);
                        if (m != null && Catalog.visible(m, r.flag("familySafe")) && ppvMatches(m, r)) out.add(catalog.homeItem(m, slug, orientation));
                    }
                }
                return Resp.ok(Catalog.page(out, r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/media/getActiveUpcomingMedia/v3/cdiOpn": {
                needMethod(r, "GET");
                String canvas = r.query.getOrDefault("canvasCode", "DEFAULT");
                Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
                for (JsonObject u : catalog.upcoming) {
                    if (!canvas.equalsIgnoreCase(Json.str(u, "canvas"))) continue;
                    groups.computeIfAbsent(Json.str(u, "category"), k -> new ArrayList<>()).add(catalog.upcomingItem(u));
                }
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                    out.add(Json.obj("displayTitle", g.getKey(), "upcmingMediaResult", g.getValue()));
                }
                return Resp.ok(Json.arr(out));
            }
            case "/api/imli2/media/getActiveUpcomingMediaNew/cdiOpn":
            case "/api/v2/media/upcomingMedia/fetchAllActive/page": {
                needMethod(r, "GET");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : catalog.upcoming) out.add(catalog.upcomingItem(u));
                return Resp.ok(Catalog.page(out, r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/liveChannel/active/page/cdiOpn": {
                needMethod(r, "GET");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject l : catalog.live) out.add(catalog.liveItem(l));
                return Resp.ok(Catalog.page(out, r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/reel/page/cdiOpn": {
                needMethod(r, "GET");
                List<JsonObject> out = new ArrayList<>();
                String first = r.query.get("reelId");
                for (JsonObject reel : catalog.reels) {
                    JsonObject item = reelItem(reel, r.user);
                    if (first != null && first.equals(Json.str(reel, "id"))) out.add(0, item);
                    else out.add(item);
                }
                JsonObject page = Catalog.page(out, r.intParam("page", 0), r.intParam("size", 20));
                page.add("extra", store.signedCookies(baseUrl + "/media/hls/*"));
                return Resp.ok(page);
            }
            case "/api/imli2/reel/meta/toggle/like/cdisecure":
                needMethod(r, "POST");
                return Resp.ok(store.reelLike(r.user, r.param("reelId"), r.flag("like")));
            case "/api/imli2/reel/event/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(store.reelView(r.param("reelId")));
            case "/api/imli2/reel/cookies/cdiOpn":
                needMethod(r, "GET");
                return Resp.ok(store.signedCookies(baseUrl + "/media/hls/*"));
            case "/api/v1/consumer/getMyIp/cdiOpn": {
                needMethod(r, "GET");
                JsonObject country = Json.object(catalog.server, "country").deepCopy();
                country.addProperty("ip", r.remoteAddress);
                return Resp.ok(country);
            }
            case "/api/v2/version/getServerMaintainance":
                needMethod(r, "GET");
                return Resp.ok(Json.object(catalog.server, "maintenance"));
            case "/api/v1/clientlog/insertIntoClientLog":
                needMethod(r, "POST");
                log.accept("client log: " + abbreviate(r.text()));
                return Resp.ok(Json.obj("status", "success"));
            default:
                return null;
        }
    }

    private static boolean ppvMatches(JsonObject m, Req r) {
        return !r.flag("isPayPerView") || Catalog.payPerView(m);
    }

    private JsonObject homeScreen(String canvasCode, boolean familySafe, boolean partner) {
        String canvas = canvasCode == null || canvasCode.isEmpty() ? "DEFAULT" : canvasCode.toUpperCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : catalog.rows) {
            if (Json.bool(row, "partner") != partner || !canvas.equals(Json.str(row, "canvas"))) continue;
            String orientation = Json.str(row, "orientation", "LANDSCAPE");
            List<JsonObject> items = new ArrayList<>();
            for (String slug : Json.strings(row, "media")) {
                JsonObject m = catalog.mediaBySlug.get(slug);
                if (m != null && Catalog.visible(m, familySafe)) items.add(catalog.homeItem(m, Json.str(row, "slug"), orientation));
            }
            if (items.isEmpty()) continue;
            rows.add(Json.obj("homeScreenSlot", Json.obj("po", String.valueOf(Json.integer(row, "position", 0)),
                            "urt", Json.str(row, "renderType"), "io", orientation, "ti", Json.str(row, "title"),
                            "ucs", Json.str(row, "slug"), "tis", Json.str(row, "slug")),
                    "mediaSummaryForHomeScreen", items));
        }
        return Json.obj("myHomeScreenResponse", rows, "canvasCode", canvas);
    }

    private List<JsonObject> search(Req r, boolean partner, boolean filterCanvas) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] hit : searchHits(r, partner, filterCanvas)) out.add(hit[1]);
        return out;
    }

    /** Matches tagText against title, genres and cast; moreLike leaves that title out and keeps to its canvas. */
    private List<JsonObject[]> searchHits(Req r, boolean partner, boolean filterCanvas) {
        String tag = r.param("tagText") == null ? "" : r.param("tagText").trim().toLowerCase(Locale.ROOT);
        String orientation = r.param("imageOrientation") == null ? "LANDSCAPE" : r.param("imageOrientation");
        String moreLike = r.param("moreLike");
        String canvas = filterCanvas ? r.param("canvasCode") : null;
        JsonObject likeMedia = moreLike == null ? null : catalog.mediaBySlug.get(moreLike);
        if (likeMedia != null && canvas == null) canvas = Json.str(likeMedia, "canvas");
        List<JsonObject[]> hits = new ArrayList<>();
        for (JsonObject m : catalog.media) {
            if (Catalog.partner(m) != partner || !Catalog.visible(m, r.flag("familySafe")) || !ppvMatches(m, r)) continue;
            if (moreLike != null && moreLike.equals(Json.str(m, "slug"))) continue;
            if (canvas != null && !canvas.isEmpty() && !"ALL".equalsIgnoreCase(canvas) && !canvas.equalsIgnoreCase(Json.str(m, "canvas"))) continue;
            int score = score(m, tag);
            if (!tag.isEmpty() && score == 0) continue;
            hits.add(new JsonObject[]{m, catalog.searchItem(m, orientation, score)});
        }
        hits.sort((a, b) -> Integer.compare(Json.integer(b[1], "textScore", 0), Json.integer(a[1], "textScore", 0)));
        return hits;
    }

    private static int score(JsonObject m, String tag) {
        if (tag.isEmpty()) return 1;
        int s = 0;
        if (Json.str(m, "title", "").toLowerCase(Locale.ROOT).contains(tag)) s += 3;
        for (String g : Json.strings(m, "genres")) if (g.toLowerCase(Locale.ROOT).contains(tag)) s += 2;
        for (String c : Json.strings(m, "cast")) if (c.toLowerCase(Locale.ROOT).contains(tag)) s += 1;
        return s;
    }

    private JsonObject reelItem(JsonObject reel, Store.User user) {
        String id = Json.str(reel, "id");
        JsonObject m = catalog.mediaBySlug.get(Json.str(reel, "media"));
        JsonObject item = Json.obj("id", id, "title", Json.str(reel, "title"), "subTitle", Json.str(reel, "subTitle"),
                "contentId", Json.str(reel, "contentId"), "fileURL", baseUrl + "/media/hls/" + Json.str(reel, "contentId") + "/master.m3u8",
                "displayType", "MEDIA", "genreTags", Json.strings(reel, "genres"), "reelCategory", Json.str(reel, "reelCategory"),
                "recordStatus", "ACTIVE", "platform", java.util.Collections.singletonList("ANDROID_PLAY"),
                "meta", store.reelMeta(id), "userStat", store.reelStat(user, id));
        if (m != null) {
            item.addProperty("titleYearSlug", Json.str(m, "slug"));
            item.addProperty("mediaOwner", Json.str(m, "owner"));
            item.add("posters", Catalog.posterList(m));
            item.add("mediaSummary", Json.obj("id", Json.str(m, "id"), "titleYearSlug", Json.str(m, "slug"), "displayType", "MEDIA",
                    "posters", Catalog.posterList(m), "platform", java.util.Collections.singletonList("ANDROID_PLAY"),
                    "internalRating", Json.integer(m, "internalRating", 0)));
        }
        return item;
    }

    // ---------------------------------------------------------------------------- per user

    private Resp userRoutes(Req r, String p) {
        boolean partner = p.startsWith(PARTNER + "/");
        switch (p) {
            case "/api/imli2/media/isAllowedW/cdiOpn":
            case PARTNER + "/isAllowedW/cdiOpn":
            case "/api/imli2/downloads/isAllowedD/cdiOpn":
            case PARTNER + "/isAllowedD/cdiOpn": {
                needMethod(r, "POST");
                boolean download = p.endsWith("/isAllowedD/cdiOpn");
                return Resp.ok(store.isAllowed(r.json(), r.user, partner, download, baseUrl + (partner ? "/partner-media" : "/media")));
            }
            case "/api/v1/consumer/media/token/isAllowed": {
                needMethod(r, "POST");
                JsonObject body = r.json();
                Store.User u = r.user != null ? r.user : store.userForToken(Json.str(body, "userId"));
                Catalog.ContentRef ref = catalog.contents.get(Json.str(body, "contentId", ""));
                boolean partnerContent = ref != null && ref.partner();
                return Resp.ok(store.isAllowed(body, u, partnerContent, false, baseUrl + (partnerContent ? "/partner-media" : "/media")));
            }
            case "/api/imli2/watchHistory/continueWatching/canvasCode/cdisecure": {
                needMethod(r, "GET");
                String canvas = r.query.getOrDefault("canvasCode", "DEFAULT");
                return Resp.ok(Catalog.page(store.continueWatching(r.user, m -> !Catalog.partner(m) && canvas.equalsIgnoreCase(Json.str(m, "canvas"))),
                        r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/watchHistory/getContinueWatchingNew/cdisecure":
            case PARTNER + "/continueWatchingNew/cdisecure": {
                needMethod(r, "GET");
                boolean familySafe = r.flag("familySafe");
                return Resp.ok(Catalog.page(store.continueWatching(r.user, m -> Catalog.partner(m) == partner && Catalog.visible(m, familySafe)),
                        r.intParam("page", 0), r.intParam("size", 20)));
            }
            case "/api/imli2/watchHistory/updateTime":
            case PARTNER + "/updateTime/cdisecure":
                needMethod(r, "POST");
                return Resp.ok(store.updateTime(login(r), r.json(), partner));
            case "/api/v1/consumer/addConsumerWatchedHistory/secure":
                needMethod(r, "POST");
                return Resp.ok(store.addHistory(r.user, r.json()));
            case "/api/v1/consumer/fetchAllWatchHistory/secure":
                needMethod(r, "GET");
                return Resp.ok(Catalog.page(store.watchHistory(r.user, null), r.intParam("page", 0), r.intParam("size", 10)));
            case "/api/imli2/watchHistory/fetchAllWatchHistoryByMediaId/cdisecure":
                needMethod(r, "GET", "POST");
                return Resp.ok(Catalog.page(store.watchHistory(r.user, r.param("mediaId")), r.intParam("page", 0), r.intParam("size", 20)));
            case "/api/v1/consumer/removeWatchHistory/secure": {
                needMethod(r, "POST", "DELETE");
                String mediaId = r.param("mediaId");
                if (mediaId == null) throw new Store.Fail(400, 102, "mediaId is required");
                return Resp.ok(Json.obj("status", "success", "removed", store.removeHistory(r.user, mediaId, r.param("contentId"))));
            }
            case "/api/v1/consumer/removeAllWatchHistory/secure":
            case "/api/imli2/watchHistory/remove/AllWatchedHistory/cdisecure":
                needMethod(r, "POST", "DELETE");
                return Resp.ok(Json.obj("status", "success", "removed", store.removeHistory(r.user, null, null)));
            case "/api/imli2/watchHistory/remove/contentFromWatchHistory/cdisecure": {
                needMethod(r, "DELETE", "POST");
                String mediaId = r.param("mediaId");
                String contentId = r.param("contentId");
                if (mediaId == null || contentId == null) throw new Store.Fail(400, 102, "mediaId and contentId are required");
                return Resp.ok(Json.obj("status", "success", "removed", store.removeHistory(r.user, mediaId, contentId)));
            }
            case "/api/imli2/watchList/insert/cdisecure":
                needMethod(r, "POST");
                return Resp.ok(store.watchListInsert(r.user, r.param("mediaId")));
            case "/api/imli2/watchList/removeMediaFromMyWatchList/cdisecure":
                needMethod(r, "DELETE", "POST");
                return Resp.ok(store.watchListRemove(r.user, r.param("mediaId")));
            case "/api/imli2/watchList/SearchMediaFromWatchList/cdisecure":
                needMethod(r, "GET");
                return Resp.ok(store.watchListSearch(r.user, r.param("mediaTitleSlug")));
            case "/api/imli2/watchList/getMyWatchList/cdisecure":
                needMethod(r, "POST", "GET");
                return Resp.ok(Catalog.page(store.watchList(r.user, r.flag("familySafe")), r.intParam("page", 0), r.intParam("size", 20)));
            case "/api/v1/subscribe/getAllSubscriptionPackages/android":
                needMethod(r, "GET");
                return Resp.ok(Catalog.page(store.allPackages(r.user), 0, 100));
            case "/api/imli2/subscription/getApplicableSubscriptionPacksTwo/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(Catalog.page(store.applicablePacks(r.user, false, null, null), 0, 20));
            case "/api/imli2/subscription/applicableSubscriptions/canvas/cdiOpn": {
                needMethod(r, "POST");
                String exclude = r.param("excludeCombo");
                return Resp.ok(Catalog.page(store.applicablePacks(r.user, false, r.param("canvasCode"),
                        exclude == null ? null : exclude.equalsIgnoreCase("true")), 0, 20));
            }
            case PARTNER + "/getApplicableSubscriptionPacksTwo/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(Catalog.page(store.applicablePacks(r.user, true, null, null), 0, 20));
            case "/api/imli2/subscription/getApplicablePayPerViewTiers/cdiOpn": {
                needMethod(r, "GET");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : catalog.ppvTiers.values()) {
                    out.add(Json.obj("id", Json.str(t, "id"), "payPerViewPriceTier", Json.str(t, "payPerViewPriceTier"), "deleted", false,
                            "rentalHours", Json.integer(t, "rentalHours", 72), "categoryPricing", Json.object(t, "categoryPricing")));
                }
                return Resp.ok(Json.arr(out));
            }
            case "/api/v1/coupons/validateCouponCode/secure":
                needMethod(r, "GET");
                return Resp.ok(store.validateCoupon(r.param("couponCode")));
            case "/api/v2/payments/imli/consumeCoupon/secure":
                needMethod(r, "POST");
                return Resp.ok(store.consumeCoupon(r.user, r.query.get("couponCode")));
            case "/api/v1/consumer/getMyOrders/secure":
                needMethod(r, "GET");
                return Resp.ok(Catalog.page(store.orders(r.user, r.param("orderStatus"), r.param("year")), r.intParam("page", 0), r.intParam("size", 20)));
            case "/api/imli2/media/getAllRentedMediaForConsumer/secure":
                needMethod(r, "GET");
                return Resp.ok(Catalog.page(store.rentals(r.user), r.intParam("page", 0), r.intParam("size", 20)));
            default:
                break;
        }
        if (p.startsWith(REMOVE_MEDIA_HISTORY) && p.length() > REMOVE_MEDIA_HISTORY.length()) {
            needMethod(r, "DELETE", "POST");
            return Resp.ok(Json.obj("status", "success", "removed", store.removeHistory(r.user, p.substring(REMOVE_MEDIA_HISTORY.length()), null)));
        }
        return null;
    }

    // ---------------------------------------------------------------------------- payments

    /** The id-taking prefix a path starts with, when one id segment follows it; else null. */
    private static String idPath(String p) {
        for (String prefix : SECURE_ID_PATHS) {
            if (p.startsWith(prefix) && p.length() > prefix.length() && p.indexOf('/', prefix.length()) < 0) return prefix;
        }
        return null;
    }

    /** The device details a prepare-order call sends: the "extraInfo" object of the body, or the body itself. */
    private static JsonObject deviceInfo(Req r) {
        JsonObject body = r.json();
        return body.has("extraInfo") && body.get("extraInfo").isJsonObject() ? body.getAsJsonObject("extraInfo") : body;
    }

    /**
     * The gateways' prepare-order calls record an order of the package or title in the path; their
     * verify, confirm and status calls find the user's pending order and, as no capture ever
     * arrives here, answer "not paid" (402) or, for PhonePe's status, PAYMENT_PENDING.
     */
    private Resp paymentRoutes(Req r, String p) {
        String prefix = idPath(p);
        if (prefix != null && !prefix.equals(REMOVE_MEDIA_HISTORY)) {
            needMethod(r, "POST");
            String id = Json.decode(p.substring(prefix.length()));
            JsonObject device = deviceInfo(r);
            switch (prefix) {
                case "/api/v2/payments/razorpay/prepareOrder/secure/":
                    return Resp.ok(payments.razorpay(r.user, id, device));
                case "/api/v2/payments/payTM/prepareOrderAPP/secure/":
                    return Resp.ok(payments.paytm(r.user, id, device));
                case "/api/v2/payments/paytmAllIn/prepareOrder/secure/":
                    return Resp.ok(payments.paytmAllInOne(r.user, id, null, device));
                case "/api/v2/payments/paytmAllIn/prepareOrder/upi/secure/":
                    return Resp.ok(payments.paytmAllInOne(r.user, id, "UPI", device));
                case "/api/v2/payments/paytmAllIn/prepareOrder/netbanking/secure/":
                    return Resp.ok(payments.paytmAllInOne(r.user, id, "NB", device));
                case "/api/v2/payments/paytmAllIn/prepareOrder/cards/secure/":
                    return Resp.ok(payments.paytmAllInOne(r.user, id, "CARDS", device));
                case "/api/v2/payments/paytmQRCode/prepareOrder/secure/":
                    return Resp.ok(payments.paytmQr(r.user, id, device));
                case "/api/v2/payments/paytmQRCode/confirmOrder/secure/":
                    throw store.notPaid(r.user, id, false, "PAYTM_QR_CODE");
                case "/api/v2/payments/phonePeQRCode/prepareOrder/android/cdiSecure/":
                    return Resp.ok(payments.phonePeQr(r.user, id, device));
                case "/api/v2/payments/stripe/prepareOrder/secure/":
                    return Resp.ok(payments.stripe(r.user, id, device));
                case "/api/v2/payments/braintree/prepareOrderWithClientToken/secure/":
                    return Resp.ok(payments.braintree(r.user, id, "PAYPAL", device));
                case "/api/v1/payments/braintree/india/prepareOrderWithClientToken/secure/":
                    return Resp.ok(payments.braintree(r.user, id, "PAYPAL_INDIA", device));
                case "/api/v2/payments/sabpaisa/prepareOrder/cdiSecure/":
                case "/api/v2/payments/sabpaisa/prepareOrder/ver2/cdiSecure/":
                    return Resp.ok(payments.sabPaisa(r.user, id, device));
                case "/api/v2/payments/mobiKwik/prepareOrder/secure/":
                    return Resp.ok(payments.mobikwik(r.user, id, device));
                case "/api/v2/payments/google/iap/prepareOrder/secure/":
                    return Resp.ok(store.createOrder(r.user, id, "GOOGLE_INAPP", null, device));
                case "/api/v2/payments/rentMedia/payTM/prepareOrderAPP/secure/":
                    return Resp.ok(payments.paytmRent(r.user, id, device));
                case "/api/v2/payments/rentOrder/stripe/prepareOrder/secure/":
                    return Resp.ok(payments.stripeRent(r.user, id, device));
                case "/api/v2/payments/rentMedia/google/iap/prepareOrder/secure/":
                    return Resp.ok(store.createRentOrder(r.user, id, "GOOGLE_INAPP", null, device));
                default:
                    return null;
            }
        }
        switch (p) {
            case "/api/v2/payments/phonepe/v2/prepareOrder/android/secure":
                needMethod(r, "POST");
                return Resp.ok(payments.phonePe(r.user, r.param("subscriptionPackageId"), r.param("paymentClientRequestChoice"), r.json()));
            case "/api/v2/payments/phonepe/v2/checkStatus/secure":
                needMethod(r, "GET");
                return Resp.ok(payments.phonePeStatus(r.user, r.param("merchantTransactionId")));
            case "/api/v2/payments/phonePeQRCode/v2/confirmOrder/secure":
                needMethod(r, "POST");
                throw store.notPaid(r.user, r.param("consumerOrderId"), false, "PHONE_PE_QR");
            case "/api/v2/payments/razorpay/order/verify/cdiSecure":
                needMethod(r, "POST");
                throw store.notPaid(r.user, r.param("consumerOrderId"), false, "RAZOR_PAY");
            case "/api/v1/payments/payTM/paytmCheckoutForAPP/secure":
            case "/api/v2/payments/rentMedia/payTM/paytmCheckoutForAPP/secure":
                // The Paytm SDK's transaction response, key by key (ORDERID, STATUS, TXNID...).
                needMethod(r, "POST");
                if (r.param("ORDERID") == null) throw new Store.Fail(400, 102, "ORDERID is required");
                throw store.notPaid(r.user, r.param("ORDERID"), p.contains("/rentMedia/"), "PAYTM");
            case "/api/v1/payments/payTM/paytmCheckoutVerifyTransaction/secure":
                needMethod(r, "POST");
                throw store.notPaid(r.user, r.param("consumerOrderId"), false, "PAYTM");
            case "/api/v1/payments/rentOrder/payTM/paytmCheckoutVerifyTransaction/secure":
                needMethod(r, "POST");
                throw store.notPaid(r.user, r.param("rentOrderId"), true, "PAYTM");
            case "/api/v2/payments/paytmAllIn/verifyTransaction/secure":
                needMethod(r, "GET");
                throw store.notPaid(r.user, r.param("orderId"), false, "PAYTM_ALL_IN_ONE");
            case "/api/v1/payments/braintree/checkout/secure":
            case "/api/v1/payments/braintree/india/checkout/secure":
                // A form: paymentMethodNonce, consumerOrderId, paymentID.
                needMethod(r, "POST");
                if (r.param("paymentMethodNonce") == null) throw new Store.Fail(400, 102, "paymentMethodNonce is required");
                throw store.notPaid(r.user, r.param("consumerOrderId"), false, p.contains("/india/") ? "PAYPAL_INDIA" : "PAYPAL");
            case "/api/v2/payments/sabpaisa/verify-order/cdiSecure":
            case "/api/v2/payments/sabpaisa/verify-order/ver2/cdiSecure":
                needMethod(r, "POST");
                throw store.notPaid(r.user, r.param("clientTxnId"), false, "SABPAISA");
            case "/api/v1/payments/google/inapp/success/secure":
            case "/api/v1/payments/rentMedia/google/inapp/success/secure":
                needMethod(r, "POST");
                throw payments.googlePlayNotPaid(r.user, r.json(), p.contains("/rentMedia/"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------------------- account services

    private Resp serviceRoutes(Req r, String p) {
        switch (p) {
            case "/api/v1/deleteaccount/deleteMyAcc/request/secure":
                needMethod(r, "POST");
                return Resp.ok(store.requestDeletion(r.user, r.param("remark")));
            case "/api/v1/deleteaccount/validateDeleteRequest/secure":
                needMethod(r, "POST");
                return Resp.ok(store.validateDeletion(r.user, r.param("otpText")));
            case "/api/v1/deleteaccount/viewMyDeleteRequest/secure":
                needMethod(r, "GET");
                return Resp.ok(store.deletionStatus(r.user));
            case "/api/v1/deleteaccount/requestCancellation/otp/secure":
                needMethod(r, "GET");
                return Resp.ok(store.requestRecovery(r.user));
            case "/api/v1/deleteaccount/requestCancellation/validate/secure":
                needMethod(r, "GET");
                return Resp.ok(store.recover(r.user, r.param("otpText")));
            case "/api/v1/consumer/downloadPdfForMyOrder/secure":
                needMethod(r, "GET");
                return Resp.ok(Json.obj("baseUrl", baseUrl + "/media" + store.orderReceipt(r.user, r.param("orderId"))));
            case "/api/v1/consumer/mailToConsumerSupport/secure":
            case "/api/v1/consumer/mailToConsumerSupport_2/secure":
                needMethod(r, "POST");
                return Resp.ok(store.supportTicket(r.user, r.json(), p.contains("_2/") ? "FEEDBACK" : "SUPPORT"));
            case "/api/v1/consumer/mailToConsumerSupport/unlogged":
            case "/api/v1/consumer/mailToConsumerSupport_2/unlogged":
                needMethod(r, "POST");
                return Resp.ok(store.supportTicket(null, r.json(), p.contains("_2/") ? "FEEDBACK" : "SUPPORT"));
            case "/api/v1/tv/firetv/associateDevice":
                needMethod(r, "POST");
                return Resp.ok(store.associateTv(login(r), r.param("otpText")));
            case "/api/v2/contents/fetchClientContent": {
                needMethod(r, "GET");
                String type = r.param("clientContentEnum") == null ? "" : r.param("clientContentEnum");
                JsonObject page = Json.object(Json.object(catalog.root, "clientContents"), type);
                if (page.size() == 0) return error(404, 101, "No content " + type);
                return Resp.ok(Json.obj("clientContentEnum", type, "title", Json.str(page, "title"), "content", Json.str(page, "content")));
            }
            case "/api/v1/speedTest/download/cdiOpn": {
                // bytes=N random bytes, up to the server's speedTestMaxBytes.
                needMethod(r, "GET");
                int bytes = r.intParam("bytes", -1);
                if (bytes < 0 || bytes > Json.integer(catalog.server, "speedTestMaxBytes", 0)) {
                    throw new Store.Fail(400, 102, "bytes must be 0 to " + Json.integer(catalog.server, "speedTestMaxBytes", 0));
                }
                byte[] data = new byte[bytes];
                java.util.concurrent.ThreadLocalRandom.current().nextBytes(data);
                return new Resp(200, "application/octet-stream", data);
            }
            case "/api/v1/speedTest/upload/cdiOpn":
                needMethod(r, "POST");
                return Resp.ok(Json.obj("receivedBytes", r.body.length));
            case PARTNER + "/ullu99/loginUrl/cdiOpn": {
                needMethod(r, "GET");
                String token = store.partnerWebToken(r.user);
                String url = Json.str(catalog.server, "partnerWebUrl", "");
                return Resp.ok(Json.obj("url", token == null ? url : url + (url.contains("?") ? "&" : "?") + "loginToken=" + token));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------------------- files

    private Resp media(Req r, String p, String host) {
        needMethod(r, "GET", "HEAD");
        if (p.equals("/app-status/app-version2.json")) return Resp.ok(Json.object(catalog.server, "appStatus"));
        String[] seg = p.substring(1).split("/");
        if (seg.length == 2 && seg[0].equals("images") && seg[1].matches("[a-z0-9-]+\\.png")) {
            byte[] png = BackendServer.resource("images/" + seg[1]);
            return png == null ? notFound(r) : new Resp(200, "image/png", png);
        }
        if (seg.length == 2 && seg[0].equals("uploads")) {
            Object[] file = store.uploaded(seg[1]);
            return file == null ? notFound(r) : new Resp(200, (String) file[1], (byte[]) file[0]);
        }
        if (seg.length == 3 && seg[0].equals("hls") && catalog.contents.containsKey(seg[1])) {
            Catalog.ContentRef ref = catalog.contents.get(seg[1]);
            if (seg[2].equals("master.m3u8")) {
                double seconds = Json.number(ref.def, "durationInMinutes", 1) * 60;
                int segments = (int) Math.max(1, Math.min(6, Math.ceil(seconds / 600)));
                StringBuilder pl = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (int i = 0; i < segments; i++) pl.append("#EXTINF:2.0,\nseg").append(i).append(".ts\n");
                if (!"LIVE".equals(ref.kind)) pl.append("#EXT-X-ENDLIST\n");
                return Resp.text(200, "application/vnd.apple.mpegurl", pl.toString());
            }
            if (seg[2].matches("seg[0-9]+\\.ts")) return new Resp(200, "video/mp2t", tsPacket());
            return notFound(r);
        }
        if (seg.length == 2 && seg[0].equals("files") && seg[1].matches("[A-Za-z0-9-]+-[0-9]+\\.mp4")) {
            String contentId = seg[1].substring(0, seg[1].lastIndexOf('-'));
            if (!catalog.contents.containsKey(contentId)) return notFound(r);
            return new Resp(200, "video/mp4", mp4Header());
        }
        if (seg.length == 2 && seg[0].equals("subtitles") && seg[1].endsWith(".vtt")) {
            String name = seg[1].substring(0, seg[1].length() - 4);
            int dash = name.lastIndexOf('-');
            Catalog.ContentRef ref = dash < 0 ? null : catalog.contents.get(name.substring(0, dash));
            if (ref == null) return notFound(r);
            return Resp.text(200, "text/vtt; charset=utf-8", "WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n" + ref.title() + "\n");
        }
        return notFound(r);
    }

    /** One MPEG-TS packet of padding: a valid, empty segment. */
    private static byte[] tsPacket() {
        byte[] b = new byte[188];
        Arrays.fill(b, (byte) 0xFF);
        b[0] = 0x47;
        b[1] = 0x1F;
        b[2] = (byte) 0xFF;
        b[3] = 0x10;
        return b;
    }

    /** An ftyp box: the head of an MP4 file, enough for a download to complete. */
    private static byte[] mp4Header() {
        // A player needs at least a moov box to play an MP4, and this file holds only the ftyp
        // box. The download finishes, but nothing in the file can be played.
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
