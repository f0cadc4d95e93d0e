// Stand-in for the app's backend: the in-memory store of the stub server (stubs/server): users, tokens, OTPs,
// subscriptions, rentals, orders, coupons, watch list, watch history, uploads, reel stats, account-deletion
// requests, support tickets and TV sign-in codes.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * All mutable state of the stand-in server, behind one lock. The public methods are for tests in
 * the app's test sources: they add a user, a subscription, a rental, a coupon, a TV sign-in
 * code or a confirmed account deletion request, deliver an inbound SMS, or issue an access token.
 * The shipped data gives nobody a subscription, a rental or a coupon, and no payment call ever
 * grants one.
 */
public final class Store {

    /** A refusal with an HTTP status, the app's error code and a message for the user. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class User {
        String id, fullName, contact, email, username, provider, salt, hash, profileImageId, fcmToken, createdAt;
        boolean partnerRegistered;
    }

    private static final class Token {
        String access, refresh, userId;
        long expiresAt;
    }

    private static final class Otp {
        String code;
        long expiresAt;
        int attempts;
    }

    private static final class SmsLogin {
        String contact, secret, text;
        long expiresAt;
        boolean received;
    }

    private static final class Subscription {
        String id, userId, packageId, orderId, gateway;
        long start, end;
    }

    private static final class Rental {
        String id, userId, mediaId;
        long rentedAt, validTill;
    }

    /** An order of a package (packageId) or a rental (mediaId); gatewayRef is the gateway's id for it. */
    private static final class Order {
        String id, userId, packageId, mediaId, status, gateway, gatewayRef, currency, invoiceUploadId;
        double amount;
        long createdAt, paidAt;
        JsonObject extraInfo;
    }

    private static final class DeletionRequest {
        String id, userId, remark;
        long createdAt, validatedAt, deletionAt;
    }

    private static final class Coupon {
        String code, packageId, status, consumedBy;
        long consumedAt, validTill;
    }

    private static final class History {
        String id, userId, mediaId, contentId;
        long seek, total, created, modified;
    }

    private static final class Upload {
        String id, userId, contentType;
        byte[] data;
    }

    private final Catalog catalog;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private final byte[] cookieSecret = new byte[32];
    private long serial = 1;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new LinkedHashMap<>();
    private final Map<String, List<Long>> otpSends = new LinkedHashMap<>();
    private final Map<String, SmsLogin> smsLogins = new LinkedHashMap<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<Rental> rentals = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Coupon> coupons = new LinkedHashMap<>();
    private final Map<String, History> history = new LinkedHashMap<>();
    private final Map<String, LinkedHashMap<String, Long>> watchLists = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Set<String>> reelLikes = new LinkedHashMap<>();
    private final Map<String, Integer> reelViews = new LinkedHashMap<>();
    private final Map<String, DeletionRequest> deletionRequests = new LinkedHashMap<>();
    private final List<JsonObject> supportTickets = new ArrayList<>();
    private final Map<String, Long> tvCodes = new LinkedHashMap<>();

    Store(Catalog catalog, Consumer<String> log) {
        this.catalog = catalog;
        this.log = log;
        random.nextBytes(cookieSecret);
        for (JsonObject u : Json.objects(catalog.root, "users")) {
            User user = new User();
            user.id = Json.str(u, "id");
            user.fullName = Json.str(u, "fullName");
            user.contact = digits(Json.str(u, "contact"));
            user.email = Json.str(u, "email");
            user.username = Json.str(u, "username", user.contact != null ? user.contact : user.email);
            user.provider = Json.str(u, "authServiceProvider", "FIRESTIX");
            user.salt = Json.str(u, "passwordSalt");
            user.hash = Json.str(u, "passwordSha256");
            user.createdAt = Json.str(u, "createdAt", time(now()));
            users.put(user.id, user);
        }
        for (JsonObject s : Json.objects(catalog.root, "subscriptions")) {
            addSubscription(Json.str(s, "user"), Json.str(s, "packageId"), Json.integer(s, "days", 30));
        }
        for (JsonObject r : Json.objects(catalog.root, "rentals")) {
            addRental(Json.str(r, "user"), Json.str(r, "media"), Json.integer(r, "hours", 72));
        }
        for (JsonObject c : Json.objects(catalog.root, "coupons")) {
            addCoupon(Json.str(c, "code"), Json.str(c, "packageId"));
        }
    }

    // ---- methods for tests --------------------------------------------------------------------

    /** Adds a user who signs in with the password grant (username = contact or email); returns the user id. */
    public synchronized String addUser(String fullName, String contact, String email, String password) {
        if (findUser(contact) != null || findUser(email) != null) {
            throw new IllegalArgumentException("user exists: " + contact + " / " + email);
        }
        User u = newUser(fullName, digits(contact), email, "FIRESTIX");
        setPassword(u, password);
        return u.id;
    }

    /** Gives a user (id, contact, email or username) an active subscription to a package for some days; records a PAID order too. */
    public synchronized String addSubscription(String user, String packageId, int days) {
        User u = requireUser(user);
        JsonObject p = catalog.packages.get(packageId);
        if (p == null) throw new IllegalArgumentException("no package " + packageId);
        return subscribe(u, p, days, "TEST");
    }

    /** Rents a pay-per-view title (slug or id) to a user for some hours; returns the rental id. */
    public synchronized String addRental(String user, String media, int hours) {
        User u = requireUser(user);
        JsonObject m = catalog.mediaBySlug.containsKey(media) ? catalog.mediaBySlug.get(media) : catalog.mediaById.get(media);
        if (m == null) throw new IllegalArgumentException("no media " + media);
        Rental r = new Rental();
        r.id = nextId("rent");
        r.userId = u.id;
        r.mediaId = Json.str(m, "id");
        r.rentedAt = now();
        r.validTill = r.rentedAt + hours * 3600_000L;
        rentals.add(r);
        log.accept("rental " + r.id + " of " + Json.str(m, "slug") + " for " + u.id + " until " + time(r.validTill));
        return r.id;
    }

    /** Puts a title (slug or id) on a user's watch list, as its landing page's add button does. */
    public synchronized void addToWatchList(String user, String media) {
        watchListInsert(requireUser(user), media);
    }

    /** Records that a user watched a title's content up to seekSeconds of totalSeconds, as playback does; returns the record id. */
    public synchronized String addWatchHistory(String user, String contentId, long seekSeconds, long totalSeconds) {
        Catalog.ContentRef ref = catalog.contents.get(contentId);
        if (ref == null || ref.media == null || !("MAIN".equals(ref.kind) || "EPISODE".equals(ref.kind))) {
            throw new IllegalArgumentException("no watchable content " + contentId);
        }
        History h = historyFor(requireUser(user), ref);
        h.seek = seekSeconds;
        h.total = totalSeconds;
        h.modified = now();
        return h.id;
    }

    /** Adds an unused coupon that grants a package when a user consumes it. */
    public synchronized void addCoupon(String code, String packageId) {
        if (!catalog.packages.containsKey(packageId)) throw new IllegalArgumentException("no package " + packageId);
        Coupon c = new Coupon();
        c.code = code.trim().toUpperCase(Locale.ROOT);
        c.packageId = packageId;
        c.status = "ACTIVE";
        c.validTill = now() + 365L * 86400_000L;
        coupons.put(c.code, c);
    }

    /** Adds a home tab of a type (HomeTabPojo) after the others, as the back office would; returns its id. */
    public synchronized String addHomeTab(String title, String type, String canvasCode) {
        String id = nextId("tab");
        catalog.tabs.add(Json.obj("id", id, "title", title, "titleSlug", title.toLowerCase(Locale.ROOT), "type", type,
                "canvasCode", canvasCode, "sortOrder", catalog.tabs.size() + 1, "iconPath", "/images/square-amber.png",
                "colorTheme", Json.obj("name", "amber", "appCode", "#E6A014", "webCode", "#E6A014")));
        return id;
    }

    /** Takes a tab that addHomeTab added off the home screen again. */
    public synchronized void removeHomeTab(String id) {
        catalog.tabs.removeIf(t -> id.equals(Json.str(t, "id")));
    }

    /** Registers the sign-in code a TV shows, as the TV app would; a signed-in user enters it to sign the TV in. */
    public synchronized void addTvCode(String code) {
        tvCodes.put(code.trim(), now() + 600_000L);
    }

    /** Raises and confirms an account deletion request of a user, as if done with the OTP; returns its id. */
    public synchronized String addDeletionRequest(String user, String remark) {
        User u = requireUser(user);
        DeletionRequest d = new DeletionRequest();
        d.id = nextId("del");
        d.userId = u.id;
        d.remark = remark;
        d.createdAt = now();
        d.validatedAt = d.createdAt;
        d.deletionAt = d.validatedAt + Json.integer(catalog.server, "accountDeletionGraceDays", 15) * 86400_000L;
        deletionRequests.put(u.id, d);
        return d.id;
    }

    /** Delivers an SMS to the server's inbound number, as the phone would when the user sends the login SMS. */
    public synchronized void receiveSms(String fromContact, String text) {
        String from = digits(fromContact);
        log.accept("inbound SMS from " + from + ": " + text);
        for (SmsLogin s : smsLogins.values()) {
            if (s.contact.equals(from) && text != null && text.trim().equalsIgnoreCase(s.text) && s.expiresAt > now()) {
                s.received = true;
            }
        }
    }

    /** Issues an access token for a user, as a login would; returns the token for the authorization header. */
    public synchronized String issueAccessToken(String user) {
        return issue(requireUser(user)).access;
    }

    // ---- users and tokens ---------------------------------------------------------------------

    synchronized User userForToken(String access) {
        if (access == null) return null;
        Token t = accessTokens.get(access);
        if (t == null || t.expiresAt < now()) return null;
        return users.get(t.userId);
    }

    private User findUser(String key) {
        if (key == null || key.trim().isEmpty()) return null;
        String k = key.trim();
        String d = k.matches("[+0-9 ()-]+") ? digits(k) : null;
        for (User u : users.values()) {
            if (k.equals(u.id) || k.equalsIgnoreCase(u.username) || (u.email != null && k.equalsIgnoreCase(u.email))
                    || (d != null && d.length() >= 10 && d.equals(u.contact))) {
                return u;
            }
        }
        return null;
    }

    private User requireUser(String key) {
        User u = findUser(key);
        if (u == null) throw new IllegalArgumentException("no user " + key);
        return u;
    }

    private User newUser(String fullName, String contact, String email, String provider) {
        User u = new User();
        u.id = nextId("u");
        u.fullName = fullName;
        u.contact = contact;
        u.email = email;
        u.username = contact != null ? contact : email;
        u.provider = provider;
        u.createdAt = time(now());
        users.put(u.id, u);
        log.accept("new user " + u.id + " (" + u.username + ", " + provider + ")");
        return u;
    }

    private void setPassword(User u, String password) {
        u.salt = token(6);
        u.hash = sha256(u.salt + ":" + password);
    }

    private boolean passwordMatches(User u, String password) {
        return u.hash != null && password != null && u.hash.equals(sha256(u.salt + ":" + password));
    }

    private Token issue(User u) {
        Token t = new Token();
        t.access = token(24);
        t.refresh = token(24);
        t.userId = u.id;
        t.expiresAt = now() + accessSeconds() * 1000L;
        accessTokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return t;
    }

    private long accessSeconds() {
        return Json.integer(catalog.server, "accessTokenSeconds", 86400);
    }

    /** The TokenNew shape the app reads after OTP, SMS and vendor logins. */
    private JsonObject tokenNew(Token t) {
        return Json.obj("accessToken", t.access, "refreshToken", t.refresh, "tokenType", "bearer",
                "expiresIn", (t.expiresAt - now()) / 1000);
    }

    /** OAuth2 token endpoint, grant_type password or refresh_token; answers in RFC 6749 form. */
    synchronized JsonObject oauthToken(Map<String, String> p) {
        String grant = p.getOrDefault("grant_type", "");
        Token t;
        if ("password".equals(grant)) {
            User u = findUser(p.get("username"));
            if (u == null || !passwordMatches(u, p.get("password"))) {
                throw new Fail(400, 101, "invalid_grant");
            }
            t = issue(u);
        } else if ("refresh_token".equals(grant)) {
            Token old = refreshTokens.remove(p.getOrDefault("refresh_token", ""));
            if (old == null || users.get(old.userId) == null) throw new Fail(400, 101, "invalid_grant");
            accessTokens.remove(old.access);
            t = issue(users.get(old.userId));
        } else {
            throw new Fail(400, 101, "unsupported_grant_type");
        }
        log.accept("token issued to " + t.userId + " by " + grant + " grant");
        return Json.obj("access_token", t.access, "token_type", "bearer", "refresh_token", t.refresh,
                "expires_in", (t.expiresAt - now()) / 1000, "scope", "read write");
    }

    synchronized boolean validClient(String id, String secret) {
        for (JsonObject c : Json.objects(catalog.server, "oauthClients")) {
            if (Json.str(c, "clientId", "").equals(id) && Json.str(c, "clientSecret", "").equals(secret)) return true;
        }
        return false;
    }

    synchronized JsonObject logout(String access) {
        Token t = accessTokens.remove(access);
        if (t != null) refreshTokens.remove(t.refresh);
        return Json.obj("status", "success", "message", "Logged out");
    }

    // ---- OTP, SMS and registration ------------------------------------------------------------

    private String sendOtp(String purpose, String mobile) {
        String m = digits(mobile);
        if (m == null || m.length() < 10) throw new Fail(400, 117, "Invalid mobile number");
        issueOtp(purpose, m, "SMS to " + m);
        return m;
    }

    /** Rate-limits, stores and "sends" (writes to the log) an OTP of a purpose for a destination: mobile digits or an email. */
    private void issueOtp(String purpose, String destination, String channel) {
        long now = now();
        List<Long> sends = otpSends.computeIfAbsent(destination, k -> new ArrayList<>());
        sends.removeIf(t -> t < now - 600_000L);
        if (sends.size() >= Json.integer(catalog.server, "otpMaxPerTenMinutes", 5)) {
            throw new Fail(429, 117, "Too many OTP requests. Try again after 10 minutes.");
        }
        sends.add(now);
        Otp otp = new Otp();
        int length = Json.integer(catalog.server, "otpLength", 6);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        otp.code = code.toString();
        otp.expiresAt = now + Json.integer(catalog.server, "otpValidMinutes", 10) * 60_000L;
        otps.put(purpose + ":" + destination, otp);
        log.accept(channel + ": Your OTP is " + otp.code + " (" + purpose + ")");
    }

    /** Where a signed-in user's OTPs go: the mobile number, else the email. */
    private static String otpDestination(User u) {
        return u.contact != null ? u.contact : u.email == null ? u.id : u.email.toLowerCase(Locale.ROOT);
    }

    private void sendUserOtp(String purpose, User u) {
        String to = otpDestination(u);
        issueOtp(purpose, to, (u.contact != null ? "SMS to " : "Email to ") + to);
    }

    /** Checks (and on success uses up) the OTP of a purpose; wrong or expired codes count as attempts. */
    private boolean checkOtp(String purpose, String mobile, String code, boolean consume) {
        return checkOtpKey(purpose + ":" + digits(mobile), code, consume);
    }

    private boolean checkOtpKey(String key, String code, boolean consume) {
        Otp otp = otps.get(key);
        if (otp == null || otp.expiresAt < now() || otp.attempts >= 5) return false;
        if (code == null || !otp.code.equals(code.trim())) {
            otp.attempts++;
            return false;
        }
        if (consume) otps.remove(key);
        return true;
    }

    synchronized JsonObject sendLoginOtp(String mobile) {
        String m = sendOtp("LOGIN", mobile);
        User u = findUser(m);
        return Json.obj("isExist", u != null, "fullname", u == null ? null : u.fullName, "mobileNumber", m);
    }

    synchronized JsonObject sendRegisterOtp(String mobile) {
        if (findUser(mobile) != null) throw new Fail(409, 101, "Mobile number already used");
        String m = sendOtp("REGISTER", mobile);
        return Json.obj("status", "success", "message", "OTP sent", "mobileNumber", m);
    }

    synchronized JsonObject validateOtp(String mobile, String code) {
        for (String purpose : new String[]{"LOGIN", "REGISTER", "RESET"}) {
            if (checkOtp(purpose, mobile, code, false)) return Json.obj("status", "success", "message", "OTP is valid", "valid", true);
        }
        throw new Fail(400, 113, "Invalid OTP");
    }

    /** OTP login; a new number becomes a new user. */
    synchronized JsonObject registerWithOtp(String mobile, String code, String fullName) {
        if (!checkOtp("LOGIN", mobile, code, true)) throw new Fail(400, 113, "Invalid OTP");
        User u = findUser(mobile);
        if (u == null) u = newUser(blankToNull(fullName), digits(mobile), null, "FIRESTIX");
        else if (u.fullName == null && blankToNull(fullName) != null) u.fullName = fullName.trim();
        return tokenNew(issue(u));
    }

    /** Password registration (OTP from sendRegisterOTP) or social registration (no OTP, a provider and an email). */
    synchronized JsonObject register(String otpText, JsonObject info) {
        String provider = Json.str(info, "authServiceProvider", "FIRESTIX").toUpperCase(Locale.ROOT);
        User u;
        if ("FIRESTIX".equals(provider)) {
            String contact = digits(Json.str(info, "contact"));
            if (contact == null || contact.length() < 10) throw new Fail(400, 117, "Invalid mobile number");
            if (findUser(contact) != null) throw new Fail(409, 101, "Mobile number already used");
            String password = Json.str(info, "password");
            if (password == null || password.length() < 4) throw new Fail(400, 102, "Password too short");
            if (!checkOtp("REGISTER", contact, otpText, true)) throw new Fail(400, 101, "Invalid OTP");
            u = newUser(Json.str(info, "fullName"), contact, blankToNull(Json.str(info, "email")), provider);
            setPassword(u, password);
        } else {
            String email = blankToNull(Json.str(info, "email"));
            String credential = blankToNull(Json.str(info, "idToken"));
            if (email == null || credential == null) throw new Fail(400, 102, "Email and token are required");
            User existing = findUser(email);
            if (existing != null) {
                int code = "FACEBOOK".equals(existing.provider) ? 124 : "GOOGLE".equals(existing.provider) ? 125 : 126;
                throw new Fail(409, code, "Account already exists with " + existing.provider);
            }
            u = newUser(Json.str(info, "fullName"), null, email, provider);
            u.profileImageId = blankToNull(Json.str(info, "profileImageId"));
            setPassword(u, providerUserId(provider, email, credential));
        }
        return userInfo(u);
    }

    /**
     * The provider's user id behind a sign-in token, as the provider's token check (Google's
     * tokeninfo, Facebook's /me) gives it; the app then signs in with that id as the password. The
     * provider here is the sign-in stand-in's setting caldalia.signin.google or
     * caldalia.signin.facebook ("id|email|name|token"); a credential that is not its token is taken
     * as the id itself, as the app sends the id when it has no token.
     */
    private static String providerUserId(String provider, String email, String credential) {
        String[] account = System.getProperty("caldalia.signin." + provider.toLowerCase(Locale.ROOT), "").split("\\|", -1);
        return account.length == 4 && account[3].equals(credential) && account[1].equalsIgnoreCase(email) ? account[0] : credential;
    }

    /** Vendor deep-link sign-in: the link carries the number and an OTP the server sent to it. */
    synchronized JsonObject vendorLogin(String mobile, String code, String fullName, String vendor) {
        if (!checkOtp("LOGIN", mobile, code, true)) throw new Fail(400, 113, "Invalid OTP");
        User u = findUser(mobile);
        if (u == null) u = newUser(blankToNull(fullName), digits(mobile), null, "FIRESTIX");
        log.accept("vendor sign-in via " + vendor + " for " + u.id);
        return tokenNew(issue(u));
    }

    /** First step of SMS login: the text the user must send, and the number to send it to. */
    synchronized JsonObject smsRequest(String contact) {
        String c = digits(contact);
        if (c == null || c.length() < 10) throw new Fail(400, 117, "Invalid mobile number");
        SmsLogin s = new SmsLogin();
        s.contact = c;
        s.secret = token(16);
        s.text = "LOGIN " + (100000 + random.nextInt(900000));
        s.expiresAt = now() + 300_000L;
        smsLogins.put(s.secret, s);
        String inbound = Json.str(catalog.server, "smsInboundNumber");
        log.accept("SMS login requested by " + c + ": expects '" + s.text + "' at " + inbound);
        return Json.obj("contact", c, "secret", s.secret, "message", s.text, "senderContact", inbound);
    }

    /** Second step of SMS login, polled by the app: succeeds once the SMS has arrived. */
    synchronized JsonObject smsLogin(String contact, String secret) {
        SmsLogin s = secret == null ? null : smsLogins.get(secret);
        if (s == null || !s.contact.equals(digits(contact)) || s.expiresAt < now()) throw new Fail(400, 101, "No such SMS login request");
        if (!s.received) throw new Fail(400, 115, "SMS not received yet");
        smsLogins.remove(secret);
        User u = findUser(s.contact);
        if (u == null) u = newUser(null, s.contact, null, "FIRESTIX");
        return Json.obj("ufn", u.fullName == null || u.fullName.trim().isEmpty(), "tokenResponse", tokenNew(issue(u)));
    }

    synchronized JsonObject forgotPassword(String phone) {
        User u = findUser(phone);
        if (u == null || u.contact == null) throw new Fail(400, 101, "Username not registered");
        sendOtp("RESET", u.contact);
        return Json.obj("status", "success", "message", "OTP sent to your mobile number");
    }

    synchronized JsonObject resetPassword(String username, String code, String newPassword) {
        User u = findUser(username);
        if (u == null || u.contact == null) throw new Fail(400, 101, "Username not registered");
        if (newPassword == null || newPassword.length() < 4) throw new Fail(400, 102, "Password too short");
        if (passwordMatches(u, newPassword)) throw new Fail(400, 101, "New password can't be the same as the old one");
        if (!checkOtp("RESET", u.contact, code, true)) throw new Fail(400, 113, "Invalid OTP");
        setPassword(u, newPassword);
        return Json.obj("status", "success", "message", "Password changed, please log in");
    }

    synchronized JsonObject changePassword(User u, String oldPassword, String newPassword) {
        if (!passwordMatches(u, oldPassword)) throw new Fail(400, 101, "Wrong old password");
        if (newPassword == null || newPassword.length() < 4) throw new Fail(400, 102, "Password too short");
        setPassword(u, newPassword);
        return Json.obj("status", "success", "message", "Password changed");
    }

    synchronized JsonObject updateProfile(User u, String fullName, String profileImageId, boolean imageGiven) {
        if (fullName != null) {
            if (fullName.trim().isEmpty()) throw new Fail(400, 102, "Full name is required");
            u.fullName = fullName.trim();
        }
        if (imageGiven) u.profileImageId = blankToNull(profileImageId);
        return userInfo(u);
    }

    synchronized JsonObject updateFcm(User u, String fcm) {
        u.fcmToken = blankToNull(fcm);
        return Json.obj("status", "success");
    }

    synchronized JsonObject partnerRegister(User u) {
        u.partnerRegistered = true;
        log.accept("partner registration of " + u.id);
        return Json.obj("status", "success", "partnerRegistered", true, "userId", u.id);
    }

    synchronized String upload(User u, byte[] data, String contentType) {
        Upload up = new Upload();
        up.id = nextId("up");
        up.userId = u.id;
        up.data = data;
        up.contentType = contentType == null ? "application/octet-stream" : contentType;
        uploads.put(up.id, up);
        return "/uploads/" + up.id;
    }

    /** Bytes and content type of an uploaded file, or null. */
    synchronized Object[] uploaded(String id) {
        Upload up = uploads.get(id);
        return up == null ? null : new Object[]{up.data, up.contentType};
    }

    // ---- the user as the app reads it ---------------------------------------------------------

    synchronized JsonObject userInfo(User u) {
        List<Subscription> active = activeSubscriptions(u, null);
        Subscription current = active.isEmpty() ? latestSubscription(u) : active.get(0);
        List<JsonObject> items = new ArrayList<>();
        for (Subscription s : active) {
            items.add(Json.obj("consumerSubscriptionHistoryId", s.id, "orderId", s.orderId, "userName", u.username,
                    "userInfoId", u.id, "subscription", consumerSubscription(u, s)));
        }
        JsonObject tier = null;
        for (Subscription s : active) {
            String t = Json.str(catalog.packages.get(s.packageId), "tier");
            if (tier == null || "gold".equals(t)) tier = catalog.tier(t);
        }
        return Json.obj("id", u.id, "username", u.username, "fullName", u.fullName, "email", u.email, "contact", u.contact,
                "profileImageId", u.profileImageId, "authServiceProvider", u.provider, "createdAt", u.createdAt,
                "partnerRegistered", u.partnerRegistered,
                "consumerSubscription", current == null ? null : consumerSubscription(u, current),
                "activeSubscriptionTier", tier, "activeSubscriptions", items);
    }

    private JsonObject consumerSubscription(User u, Subscription s) {
        JsonObject p = catalog.packages.get(s.packageId);
        String status = s.end > now() ? "ACTIVE" : "EXPIRED";
        return Json.obj("id", s.id, "consumerId", u.id, "subscriptionStatus", status,
                "subscriptionStartDateTime", time(s.start), "subscriptionEndDateTime", time(s.end),
                "subscriptionPackage", catalog.packageJson(p, false), "adminGenerated", "TEST".equals(s.gateway),
                "paymentReference", Json.obj("paymentDateTime", time(s.start), "paymentGatewayName", s.gateway, "paymentGatewayRefID", s.orderId));
    }

    private List<Subscription> activeSubscriptions(User u, String grant) {
        List<Subscription> out = new ArrayList<>();
        long now = now();
        for (Subscription s : subscriptions) {
            if (!s.userId.equals(u.id) || s.start > now || s.end <= now) continue;
            if (grant != null && !Json.strings(catalog.packages.get(s.packageId), "grants").contains(grant)) continue;
            out.add(s);
        }
        out.sort((a, b) -> Long.compare(b.end, a.end));
        return out;
    }

    private Subscription latestSubscription(User u) {
        Subscription latest = null;
        for (Subscription s : subscriptions) {
            if (s.userId.equals(u.id) && (latest == null || s.end > latest.end)) latest = s;
        }
        return latest;
    }

    private String subscribe(User u, JsonObject p, int days, String gateway) {
        Order o = new Order();
        o.id = nextId("ord");
        o.userId = u.id;
        o.packageId = Json.str(p, "id");
        o.status = "PAID";
        o.gateway = gateway;
        o.gatewayRef = o.id;
        o.amount = Json.number(p, "listedPrice", 0);
        o.currency = Json.str(Json.object(p, "category"), "code");
        o.createdAt = o.paidAt = now();
        orders.add(o);
        Subscription s = new Subscription();
        s.id = nextId("sub");
        s.userId = u.id;
        s.packageId = o.packageId;
        s.orderId = o.id;
        s.gateway = gateway;
        s.start = o.paidAt;
        s.end = s.start + days * 86400_000L;
        subscriptions.add(s);
        log.accept("subscription " + s.id + " to " + s.packageId + " for " + u.id + " until " + time(s.end));
        return s.id;
    }

    // ---- subscription packages, coupons, orders, rentals --------------------------------------

    /** Packages grouped by tier (ApplicablePacksResponse), filtered by catalogue, canvas and combo flag (true: no combos; false: the combos). */
    synchronized List<JsonObject> applicablePacks(User u, boolean partner, String canvasCode, Boolean excludeCombo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tier : catalog.tiers.values()) {
            List<JsonObject> pkgs = new ArrayList<>();
            for (JsonObject p : catalog.packages.values()) {
                if (!Json.str(tier, "id").equals(Json.str(p, "tier")) || Json.bool(p, "partner") != partner) continue;
                if (Boolean.TRUE.equals(excludeCombo) && Json.bool(p, "combo")) continue;
                if (Boolean.FALSE.equals(excludeCombo) && !Json.bool(p, "combo")) continue;
                List<String> canvases = Json.strings(p, "canvasCodes");
                if (canvasCode != null && !canvasCode.isEmpty() && !"ALL".equalsIgnoreCase(canvasCode)
                        && !canvases.contains("ALL") && !canvases.contains(canvasCode.toUpperCase(Locale.ROOT))) continue;
                pkgs.add(catalog.packageJson(p, applicable(u, p)));
            }
            if (!pkgs.isEmpty()) out.add(Json.obj("subscriptionTier", catalog.tier(Json.str(tier, "id")), "subscriptionPackages", pkgs));
        }
        return out;
    }

    synchronized List<JsonObject> allPackages(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : catalog.packages.values()) {
            if (!Json.bool(p, "partner")) out.add(catalog.packageJson(p, applicable(u, p)));
        }
        return out;
    }

    /** A package can be bought unless the user already holds an active one of the same package. */
    private boolean applicable(User u, JsonObject p) {
        if (u == null) return true;
        for (Subscription s : activeSubscriptions(u, null)) {
            if (s.packageId.equals(Json.str(p, "id"))) return false;
        }
        return true;
    }

    synchronized JsonObject validateCoupon(String code) {
        Coupon c = code == null ? null : coupons.get(code.trim().toUpperCase(Locale.ROOT));
        if (c == null) throw new Fail(400, 101, "Invalid coupon code");
        String status = "USED".equals(c.status) ? "USED" : c.validTill < now() ? "EXPIRED" : "ACTIVE";
        return Json.obj("id", c.code, "scratchCodeStatus", status, "consumedAt", c.consumedAt == 0 ? null : time(c.consumedAt),
                "consumedByUserId", c.consumedBy,
                "couponCardBatch", Json.obj("subscriptionPackage", catalog.packageJson(catalog.packages.get(c.packageId), true)));
    }

    synchronized JsonObject consumeCoupon(User u, String code) {
        Coupon c = code == null ? null : coupons.get(code.trim().toUpperCase(Locale.ROOT));
        if (c == null) throw new Fail(400, 101, "Invalid coupon code");
        if ("USED".equals(c.status)) throw new Fail(400, 101, "This coupon has already been used");
        if (c.validTill < now()) throw new Fail(400, 101, "This coupon has expired");
        JsonObject p = catalog.packages.get(c.packageId);
        for (String grant : Json.strings(p, "grants")) {
            if (!activeSubscriptions(u, grant).isEmpty()) throw new Fail(409, 109, "You already have a subscription plan");
        }
        subscribe(u, p, Json.integer(p, "durationDays", 30), "COUPON");
        c.status = "USED";
        c.consumedBy = u.id;
        c.consumedAt = now();
        return Json.obj("status", "success", "message", "Coupon applied", "userInfo", userInfo(u));
    }

    synchronized List<JsonObject> orders(User u, String status, String year) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.userId.equals(u.id)) continue;
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(o.status)) continue;
            long at = o.paidAt > 0 ? o.paidAt : o.createdAt;
            String y = String.valueOf(Instant.ofEpochMilli(at).atZone(ZoneOffset.UTC).getYear());
            if (year != null && year.matches("\\d{4}") && !year.equals(y)) continue;
            JsonObject price = pricing(o);
            out.add(Json.obj("id", o.id, "consumerId", u.id, "username", u.username,
                    "amount", (int) Math.round(Json.number(price, "basePrice", 0)), "listedPrice", (int) Math.round(o.amount),
                    "currencySymbol", Json.str(price, "currencySymbol"), "durationDays", Json.integer(price, "durationDays", 0),
                    "orderStatus", o.status, "paymentDateTime", time(at), "paymentGatewayName", o.gateway,
                    "subscriptionPackageTitle", Json.str(price, "title")));
        }
        return out;
    }

    /** What an order buys, from the catalogue: title, base price, currency symbol and days (a rental's hours rounded up). */
    private JsonObject pricing(Order o) {
        if (o.packageId != null) {
            JsonObject p = catalog.packages.get(o.packageId);
            return Json.obj("title", Json.str(p, "title"), "basePrice", Json.number(p, "basePrice", 0),
                    "currencySymbol", Json.str(Json.object(p, "category"), "currencySymbol"), "durationDays", Json.integer(p, "durationDays", 0));
        }
        JsonObject m = catalog.mediaById.get(o.mediaId);
        JsonObject tier = catalog.ppvTiers.get(Json.str(m, "ppvTier"));
        JsonObject cp = Json.object(tier, "categoryPricing");
        return Json.obj("title", "Rent: " + Json.str(m, "title"), "basePrice", Json.number(cp, "basePrice", 0),
                "currencySymbol", Json.str(cp, "currencySymbol"), "durationDays", (Json.integer(tier, "rentalHours", 72) + 23) / 24);
    }

    // ---- payment orders -----------------------------------------------------------------------

    /**
     * A new order of a package for the user through a gateway, priced from the catalogue, awaiting
     * the gateway's capture (PENDING_VERIFICATION); returns it as the app's ConsumerOrder. The
     * gateway's own id for it is refPrefix plus a random part, or the order id when refPrefix is null.
     */
    synchronized JsonObject createOrder(User u, String packageId, String gateway, String refPrefix, JsonObject extraInfo) {
        JsonObject p = packageId == null ? null : catalog.packages.get(packageId);
        if (p == null) throw new Fail(404, 101, "No such subscription package");
        if (!applicable(u, p)) throw new Fail(409, 109, "You already have this subscription plan");
        Order o = newOrder(u, gateway, refPrefix, extraInfo);
        o.packageId = packageId;
        o.amount = Json.number(p, "listedPrice", 0);
        o.currency = Json.str(Json.object(p, "category"), "code", "INR");
        orders.add(o);
        log.accept("order " + o.id + " (" + gateway + " " + o.gatewayRef + ") of " + packageId + " for " + u.id + ": " + o.currency + " " + o.amount);
        return consumerOrder(u, o);
    }

    /** A new rent order of a pay-per-view title (id or slug), priced from its pay-per-view tier; returns the app's RentOrder. */
    synchronized JsonObject createRentOrder(User u, String mediaKey, String gateway, String refPrefix, JsonObject extraInfo) {
        JsonObject m = mediaByKey(mediaKey);
        if (m == null) throw new Fail(404, 101, "No media found");
        JsonObject tier = catalog.ppvTiers.get(Json.str(m, "ppvTier"));
        if (!Catalog.payPerView(m) || tier == null) throw new Fail(400, 101, "This title can't be rented");
        if (rented(u, Json.str(m, "id"))) throw new Fail(409, 109, "You have already rented this title");
        JsonObject cp = Json.object(tier, "categoryPricing");
        Order o = newOrder(u, gateway, refPrefix, extraInfo);
        o.mediaId = Json.str(m, "id");
        o.amount = Json.number(cp, "listedPrice", 0);
        o.currency = Json.str(cp, "currencyCode", "INR");
        orders.add(o);
        log.accept("rent order " + o.id + " (" + gateway + " " + o.gatewayRef + ") of " + Json.str(m, "slug") + " for " + u.id + ": " + o.currency + " " + o.amount);
        return rentOrder(u, o);
    }

    private Order newOrder(User u, String gateway, String refPrefix, JsonObject extraInfo) {
        Order o = new Order();
        o.id = nextId("ord");
        o.userId = u.id;
        o.status = "PENDING_VERIFICATION";
        o.gateway = gateway;
        o.gatewayRef = refPrefix == null ? o.id : refPrefix + alphanumeric(14);
        o.createdAt = now();
        o.extraInfo = extraInfo == null ? new JsonObject() : extraInfo.deepCopy();
        return o;
    }

    /** The user's order awaiting payment, by order id or gateway id, of a package (rent=false) or a rental; else a 404. */
    private Order pendingOrder(User u, String key, boolean rent) {
        for (Order o : orders) {
            if (key != null && (key.equals(o.id) || key.equals(o.gatewayRef)) && o.userId.equals(u.id)
                    && "PENDING_VERIFICATION".equals(o.status) && (o.mediaId != null) == rent) {
                return o;
            }
        }
        throw new Fail(404, 101, "No such order");
    }

    /** The pending order as the app's ConsumerOrder or RentOrder (for the status answers that echo it). */
    synchronized JsonObject pendingOrderJson(User u, String key, boolean rent) {
        Order o = pendingOrder(u, key, rent);
        return rent ? rentOrder(u, o) : consumerOrder(u, o);
    }

    /**
     * A verify, confirm or status call of a gateway for the user's pending order. The gateways
     * can't be reached from here, so no capture is ever seen: the order stays
     * PENDING_VERIFICATION and the answer is the refusal to throw: 402, "payment not received".
     */
    synchronized Fail notPaid(User u, String key, boolean rent, String gateway) {
        Order o = pendingOrder(u, key, rent);
        log.accept("payment check (" + gateway + ") of order " + o.id + " for " + u.id + ": no capture received, still " + o.status);
        return new Fail(402, 101, "Payment not received for this order yet");
    }

    private JsonObject orderDetails(User u, Order o) {
        return Json.obj("orderId", o.gatewayRef, "amount", o.amount, "currency", o.currency, "consumerId", u.id);
    }

    private JsonObject paymentReference(Order o) {
        return Json.obj("paymentGatewayName", o.gateway, "paymentGatewayRefID", o.gatewayRef,
                "paymentDateTime", o.paidAt > 0 ? time(o.paidAt) : null);
    }

    private JsonObject consumerOrder(User u, Order o) {
        return Json.obj("id", o.id, "consumerId", u.id, "username", u.username, "orderStatus", o.status,
                "createdAt", time(o.createdAt), "paymentDateTime", o.paidAt > 0 ? time(o.paidAt) : null,
                "orderDetails", orderDetails(u, o), "paymentReference", paymentReference(o), "extraInfo", o.extraInfo,
                "subscriptionPackage", catalog.packageJson(catalog.packages.get(o.packageId), applicable(u, catalog.packages.get(o.packageId))));
    }

    private JsonObject rentOrder(User u, Order o) {
        JsonObject m = catalog.mediaById.get(o.mediaId);
        JsonObject tier = catalog.ppvTiers.get(Json.str(m, "ppvTier"));
        return Json.obj("id", o.id, "consumerId", u.id, "username", u.username, "mediaId", o.mediaId,
                "titleYearSlug", Json.str(m, "slug"), "orderStatus", o.status, "createdAt", time(o.createdAt),
                "paymentDateTime", o.paidAt > 0 ? time(o.paidAt) : null, "extraInfo", o.extraInfo,
                "orderDetails", orderDetails(u, o), "paymentReference", paymentReference(o),
                "payPerViewPricing", Json.obj("id", Json.str(tier, "id"), "payPerViewPriceTier", Json.str(tier, "payPerViewPriceTier"),
                        "deleted", false, "zonePricing", Json.object(tier, "categoryPricing")));
    }

    /** An order's receipt as a PDF file among the uploads (made once per order); returns its path under the media host. */
    synchronized String orderReceipt(User u, String orderId) {
        Order o = null;
        for (Order each : orders) if (each.id.equals(orderId) && each.userId.equals(u.id)) o = each;
        if (o == null) throw new Fail(404, 101, "No such order");
        if (o.invoiceUploadId != null && uploads.containsKey(o.invoiceUploadId)) return "/uploads/" + o.invoiceUploadId;
        JsonObject price = pricing(o);
        List<String> lines = new ArrayList<>();
        lines.add("Order receipt");
        lines.add("");
        lines.add("Order: " + o.id);
        lines.add("Customer: " + (u.fullName == null ? u.username : u.fullName) + " (" + u.username + ")");
        lines.add("Item: " + Json.str(price, "title"));
        lines.add("Amount: " + o.currency + " " + String.format(Locale.ROOT, "%.2f", o.amount));
        lines.add("Payment gateway: " + o.gateway + (o.gatewayRef.equals(o.id) ? "" : " (" + o.gatewayRef + ")"));
        lines.add("Ordered at: " + time(o.createdAt));
        lines.add("Status: " + o.status + (o.paidAt > 0 ? ", paid at " + time(o.paidAt) : ""));
        String path = upload(u, Payments.pdf(lines), "application/pdf");
        o.invoiceUploadId = path.substring(path.lastIndexOf('/') + 1);
        return path;
    }

    private boolean rented(User u, String mediaId) {
        long now = now();
        for (Rental r : rentals) {
            if (r.userId.equals(u.id) && r.mediaId.equals(mediaId) && r.validTill > now) return true;
        }
        return false;
    }

    synchronized List<JsonObject> rentals(User u) {
        List<JsonObject> out = new ArrayList<>();
        long now = now();
        for (int i = rentals.size() - 1; i >= 0; i--) {
            Rental r = rentals.get(i);
            if (!r.userId.equals(u.id) || r.validTill <= now) continue;
            JsonObject m = catalog.mediaById.get(r.mediaId);
            out.add(Json.obj("id", r.id, "rentedAt", time(r.rentedAt), "validTill", time(r.validTill),
                    "mediaSummary", Json.obj("mediaId", r.mediaId, "title", Json.str(m, "title"), "titleYearSlug", Json.str(m, "slug"),
                            "payPerViewPriceTier", Json.str(m, "ppvTier"), "posters", Catalog.posterList(m))));
        }
        return out;
    }

    // ---- account deletion, support tickets, TV sign-in, partner web -----------------------------

    private DeletionRequest activeDeletion(User u) {
        DeletionRequest d = deletionRequests.get(u.id);
        return d != null && d.validatedAt > 0 ? d : null;
    }

    /** Asks to delete the account: keeps the remark and sends an OTP that validateDeletion takes. */
    synchronized JsonObject requestDeletion(User u, String remark) {
        if (remark == null || remark.trim().length() < 15) throw new Fail(400, 102, "Please tell us why, in at least 15 characters");
        if (activeDeletion(u) != null) throw new Fail(409, 101, "A deletion request is already raised");
        sendUserOtp("DELETE", u);
        DeletionRequest d = new DeletionRequest();
        d.id = nextId("del");
        d.userId = u.id;
        d.remark = remark.trim();
        d.createdAt = now();
        deletionRequests.put(u.id, d);
        return Json.obj("status", "success", "message", "OTP sent to " + otpDestination(u), "id", d.id);
    }

    /** The OTP confirms the request: the account is due for deletion after the grace days. */
    synchronized JsonObject validateDeletion(User u, String otpText) {
        DeletionRequest d = deletionRequests.get(u.id);
        if (d == null || d.validatedAt > 0) throw new Fail(400, 101, "No deletion request to confirm");
        if (!checkOtpKey("DELETE:" + otpDestination(u), otpText, true)) throw new Fail(400, 113, "Invalid OTP");
        d.validatedAt = now();
        d.deletionAt = d.validatedAt + Json.integer(catalog.server, "accountDeletionGraceDays", 15) * 86400_000L;
        log.accept("account deletion request " + d.id + " of " + u.id + " confirmed; due " + time(d.deletionAt));
        return deletionJson(u, d);
    }

    /** The confirmed request (DeletionAccountPojo); 400 with code 101 when there is none. */
    synchronized JsonObject deletionStatus(User u) {
        DeletionRequest d = activeDeletion(u);
        if (d == null) throw new Fail(400, 101, "No deletion request raised");
        return deletionJson(u, d);
    }

    private JsonObject deletionJson(User u, DeletionRequest d) {
        return Json.obj("id", d.id, "userName", u.username, "contact", u.contact, "email", u.email, "remark", d.remark,
                "createdDate", minutes(d.createdAt), "validationCompletionDate", minutes(d.validatedAt),
                "deletionDate", minutes(d.deletionAt), "deleteStatus", now() < d.deletionAt ? "CREATED" : "READY_TO_DELETE");
    }

    /** Sends the OTP that withdraws a confirmed deletion request. */
    synchronized JsonObject requestRecovery(User u) {
        if (activeDeletion(u) == null) throw new Fail(400, 101, "No deletion request raised");
        sendUserOtp("RECOVER", u);
        return Json.obj("status", "success", "message", "OTP sent to " + otpDestination(u));
    }

    synchronized JsonObject recover(User u, String otpText) {
        DeletionRequest d = activeDeletion(u);
        if (d == null) throw new Fail(400, 101, "No deletion request raised");
        if (!checkOtpKey("RECOVER:" + otpDestination(u), otpText, true)) throw new Fail(400, 113, "Invalid OTP");
        deletionRequests.remove(u.id);
        log.accept("account deletion request " + d.id + " of " + u.id + " withdrawn");
        return Json.obj("status", "success", "message", "Your account is recovered");
    }

    /** A support mail: from a signed-in user (subject, mailContent) or not (problemTitle, problemDescription, detailsOfConsumer). */
    synchronized JsonObject supportTicket(User u, JsonObject body, String channel) {
        String subject = blankToNull(Json.str(body, u != null ? "subject" : "problemTitle"));
        String content = blankToNull(Json.str(body, u != null ? "mailContent" : "problemDescription"));
        if (subject == null || content == null) throw new Fail(400, 102, "Subject and details are required");
        JsonObject t = Json.obj("id", nextId("tkt"), "channel", channel, "userId", u == null ? null : u.id,
                "name", u != null ? u.fullName : Json.str(body, "detailsOfConsumer"), "emailId", Json.str(body, "emailId"),
                "contactNumber", Json.str(body, "contactNumber"), "subject", subject, "content", content,
                "extraInfo", Json.object(body, "extraInfo"), "createdAt", time(now()), "status", "OPEN");
        supportTickets.add(t);
        log.accept("support ticket " + Json.str(t, "id") + " (" + channel + ") from " + (u == null ? "anonymous" : u.id) + ": " + subject);
        return Json.obj("status", "success", "message", "We've received your request", "ticketId", Json.str(t, "id"));
    }

    /** Signs a TV in as the user with the code it shows (added by addTvCode); an unknown or expired code is 400, code 103. */
    synchronized JsonObject associateTv(User u, String code) {
        Long expiresAt = code == null ? null : tvCodes.get(code.trim());
        if (expiresAt == null || expiresAt < now()) throw new Fail(400, 103, "Invalid code");
        tvCodes.remove(code.trim());
        Token t = issue(u);
        log.accept("TV with code " + code.trim() + " signed in as " + u.id);
        return Json.obj("status", "success", "message", "Logged in on TV", "expiresIn", (t.expiresAt - now()) / 1000);
    }

    /** A partner-web sign-in token for a partner-registered user: user id and expiry, signed; null otherwise. */
    synchronized String partnerWebToken(User u) {
        if (u == null || !u.partnerRegistered) return null;
        String claim = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (u.id + ":" + (now() / 1000 + 300)).getBytes(StandardCharsets.UTF_8));
        return claim + "." + hmac(claim);
    }

    // ---- entitlement --------------------------------------------------------------------------

    /**
     * The is-allowed check (ResponseForAllowedToWatch). Refusals are ordinary answers with
     * message=false and an IsAllowedErrorCodes name; only an allowed answer carries the file URL.
     */
    synchronized JsonObject isAllowed(JsonObject request, User u, boolean partnerApi, boolean download, String mediaHost) {
        String contentId = Json.str(request, "contentId", "");
        Catalog.ContentRef ref = catalog.contents.get(contentId);
        String code = decide(ref, Json.str(request, "mediaId", ""), u, partnerApi, download);
        boolean ok = "SUCCESS".equals(code);
        JsonObject out = Json.obj("message", ok, "errorCode", code, "status", ok ? "SUCCESS" : "FAILED",
                "isAllowedToWatchRequest", request, "countryBlocked", false, "signedCookies", false, "showAds", false,
                "countable", false, "maxCount", 0, "userCurrentCount", 0, "alreadyWatched", false);
        log.accept("isAllowed" + (download ? "D" : "W") + (partnerApi ? " (partner)" : "") + " " + contentId + " for "
                + (u == null ? "anonymous" : u.id) + ": " + code);
        if (!ok) return out;
        String size = Json.str(request, "sizeCode", "0").replaceAll("[^0-9]", "");
        out.addProperty("fileURL", mediaHost + (download
                ? "/files/" + ref.id + "-" + (size.isEmpty() ? "0" : size) + ".mp4"
                : "/hls/" + ref.id + "/master.m3u8"));
        out.addProperty("videoId", ref.id);
        out.add("mediaSummary", catalog.allowedSummary(ref));
        List<JsonObject> languages = Json.objects(ref.media == null ? ref.def : ref.media, "languages");
        if (!languages.isEmpty()) out.addProperty("language", Json.str(languages.get(0), "languageCode"));
        if (u != null) {
            out.addProperty("consumerId", u.id);
            if (u.fullName != null) out.addProperty("consumerName", u.fullName);
            if (!download && ("MAIN".equals(ref.kind) || "EPISODE".equals(ref.kind))) {
                History h = historyFor(u, ref);
                out.addProperty("watchHistoryId", h.id);
                out.addProperty("seekTime", h.seek);
                out.addProperty("percentWatched", percent(h));
            }
        }
        return out;
    }

    private String decide(Catalog.ContentRef ref, String mediaId, User u, boolean partnerApi, boolean download) {
        if (ref == null) return "GENERIC";
        if (!mediaId.isEmpty() && ref.media != null && !mediaId.equals(Json.str(ref.media, "id"))) return "GENERIC";
        if (ref.partner() != partnerApi) return "GENERIC";
        boolean rentable = Catalog.payPerView(ref.media) && ("MAIN".equals(ref.kind) || "EPISODE".equals(ref.kind));
        if (download && (rentable || !("MAIN".equals(ref.kind) || "EPISODE".equals(ref.kind)))) return "GENERIC";
        JsonObject permit = catalog.permitOf(ref);
        boolean free = Json.bool(permit, "freelyAvailable");
        boolean open = free && !Json.bool(permit, "authenticationNeeded");
        if (download && u == null) return "NOT_LOGGEDIN";
        if (open && !download) return "SUCCESS";
        if (u == null || (partnerApi && !u.partnerRegistered)) return "NOT_LOGGEDIN";
        if (free) return "SUCCESS";
        if (rentable) return rented(u, Json.str(ref.media, "id")) ? "SUCCESS" : "NOT_RENTED";
        List<Subscription> active = activeSubscriptions(u, ref.partner() ? "PARTNER" : "MAIN");
        if (active.isEmpty()) return "SUBSCRIPTION_MISSING";
        List<String> tiers = Json.strings(permit, "tiers");
        for (Subscription s : active) {
            if (tiers.contains(Json.str(catalog.packages.get(s.packageId), "tier"))) return "SUCCESS";
        }
        return "SUBSCRIPTION_PACK_INVALID";
    }

    // ---- watch history and continue watching --------------------------------------------------

    private History historyFor(User u, Catalog.ContentRef ref) {
        for (History h : history.values()) {
            if (h.userId.equals(u.id) && h.contentId.equals(ref.id)) return h;
        }
        History h = new History();
        h.id = nextId("wh");
        h.userId = u.id;
        h.mediaId = Json.str(ref.media, "id");
        h.contentId = ref.id;
        h.created = h.modified = now();
        history.put(h.id, h);
        return h;
    }

    private static double percent(History h) {
        return h.total <= 0 ? 0 : Math.min(100.0, h.seek * 100.0 / h.total);
    }

    /** updateTime: {id, seekTime, totalTime} in seconds, for a record of this user. */
    synchronized JsonObject updateTime(User u, JsonObject body, boolean partnerApi) {
        History h = history.get(Json.str(body, "id", ""));
        if (h == null || !h.userId.equals(u.id)) throw new Fail(404, 101, "No such watch history");
        if (Catalog.partner(catalog.mediaById.get(h.mediaId)) != partnerApi) throw new Fail(404, 101, "No such watch history");
        h.seek = Math.max(0, (long) Json.number(body, "seekTime", 0));
        long total = (long) Json.number(body, "totalTime", 0);
        if (total > 0) h.total = total;
        h.modified = now();
        return Json.obj("status", "success", "id", h.id, "seekTime", h.seek, "totalTime", h.total, "percentComplete", percent(h));
    }

    /** addConsumerWatchedHistory: {mediaId?, contentId, seekTime?, totalTime?}. */
    synchronized JsonObject addHistory(User u, JsonObject body) {
        Catalog.ContentRef ref = catalog.contents.get(Json.str(body, "contentId", ""));
        if (ref == null || ref.media == null || !("MAIN".equals(ref.kind) || "EPISODE".equals(ref.kind))) {
            throw new Fail(404, 101, "No such content");
        }
        History h = historyFor(u, ref);
        h.seek = Math.max(h.seek, (long) Json.number(body, "seekTime", h.seek));
        h.total = Math.max(h.total, (long) Json.number(body, "totalTime", h.total));
        h.modified = now();
        return historyItem(u, h);
    }

    /** Continue-watching rows (ContinueWatchingPojo): one per title, latest first, started and not finished. */
    synchronized List<JsonObject> continueWatching(User u, Predicate<JsonObject> mediaFilter) {
        List<History> mine = new ArrayList<>();
        for (History h : history.values()) {
            if (h.userId.equals(u.id) && h.seek > 0 && percent(h) < 95.0) mine.add(h);
        }
        mine.sort((a, b) -> Long.compare(b.modified, a.modified));
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (History h : mine) {
            JsonObject m = catalog.mediaById.get(h.mediaId);
            if (m == null || !mediaFilter.test(m) || !seen.add(h.mediaId)) continue;
            out.add(historyItem(u, h));
        }
        return out;
    }

    private JsonObject historyItem(User u, History h) {
        JsonObject m = catalog.mediaById.get(h.mediaId);
        Catalog.ContentRef ref = catalog.contents.get(h.contentId);
        JsonObject posterSource = ref.def.has("posters") ? ref.def : m;
        return Json.obj("id", h.id, "userId", u.id, "username", u.username, "mid", h.mediaId, "mt", Json.str(m, "title"),
                "mps", Catalog.posterList(m), "mtys", Json.str(m, "slug"), "cid", h.contentId, "eps", Catalog.posterList(posterSource),
                "en", ref.episodeNumber == null ? 0 : ref.episodeNumber, "sn", ref.seasonNumber == null ? 0 : ref.seasonNumber,
                "episodeTitle", "EPISODE".equals(ref.kind) ? ref.title() : null, "ctys", catalog.contentSlug(ref),
                "mtype", Json.str(m, "type"), "lc", "", "tt", h.total, "st", h.seek, "percentComplete", percent(h),
                "createdAt", time(h.created), "modifiedAt", time(h.modified), "deleted", false);
    }

    /** The watch-history screen: titles with their watched contents (WatchHistoryPojo with Episode entries). */
    synchronized List<JsonObject> watchHistory(User u, String onlyMediaId) {
        Map<String, List<History>> byMedia = new LinkedHashMap<>();
        List<History> mine = new ArrayList<>();
        for (History h : history.values()) if (h.userId.equals(u.id)) mine.add(h);
        mine.sort((a, b) -> Long.compare(b.modified, a.modified));
        for (History h : mine) {
            if (onlyMediaId == null || onlyMediaId.equals(h.mediaId)) byMedia.computeIfAbsent(h.mediaId, k -> new ArrayList<>()).add(h);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<History>> e : byMedia.entrySet()) {
            JsonObject m = catalog.mediaById.get(e.getKey());
            List<JsonObject> episodes = new ArrayList<>();
            for (History h : e.getValue()) episodes.add(episodeEntry(u, h));
            out.add(Json.obj("mediaId", e.getKey(), "mediaTitle", Json.str(m, "title"), "mediaTitleYearSlug", Json.str(m, "slug"),
                    "mediaType", Json.str(m, "type"), "mediaPosters", Catalog.posterList(m), "episodeList", episodes));
        }
        return out;
    }

    private JsonObject episodeEntry(User u, History h) {
        JsonObject m = catalog.mediaById.get(h.mediaId);
        Catalog.ContentRef ref = catalog.contents.get(h.contentId);
        return Json.obj("contentId", h.contentId, "contentTitleYearSlug", catalog.contentSlug(ref), "episodeNumber", ref.episodeNumber,
                "seasonNumber", ref.seasonNumber, "episodeTitle", ref.title(), "episodePosters", Catalog.posterList(ref.def.has("posters") ? ref.def : m),
                "mediaTitleYearSlug", Json.str(m, "slug"), "userId", u.id, "username", u.username, "seekTime", h.seek, "totalTime", h.total,
                "createdAt", time(h.created), "modifiedAt", time(h.modified), "deleted", false);
    }

    /** Removes this user's history: all of it, one title's, or one content's; returns how many records went. */
    synchronized int removeHistory(User u, String mediaId, String contentId) {
        int before = history.size();
        history.values().removeIf(h -> h.userId.equals(u.id) && (mediaId == null || mediaId.equals(h.mediaId))
                && (contentId == null || contentId.equals(h.contentId)));
        return before - history.size();
    }

    // ---- watch list ---------------------------------------------------------------------------

    private JsonObject mediaByKey(String key) {
        if (key == null) return null;
        JsonObject m = catalog.mediaById.get(key);
        return m != null ? m : catalog.mediaBySlug.get(key);
    }

    synchronized JsonObject watchListInsert(User u, String mediaKey) {
        JsonObject m = mediaByKey(mediaKey);
        if (m == null) throw new Fail(404, 101, "No media found");
        watchLists.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).putIfAbsent(Json.str(m, "id"), now());
        return Json.obj("status", "success", "mediaId", Json.str(m, "id"), "mediaPresent", true);
    }

    synchronized JsonObject watchListRemove(User u, String mediaKey) {
        JsonObject m = mediaByKey(mediaKey);
        if (m == null) throw new Fail(404, 101, "No media found");
        LinkedHashMap<String, Long> list = watchLists.get(u.id);
        boolean removed = list != null && list.remove(Json.str(m, "id")) != null;
        return Json.obj("status", removed ? "success" : "not_present", "mediaId", Json.str(m, "id"), "mediaPresent", false);
    }

    synchronized JsonObject watchListSearch(User u, String mediaKey) {
        JsonObject m = mediaByKey(mediaKey);
        LinkedHashMap<String, Long> list = watchLists.get(u.id);
        boolean present = m != null && list != null && list.containsKey(Json.str(m, "id"));
        return Json.obj("mediaPresent", present, "mediaId", m == null ? null : Json.str(m, "id"));
    }

    synchronized List<JsonObject> watchList(User u, boolean familySafeOnly) {
        List<JsonObject> out = new ArrayList<>();
        LinkedHashMap<String, Long> list = watchLists.get(u.id);
        if (list == null) return out;
        List<Map.Entry<String, Long>> entries = new ArrayList<>(list.entrySet());
        Collections.reverse(entries);
        for (Map.Entry<String, Long> e : entries) {
            JsonObject m = catalog.mediaById.get(e.getKey());
            if (m == null || !Catalog.visible(m, familySafeOnly)) continue;
            out.add(Json.obj("id", u.id + ":" + e.getKey(), "userId", u.id, "username", u.username, "createAt", time(e.getValue()),
                    "modifiedAt", time(e.getValue()), "deleted", false, "platform", Collections.singletonList("ANDROID_PLAY"),
                    "internalRating", Json.integer(m, "internalRating", 0),
                    "mediaSummary", Json.obj("id", e.getKey(), "titleSlug", Json.str(m, "slug"), "title", Json.str(m, "title"),
                            "posters", Catalog.posterList(m))));
        }
        return out;
    }

    // ---- reels --------------------------------------------------------------------------------

    synchronized JsonObject reelMeta(String reelId) {
        return Json.obj("id", "meta-" + reelId, "reelId", reelId, "reelMetaId", "meta-" + reelId,
                "likeCounts", Json.obj("count", reelLikes.getOrDefault(reelId, Collections.emptySet()).size()),
                "viewCounts", Json.obj("count", reelViews.getOrDefault(reelId, 0)), "reportCounts", Json.obj("count", 0));
    }

    synchronized JsonObject reelStat(User u, String reelId) {
        return Json.obj("like", u != null && reelLikes.getOrDefault(reelId, Collections.emptySet()).contains(u.id), "report", false);
    }

    synchronized JsonObject reelLike(User u, String reelId, boolean like) {
        if (!reelExists(reelId)) throw new Fail(404, 101, "No such reel");
        Set<String> likes = reelLikes.computeIfAbsent(reelId, k -> new HashSet<>());
        if (like) likes.add(u.id);
        else likes.remove(u.id);
        return reelMeta(reelId);
    }

    synchronized JsonObject reelView(String reelId) {
        if (!reelExists(reelId)) throw new Fail(404, 101, "No such reel");
        reelViews.merge(reelId, 1, Integer::sum);
        return reelMeta(reelId);
    }

    private boolean reelExists(String reelId) {
        for (JsonObject r : catalog.reels) if (Json.str(r, "id", "").equals(reelId)) return true;
        return false;
    }

    /** A fresh signed-cookie set (ReelExtra) for the media host: a policy and its HMAC. */
    synchronized JsonObject signedCookies(String resource) {
        long expires = now() / 1000 + 3600;
        String policy = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"resource\":\"" + resource + "\",\"expires\":" + expires + "}").getBytes(StandardCharsets.UTF_8));
        return Json.obj("cookiePolicy", policy, "cookieSignature", hmac(policy), "cookieKeyPairId", "K" + sha256(new String(cookieSecret, StandardCharsets.ISO_8859_1)).substring(0, 12));
    }

    // ---- small helpers ------------------------------------------------------------------------

    private String hmac(String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(cookieSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String nextId(String prefix) {
        return prefix + "-" + (serial++);
    }

    private String alphanumeric(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) out.append(chars.charAt(random.nextInt(chars.length())));
        return out.toString();
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** A phone number as the store keys it: its digits, the last ten when a country code comes first. */
    static String digits(String s) {
        if (s == null) return null;
        String d = s.replaceAll("[^0-9]", "");
        if (d.length() > 10) d = d.substring(d.length() - 10);
        return d.isEmpty() ? null : d;
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** The minute-precision UTC time the account-deletion screen parses (yyyy-MM-dd HH:mm). */
    private static String minutes(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(millis));
    }

    static String time(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
