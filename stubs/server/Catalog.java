// Stand-in for the app's backend: the read-only catalogue of the stub server (stubs/server), seeded from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Titles, contents, rows, sliders, upcoming titles, live channels, reels, tiers, packages and
 * pay-per-view tiers from the data file, and the JSON shapes the app parses them into.
 */
final class Catalog {

    /** Where a content id belongs: a title's main content, an episode, a trailer, a live channel, an upcoming preview or a reel. */
    static final class ContentRef {
        final String id;
        final String kind;
        final JsonObject media;
        final JsonObject def;
        final Integer seasonNumber;
        final Integer episodeNumber;

        ContentRef(String id, String kind, JsonObject media, JsonObject def, Integer seasonNumber, Integer episodeNumber) {
            this.id = id;
            this.kind = kind;
            this.media = media;
            this.def = def;
            this.seasonNumber = seasonNumber;
            this.episodeNumber = episodeNumber;
        }

        boolean partner() {
            return media != null && Json.bool(media, "partner");
        }

        String title() {
            String t = Json.str(def, "title");
            if (t != null) return t;
            return media == null ? id : Json.str(media, "title");
        }
    }

    final JsonObject root;
    final JsonObject server;
    final List<JsonObject> media = new ArrayList<>();
    final Map<String, JsonObject> mediaBySlug = new LinkedHashMap<>();
    final Map<String, JsonObject> mediaById = new LinkedHashMap<>();
    final Map<String, ContentRef> contents = new LinkedHashMap<>();
    final Map<String, JsonObject> tiers = new LinkedHashMap<>();
    final Map<String, JsonObject> packages = new LinkedHashMap<>();
    final Map<String, JsonObject> ppvTiers = new LinkedHashMap<>();
    final List<JsonObject> tabs;
    final List<JsonObject> rows;
    final List<JsonObject> sliders;
    final List<JsonObject> upcoming;
    final List<JsonObject> live;
    final List<JsonObject> reels;

    Catalog(JsonObject root) {
        this.root = root;
        this.server = Json.object(root, "server");
        for (JsonObject m : Json.objects(root, "media")) {
            media.add(m);
            mediaBySlug.put(Json.str(m, "slug"), m);
            mediaById.put(Json.str(m, "id"), m);
            JsonObject main = Json.object(m, "main");
            index(new ContentRef(Json.str(main, "id"), "MAIN", m, main, null, null));
            for (JsonObject season : Json.objects(m, "seasons")) {
                int sn = Json.integer(season, "seasonNumber", 1);
                for (JsonObject ep : Json.objects(season, "episodes")) {
                    index(new ContentRef(Json.str(ep, "id"), "EPISODE", m, ep, sn, Json.integer(ep, "episodeNumber", 1)));
                }
            }
            for (JsonObject trailer : Json.objects(m, "trailers")) {
                index(new ContentRef(Json.str(trailer, "id"), "TRAILER", m, trailer, null, null));
            }
        }
        for (JsonObject t : Json.objects(root, "subscriptionTiers")) tiers.put(Json.str(t, "id"), t);
        for (JsonObject p : Json.objects(root, "subscriptionPackages")) packages.put(Json.str(p, "id"), p);
        for (JsonObject p : Json.objects(root, "payPerViewTiers")) ppvTiers.put(Json.str(p, "payPerViewPriceTier"), p);
        tabs = new CopyOnWriteArrayList<>(Json.objects(root, "homeTabs"));
        tabs.sort((a, b) -> Integer.compare(Json.integer(a, "sortOrder", 0), Json.integer(b, "sortOrder", 0)));
        rows = Json.objects(root, "uiCategories");
        sliders = Json.objects(root, "sliders");
        upcoming = Json.objects(root, "upcoming");
        upcoming.sort((a, b) -> Integer.compare(Json.integer(a, "sortKey", 0), Json.integer(b, "sortKey", 0)));
        live = Json.objects(root, "liveChannels");
        reels = Json.objects(root, "reels");
        for (JsonObject u : upcoming) {
            JsonObject def = Json.obj("id", Json.str(u, "contentId"), "title", Json.str(u, "title") + " - Preview",
                    "durationInMinutes", 1, "permit", Json.obj("authenticationNeeded", false, "freelyAvailable", true));
            index(new ContentRef(Json.str(u, "contentId"), "UPCOMING", null, merge(def, u), null, null));
        }
        for (JsonObject l : live) {
            index(new ContentRef(Json.str(l, "contentId"), "LIVE", null, l, null, null));
        }
        for (JsonObject r : reels) {
            JsonObject def = Json.obj("permit", Json.obj("authenticationNeeded", false, "freelyAvailable", true));
            index(new ContentRef(Json.str(r, "contentId"), "REEL", mediaBySlug.get(Json.str(r, "media")), merge(def, r), null, null));
        }
    }

    private static JsonObject merge(JsonObject base, JsonObject over) {
        JsonObject out = base.deepCopy();
        for (Map.Entry<String, JsonElement> e : over.entrySet()) {
            if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    private void index(ContentRef ref) {
        if (ref.id != null) contents.put(ref.id, ref);
    }

    // ---- look-ups and rules -------------------------------------------------------------------

    static boolean partner(JsonObject m) {
        return Json.bool(m, "partner");
    }

    /** A title is family safe unless the data says "familySafe": false. */
    static boolean visible(JsonObject m, boolean familySafeOnly) {
        return !familySafeOnly || m == null || !m.has("familySafe") || Json.bool(m, "familySafe");
    }

    static boolean payPerView(JsonObject m) {
        return m != null && Json.bool(m, "payPerView");
    }

    /** The permit of a content: its own one if the data gives one, free for trailers, else its title's. */
    JsonObject permitOf(ContentRef ref) {
        if (ref.def != null && ref.def.has("permit")) return Json.object(ref.def, "permit");
        if ("TRAILER".equals(ref.kind)) return Json.obj("authenticationNeeded", false, "freelyAvailable", true);
        return ref.media == null ? new JsonObject() : Json.object(ref.media, "permit");
    }

    static JsonObject permitJson(JsonObject permit) {
        return Json.obj("authenticationNeeded", Json.bool(permit, "authenticationNeeded"),
                "freelyAvailable", Json.bool(permit, "freelyAvailable"),
                "subscriptionTiersPermitted", Json.strings(permit, "tiers"));
    }

    static String poster(JsonObject m, String orientation) {
        JsonObject posters = Json.object(m, "posters");
        String o = orientation == null ? "LANDSCAPE" : orientation.toUpperCase(Locale.ROOT);
        String p = Json.str(posters, o);
        return p != null ? p : Json.str(posters, "LANDSCAPE");
    }

    static JsonArray posterList(JsonObject m) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : Json.object(m, "posters").entrySet()) {
            String o = e.getKey();
            out.add(Json.obj("fileId", e.getValue().getAsString(), "imageOrientation", o, "width", size(o)[0], "height", size(o)[1],
                    "languageCode", "hi", "imageDescription", Json.str(m, "title")));
        }
        return out;
    }

    /** Pixel size of the placeholder posters of an orientation. */
    private static int[] size(String orientation) {
        return "PORTRAIT".equals(orientation) ? new int[]{9, 16} : "SQUARE".equals(orientation) ? new int[]{9, 9} : new int[]{16, 9};
    }

    JsonObject tier(String id) {
        JsonObject t = tiers.get(id);
        return t == null ? null : t.deepCopy();
    }

    JsonObject packageJson(JsonObject p, boolean applicableForUser) {
        JsonObject out = Json.obj("id", Json.str(p, "id"), "title", Json.str(p, "title"), "description", Json.str(p, "description"),
                "listedPrice", Json.number(p, "listedPrice", 0), "basePrice", Json.number(p, "basePrice", 0),
                "durationDays", Json.integer(p, "durationDays", 30), "category", Json.object(p, "category"),
                "paymentGatewaysAllowed", Json.strings(p, "paymentGatewaysAllowed"), "packBenefits", Json.strings(p, "packBenefits"),
                "featuresListString", Json.str(p, "featuresListString"), "itunesProductId", Json.str(p, "itunesProductId"),
                "titlePlatformSlug", Json.str(p, "titlePlatformSlug"), "combo", Json.bool(p, "combo"),
                "subscriptionTierId", Json.str(p, "tier"), "applicableForUser", applicableForUser);
        return out;
    }

    // ---- shapes of the catalogue --------------------------------------------------------------

    /** One entry of a home row, a view-more page or the popular searches (UICategoryMediaContent). */
    JsonObject homeItem(JsonObject m, String rowSlug, String orientation) {
        String o = orientation == null ? "LANDSCAPE" : orientation.toUpperCase(Locale.ROOT);
        return Json.obj("mid", Json.str(m, "id"), "dt", "MEDIA", "platform", Collections.singletonList("ANDROID_PLAY"),
                "ucs", rowSlug, "isPayPerView", payPerView(m), "tt", Json.str(m, "title"), "releaseDate", Json.str(m, "releaseDate"),
                "tys", Json.str(m, "slug"), "recordStatus", "ACTIVE", "internalRating", Json.integer(m, "internalRating", 0),
                "cwp", permitJson(Json.object(m, "permit")), "ppvpt", Json.str(m, "ppvTier"),
                "ps", Json.obj("fid", poster(m, o), "io", o, "width", size(o)[0], "height", size(o)[1]));
    }

    /** One search, more-like-this or partner search result (SearchMediaResponse / MoreLikeThisMediaResponse). */
    JsonObject searchItem(JsonObject m, String orientation, int score) {
        JsonObject permit = Json.object(m, "permit");
        return Json.obj("id", Json.str(m, "id"), "title", Json.str(m, "title"), "titleYearSlug", Json.str(m, "slug"),
                "posterFileUrl", poster(m, orientation), "authenticationNeeded", Json.bool(permit, "authenticationNeeded"),
                "freelyAvailable", Json.bool(permit, "freelyAvailable"), "subscriptionTiersPermitted", Json.strings(permit, "tiers"),
                "isPayPerView", payPerView(m), "payPerViewPriceTier", Json.str(m, "ppvTier"), "displayType", "MEDIA",
                "canvasCode", Json.str(m, "canvas"), "mediaMainType", Json.str(m, "mainType"), "textScore", score);
    }

    /** One slider element; it carries the keys of both slider models (SliderResponseNew and the partner MediaSliderResponse). */
    JsonObject slider(JsonObject s) {
        JsonObject m = mediaBySlug.get(Json.str(s, "media"));
        if (m == null) return null;
        return Json.obj("id", Json.str(s, "id"), "sliderElementType", "MEDIA", "mediaId", Json.str(m, "id"),
                "title", Json.str(m, "title"), "description", Json.str(m, "description"),
                "titleYearSlug", Json.str(m, "slug"), "titleSlug", Json.str(m, "slug"),
                "portraitPosterId", poster(m, "PORTRAIT"), "landscapePosterId", poster(m, "LANDSCAPE"),
                "squarePosterId", poster(m, "SQUARE"), "posterFileId", poster(m, "LANDSCAPE"),
                "contentWatchPermit", permitJson(Json.object(m, "permit")), "displayType", "MEDIA");
    }

    String contentSlug(ContentRef ref) {
        if (ref.media == null) return Json.str(ref.def, "titleSlug", ref.id);
        String slug = Json.str(ref.media, "slug");
        if ("EPISODE".equals(ref.kind)) return slug + "-s" + ref.seasonNumber + "e" + ref.episodeNumber;
        if ("TRAILER".equals(ref.kind) || "REEL".equals(ref.kind)) return slug + "-" + ref.id;
        return slug;
    }

    /** A Content of the title page: id, contentMetaData, contentSource, contentRelation. */
    JsonObject content(ContentRef ref) {
        JsonObject m = ref.media == null ? ref.def : ref.media;
        JsonObject meta = Json.obj("title", "MAIN".equals(ref.kind) ? Json.str(m, "title") : ref.title(),
                "description", Json.str(ref.def, "description", Json.str(m, "description")),
                "titleYearSlug", contentSlug(ref), "posters", posterList(ref.def.has("posters") ? ref.def : m),
                "director", Json.str(m, "director"), "cast", Json.strings(m, "cast"), "ratingTags", Json.strings(m, "ratingTags"),
                "durationInMinutes", ref.def.has("durationInMinutes") ? Json.integer(ref.def, "durationInMinutes", 0) : null,
                "censorRating", m.has("censorRating") ? Json.integer(m, "censorRating", 0) : null);
        return Json.obj("id", ref.id, "contentMetaData", meta, "contentSource", contentSource(ref),
                "contentRelation", Json.obj("contentType", ref.kind, "mediaId", ref.media == null ? null : Json.str(ref.media, "id"),
                        "seasonNumber", ref.seasonNumber, "episodeNumber", ref.episodeNumber));
    }

    JsonObject contentSource(ContentRef ref) {
        JsonObject m = ref.media == null ? ref.def : ref.media;
        List<JsonObject> subtitles = new ArrayList<>();
        for (String lang : Json.strings(m, "subtitles")) {
            subtitles.add(Json.obj("fileId", "/subtitles/" + ref.id + "-" + lang + ".vtt", "languageCode", lang));
        }
        return Json.obj("videoSourceInfo", Json.objects(m, "languages"), "subtitles", subtitles,
                "contentWatchPermit", permitJson(permitOf(ref)));
    }

    /** The title page (MediaDetailsResponse). */
    JsonObject mediaDetails(JsonObject m) {
        JsonObject main = Json.object(m, "main");
        List<JsonObject> seasons = new ArrayList<>();
        for (JsonObject season : Json.objects(m, "seasons")) {
            int sn = Json.integer(season, "seasonNumber", 1);
            List<JsonObject> episodes = new ArrayList<>();
            for (JsonObject ep : Json.objects(season, "episodes")) {
                ContentRef ref = contents.get(Json.str(ep, "id"));
                episodes.add(Json.obj("id", ref.id, "episodeNumber", ref.episodeNumber, "mainContent", content(ref)));
            }
            seasons.add(Json.obj("id", Json.str(m, "id") + "-s" + sn, "seasonNumber", sn, "episodes", episodes));
        }
        List<JsonObject> trailers = new ArrayList<>();
        for (JsonObject t : Json.objects(m, "trailers")) trailers.add(content(contents.get(Json.str(t, "id"))));
        return Json.obj("id", Json.str(m, "id"), "titleYearSlug", Json.str(m, "slug"), "mediaType", Json.str(m, "type"),
                "mediaMainType", Json.str(m, "mainType"), "canvasCode", Json.str(m, "canvas"), "genreTags", Json.strings(m, "genres"),
                "payPerView", payPerView(m), "payPerViewPriceTier", Json.str(m, "ppvTier"), "mediaOwner", Json.str(m, "owner"),
                "censorRating", Json.integer(m, "censorRating", 0), "familySafe", visible(m, true), "releaseDate", Json.str(m, "releaseDate"),
                "contentWatchPermit", permitJson(Json.object(m, "permit")),
                "mainContent", content(contents.get(Json.str(main, "id"))), "seasons", seasons, "trailersAndExtras", trailers);
    }

    /** The mediaSummary of an is-allowed answer (MediaSummaryIsAllowed). */
    JsonObject allowedSummary(ContentRef ref) {
        JsonObject dur = ref.def;
        Double seconds = dur.has("durationInMinutes") ? Json.number(dur, "durationInMinutes", 0) * 60 : null;
        return Json.obj("contentId", ref.id, "contentTitle", ref.title(),
                "mediaId", ref.media == null ? null : Json.str(ref.media, "id"),
                "mediaTitleSlug", ref.media == null ? contentSlug(ref) : Json.str(ref.media, "slug"),
                "seasonNumber", ref.seasonNumber, "episodeNumber", ref.episodeNumber, "videoDuration", seconds,
                "hasExtenalLink", "no", "contentSource", contentSource(ref),
                "contentRelation", Json.obj("contentType", ref.kind, "mediaId", ref.media == null ? null : Json.str(ref.media, "id")));
    }

    /** The episode list of the player (NextEpisode), for the season that holds contentId. */
    List<JsonObject> episodesAround(String contentId, String mediaId, String orientation) {
        ContentRef ref = contents.get(contentId);
        JsonObject m = ref != null && ref.media != null ? ref.media : mediaById.get(mediaId);
        List<JsonObject> out = new ArrayList<>();
        if (m == null) return out;
        for (JsonObject season : Json.objects(m, "seasons")) {
            int sn = Json.integer(season, "seasonNumber", 1);
            if (ref != null && "EPISODE".equals(ref.kind) && ref.seasonNumber != sn) continue;
            for (JsonObject ep : Json.objects(season, "episodes")) {
                ContentRef e = contents.get(Json.str(ep, "id"));
                out.add(Json.obj("contentId", e.id, "contentTitle", e.title(), "episodeNumber", e.episodeNumber,
                        "mainMediaTitle", Json.str(m, "title"), "poster", poster(e.def.has("posters") ? e.def : m, orientation),
                        "seasonNumber", sn));
            }
        }
        return out;
    }

    JsonObject upcomingItem(JsonObject u) {
        return Json.obj("id", Json.str(u, "id"), "tt", Json.str(u, "title"), "desc", Json.str(u, "description"),
                "cid", Json.str(u, "contentId"), "pfi", Json.str(u, "posterFileId"),
                "sortKey", Json.integer(u, "sortKey", 0), "titleSlug", Json.str(u, "titleSlug"), "displayType", "MEDIA",
                "platform", Collections.singletonList("ANDROID_PLAY"));
    }

    JsonObject liveItem(JsonObject l) {
        return Json.obj("id", Json.str(l, "id"), "title", Json.str(l, "title"), "subTitle", Json.str(l, "subTitle"),
                "description", Json.str(l, "description"), "contentId", Json.str(l, "contentId"),
                "posterFileId", Json.str(l, "posterFileId"), "channelType", Json.str(l, "channelType"),
                "titleDateSlug", Json.str(l, "titleDateSlug"), "internalRating", Json.integer(l, "internalRating", 0));
    }

    /** A Spring-style page (PageableResponse): content plus the paging fields. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        int p = Math.max(0, page);
        int s = size <= 0 ? 20 : size;
        int from = Math.min(all.size(), p * s);
        int to = Math.min(all.size(), from + s);
        int totalPages = (all.size() + s - 1) / s;
        return Json.obj("content", new ArrayList<>(all.subList(from, to)),
                "pageable", Json.obj("pageNumber", p, "pageSize", s, "offset", from),
                "totalElements", all.size(), "totalPages", totalPages, "number", p, "size", s,
                "numberOfElements", to - from, "first", p == 0, "last", p >= totalPages - 1, "empty", to == from);
    }
}
