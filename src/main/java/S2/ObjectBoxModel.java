/*
 * Builds the binary ObjectBox model for nine entities and hands it, together with their generated
 * info classes, to a BoxStoreBuilder. createObjectBoxModel calls buildModelBytes, which creates
 * one ModelBuilder and sets the last entity, index and relation pairs on it. It then passes that
 * builder to each define method in turn and serializes it with build(). Each define method opens
 * one entity, gives it a number and a long value, sets its last property pair and flags, adds its
 * properties and closes it with entityDone. The define methods share only that builder, so they
 * run strictly one after another. The returned BoxStoreBuilder has not yet been built into a
 * store, so the caller has to finish that step.
 */
package S2;

import com.caldalia.au.ObjectBoxPackage.EntityPackage.DownloadQueueDoamain_;
import com.caldalia.au.ObjectBoxPackage.EntityPackage.DownloadQueue_;
import com.caldalia.au.ObjectBoxPackage.EntityPackage.DownloadedEpisode_;
import com.caldalia.au.ObjectBoxPackage.EntityPackage.DownloadedMedia_;
import com.caldalia.au.ObjectBoxPackage.EntityPackage.DownloadedVideosPojo_;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo_;
import com.caldalia.au.nui2.notification.pojos.NotificationPojo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * The class is abstract and has only static members; createObjectBoxModel is its only public
 * entry, and every other method only feeds it.
 */
public abstract class ObjectBoxModel {

    /**
     * Adds the largest entity, which takes entity number 5 and has 25 properties. Their numbers
     * run 1 to 25 in listing order with no gaps, so the next free property number is 26.
     */
    private static void defineDownloadChildPojo(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadChildPojo");
        // The lastPropertyId() pair repeats the id() pair of mediaMainType. That is number 25, the largest
        // property number in this entity. Every entity in this file follows the same rule, so
        // adding a property with a higher number means changing this lastPropertyId() call to the same two
        // values.
        entityBuilder.id(5, 7562972498482751879L).lastPropertyId(25, 2241705469344751664L);
        // All nine entities pass the same entity flags value of 1 here, so a new entity modelled
        // on any of them carries the same value.
        entityBuilder.flags(1);
        // id takes flags(131) here and in DownloadParentPojo, DownloadQueuePojo and
        // DownloadedVideosPojo. DownloadQueue, DownloadedEpisode and DownloadedMedia use flags(1), and
        // the other two entities use flags(129). Copying an id line from another entity carries its
        // value along.
        entityBuilder.property("id", 6).id(1, 4278630717111834032L).flags(131);
        entityBuilder.property("parentMediaId", 9).id(2, 654603157654753951L);
        entityBuilder.property("seasonNumber", 9).id(3, 8509707040614219060L);
        entityBuilder.property("episodeNumber", 5).id(4, 1372968295042486852L);
        entityBuilder.property("episodeId", 9).id(5, 8537260255156073152L);
        entityBuilder.property("episodeTitle", 9).id(6, 1976397590941125072L);
        entityBuilder.property("duration", 9).id(7, 5240784181913530310L);
        entityBuilder.property("landScapeImageUrl", 9).id(8, 6086714631049081039L);
        entityBuilder.property("portraitPosterUrl", 9).id(9, 5237519373166275558L);
        entityBuilder.property("parentMediaTitle", 9).id(10, 467830487553374499L);
        entityBuilder.property("episodeMediaUrl", 9).id(11, 3524753950875671408L);
        entityBuilder.property("totalDownloadedMedia", 5).id(12, 6039689931259791035L);
        entityBuilder.property("isAllDownloadCompleted", 1).id(13, 8224497946701134894L);
        entityBuilder.property("progress", 5).id(14, 8972277586754565363L);
        // This line and DownloadParentPojo's duration are the only two properties that add
        // flags(2). DownloadedVideosPojo's duration uses the same type code, 8, without it.
        entityBuilder.property("episodeDuration", 8).id(15, 6566176549920233115L).flags(2);
        entityBuilder.property("downloadRequestEventPojo", 9).id(16, 5136279916871550490L);
        entityBuilder.property("groupId", 5).id(17, 3284512455671427866L);
        entityBuilder.property("isInProgress", 1).id(18, 2595464310690826955L);
        entityBuilder.property("isPause", 1).id(19, 7305280746541291559L);
        entityBuilder.property("isCurrentlyDownloading", 1).id(20, 2422582621020058250L);
        entityBuilder.property("userId", 9).id(21, 1097159072639153046L);
        entityBuilder.property("canvasCode", 9).id(22, 2982029859785928189L);
        entityBuilder.property("mediaType", 9).id(23, 8299177580781735210L);
        entityBuilder.property("mediaContentPojo", 9).id(24, 5613413144123132759L);
        entityBuilder.property("mediaMainType", 9).id(25, 2241705469344751664L);
        entityBuilder.entityDone();
    }

    /**
     * Entity numbers do not follow the order of the define methods: in call order they run 5, 7,
     * 1, 9, 6, 3, 2, 8, 4, which covers 1 to 9 with none repeated. This entity takes 7, and its 23
     * properties run 1 to 23 with no gaps.
     */
    private static void defineDownloadParentPojo(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadParentPojo");
        entityBuilder.id(7, 5266821849014849926L).lastPropertyId(23, 6959299374665223121L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6470798034509495078L).flags(131);
        entityBuilder.property("parentMediaId", 9).id(2, 5404615562700983364L);
        entityBuilder.property("parentLandscapePosterUrl", 9).id(3, 5077085333347709942L);
        entityBuilder.property("parentPortraitPosterUrl", 9).id(4, 6722329416573651449L);
        entityBuilder.property("genresList", 9).id(5, 5228869690286901731L);
        entityBuilder.property("parentMediaTitle", 9).id(6, 8852552912829788233L);
        entityBuilder.property("duration", 8).id(7, 8471015235732006545L).flags(2);
        entityBuilder.property("seasonCount", 9).id(8, 7529583115760718539L);
        entityBuilder.property("episodeCount", 9).id(9, 3797711834852424607L);
        entityBuilder.property("mediaFileUrl", 9).id(10, 576054810811557958L);
        entityBuilder.property("progress", 5).id(11, 8729472835345782946L);
        entityBuilder.property("singleMedia", 1).id(12, 1078860753357430528L);
        entityBuilder.property("isDownloadCompleted", 1).id(13, 176810900763144083L);
        entityBuilder.property("groupDownloadId", 5).id(14, 6010607816310735984L);
        entityBuilder.property("downloadRequestEventPojo", 9).id(15, 1223232051787974001L);
        entityBuilder.property("totalDownloadMediaCountSingleMedia", 5).id(16, 343360674421376129L);
        entityBuilder.property("isPause", 1).id(17, 2943341236740026382L);
        entityBuilder.property("isCurrentlyDownloading", 1).id(18, 3148008852139968612L);
        entityBuilder.property("userId", 9).id(19, 6553912338527452559L);
        entityBuilder.property("canvasCode", 9).id(20, 552017854733043352L);
        entityBuilder.property("mediaType", 9).id(21, 8987488572092022495L);
        entityBuilder.property("mediaContentPojo", 9).id(22, 3425336193045230838L);
        // mediaMainType comes last in both this entity and DownloadChildPojo, at 23 and 25, and in
        // each entity it supplies the lastPropertyId pair.
        entityBuilder.property("mediaMainType", 9).id(23, 6959299374665223121L);
        entityBuilder.entityDone();
    }

    /**
     * DownloadQueue holds entity number 1, the lowest of the nine. Because lastPropertyId stops at
     * 17, a property added after the highest number would take 18.
     */
    private static void defineDownloadQueue(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadQueue");
        entityBuilder.id(1, 7767578604507529953L).lastPropertyId(17, 2712494978374995897L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7176445479446718623L).flags(1);
        entityBuilder.property("parentMediaId", 9).id(2, 5712690715384078451L);
        entityBuilder.property("episodeMediaId", 9).id(3, 8814328301301850759L);
        entityBuilder.property("mediaUrl", 9).id(4, 3190717813974301957L);
        // fileUrl holds 17, the largest number in this entity, even though it is listed fifth, and
        // lastPropertyId(17, ...) above repeats its pair. Numbers 5 to 8 and 10 to 12 never appear here, so the
        // listing order is no guide to the next free number.
        entityBuilder.property("fileUrl", 9).id(17, 2712494978374995897L);
        entityBuilder.property("mediaType", 9).id(9, 7963567934720780290L);
        entityBuilder.property("mediaTitle", 9).id(13, 3912784929502206301L);
        entityBuilder.property("retryCount", 5).id(14, 742075890623237236L);
        entityBuilder.property("isDownloading", 1).id(15, 670059679916454805L);
        entityBuilder.property("groupID", 5).id(16, 2392777569248054693L);
        entityBuilder.entityDone();
    }

    /**
     * DownloadQueueDoamain is the smallest entity: number 9 and four properties numbered 1 to 4.
     * lastPropertyId repeats the pair of posterUrl, the fourth property.
     */
    private static void defineDownloadQueueDoamain(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadQueueDoamain");
        entityBuilder.id(9, 4850127732775736690L).lastPropertyId(4, 9126768834583989390L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5269323034139380193L).flags(129);
        entityBuilder.property("taskId", 5).id(2, 8798604712720281714L);
        entityBuilder.property("fileName", 9).id(3, 7803862779187084580L);
        entityBuilder.property("posterUrl", 9).id(4, 9126768834583989390L);
        entityBuilder.entityDone();
    }

    /**
     * DownloadQueuePojo takes entity number 6 and has twelve properties numbered 1 to 12 in
     * listing order. The last of them, isActive, supplies the lastPropertyId pair.
     */
    private static void defineDownloadQueuePojo(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadQueuePojo");
        entityBuilder.id(6, 8171621655364640632L).lastPropertyId(12, 3097802558813912779L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6452022479799796867L).flags(131);
        entityBuilder.property("group_ID", 5).id(2, 5194265140350357788L);
        entityBuilder.property("downloadFilePath", 9).id(3, 4696571688815720521L);
        entityBuilder.property("is_single_media", 1).id(4, 258683028058763585L);
        entityBuilder.property("downloadEventPojo", 9).id(5, 2410981106443938790L);
        entityBuilder.property("is_parent_first_attempt", 1).id(6, 9107427898437464584L);
        entityBuilder.property("download_media_type", 9).id(7, 695375803964916766L);
        entityBuilder.property("is_parent_media", 1).id(8, 1467038031812276800L);
        entityBuilder.property("parentMediaId", 9).id(9, 766110596810359682L);
        entityBuilder.property("episodId", 9).id(10, 2254228691686263892L);
        entityBuilder.property("downloadUrl", 9).id(11, 372445778984491473L);
        entityBuilder.property("isActive", 1).id(12, 3097802558813912779L);
        entityBuilder.entityDone();
    }

    /**
     * DownloadedEpisode takes entity number 3. Its fourteen properties use each number from 1 to
     * 14 exactly once, so there is no gap and 15 is the next free number.
     */
    private static void defineDownloadedEpisode(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadedEpisode");
        entityBuilder.id(3, 2946317451985897527L).lastPropertyId(14, 5645510500587543452L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3938349467960782338L).flags(1);
        entityBuilder.property("parentMediaId", 9).id(2, 6820798382401368889L);
        // episodeId takes 13 and mediaContentObjectString takes 14, although both sit among the
        // lower numbers in the listing. The lastPropertyId() pair above matches number 14.
        entityBuilder.property("episodeId", 9).id(13, 8057372021211745507L);
        entityBuilder.property("portraitPosterUrl", 9).id(3, 6305139853105627650L);
        entityBuilder.property("landscapePosterUrl", 9).id(4, 5554264841923784207L);
        entityBuilder.property("title", 9).id(5, 5981204929875089761L);
        entityBuilder.property("genre", 9).id(6, 7547811340118362315L);
        entityBuilder.property("description", 9).id(7, 1884476311698451772L);
        entityBuilder.property("duration", 9).id(8, 6296902203718021837L);
        entityBuilder.property("fileSize", 5).id(9, 2337865570697025040L);
        entityBuilder.property("mediaContentObjectString", 9).id(14, 5645510500587543452L);
        entityBuilder.property("mediaFileUrl", 9).id(10, 3284824540376704044L);
        entityBuilder.property("progress", 5).id(11, 6751360128982216944L);
        entityBuilder.property("isDownloaded", 1).id(12, 7133601316577881404L);
        entityBuilder.entityDone();
    }

    /**
     * DownloadedMedia takes entity number 2 and shares most property names with DownloadedEpisode,
     * but under its own numbers and long values. For example, title is 5 there and 6 here, because
     * each entity numbers its properties separately. With 16 as the last property number, the next
     * free one is 17.
     */
    private static void defineDownloadedMedia(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadedMedia");
        entityBuilder.id(2, 4657447450520071618L).lastPropertyId(16, 7150925252105941575L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8233507295920450696L).flags(1);
        // This entity skips number 3: the numbers run 1, 2, then 4 to 16. Number 16 is on
        // mediaContentObjectString, and its pair matches the lastPropertyId() pair above.
        entityBuilder.property("parentMediaId", 9).id(2, 3246651068645268350L);
        entityBuilder.property("portraitPosterUrl", 9).id(4, 532900984505999947L);
        entityBuilder.property("landscapePosterUrl", 9).id(5, 7989079337736451244L);
        entityBuilder.property("title", 9).id(6, 2667372508007838617L);
        entityBuilder.property("genre", 9).id(7, 7679437677674186898L);
        entityBuilder.property("description", 9).id(8, 8508639989469440640L);
        entityBuilder.property("duration", 9).id(9, 5065553925161900427L);
        entityBuilder.property("fileSize", 5).id(10, 2044431400111984144L);
        entityBuilder.property("mediaType", 9).id(11, 5090715698952089037L);
        entityBuilder.property("mediaContentObjectString", 9).id(16, 7150925252105941575L);
        entityBuilder.property("mediaFileUrl", 9).id(12, 4136205598299838342L);
        entityBuilder.property("progress", 5).id(13, 5700567844973530892L);
        entityBuilder.property("isDownloaded", 1).id(14, 7536350004794426935L);
        entityBuilder.property("episodeCount", 5).id(15, 6824587200604636481L);
        entityBuilder.entityDone();
    }

    /**
     * DownloadedVideosPojo takes entity number 8 and has eight properties numbered 1 to 8 in
     * order. duration, the last of them, gives the lastPropertyId pair.
     */
    private static void defineDownloadedVideosPojo(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("DownloadedVideosPojo");
        entityBuilder.id(8, 1952027532232132997L).lastPropertyId(8, 5980492446224510043L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4041571460283504630L).flags(131);
        entityBuilder.property("movieId", 9).id(2, 1176186080473580584L);
        entityBuilder.property("downloadedVideoUrl", 9).id(3, 4908747987276740245L);
        entityBuilder.property("potraitImageUrl", 9).id(4, 4582855964116686290L);
        entityBuilder.property("landScapeImageUrl", 9).id(5, 5822227489986520317L);
        entityBuilder.property("movieDetails", 9).id(6, 3807467431382701005L);
        entityBuilder.property("censorRating", 9).id(7, 7011839301688319888L);
        entityBuilder.property("duration", 8).id(8, 5980492446224510043L);
        entityBuilder.entityDone();
    }

    /**
     * NotificationPojo takes entity number 4 and has six properties numbered 1 to 6, ending with
     * data, whose pair lastPropertyId repeats.
     */
    private static void defineNotificationPojo(ModelBuilder mb) {
        ModelBuilder.EntityBuilder entityBuilder = mb.entity("NotificationPojo");
        entityBuilder.id(4, 5389515465529341458L).lastPropertyId(6, 973976298718425334L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3333483973369982047L).flags(129);
        entityBuilder.property("title", 9).id(2, 2034751215965149129L);
        entityBuilder.property("body", 9).id(3, 8119128651591543453L);
        entityBuilder.property("isRead", 1).id(4, 6994031941459726680L);
        entityBuilder.property("notificationType", 9).id(5, 1664834692149521883L);
        entityBuilder.property("data", 9).id(6, 973976298718425334L);
        entityBuilder.entityDone();
    }

    /**
     * Creates a BoxStoreBuilder for the ObjectBox model with all entities registered.
     */
    public static BoxStoreBuilder createObjectBoxModel() {
        // The model bytes and the nine info instances describe the same entities by name, with one
        // registration per define method in the same order. An entity added to buildModelBytes
        // would have no counterpart here unless a matching builder.entity call is also added.
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModelBytes());
        builder.entity(DownloadChildPojo_.__INSTANCE);
        builder.entity(DownloadParentPojo_.__INSTANCE);
        builder.entity(DownloadQueue_.__INSTANCE);
        builder.entity(DownloadQueueDoamain_.__INSTANCE);
        builder.entity(DownloadQueuePojo_.__INSTANCE);
        builder.entity(DownloadedEpisode_.__INSTANCE);
        builder.entity(DownloadedMedia_.__INSTANCE);
        builder.entity(DownloadedVideosPojo_.__INSTANCE);
        builder.entity(NotificationPojo_.__INSTANCE);
        // Returns the builder without calling build(), so the caller can set further options
        // before the store is opened.
        return builder;
    }

    /**
     * Serializes the whole model in three steps. First come the top-level last pairs, then one
     * entity per define call on the same builder. Finally build() turns the result into the byte
     * array that createObjectBoxModel passes to BoxStoreBuilder.
     */
    private static byte[] buildModelBytes() {
        ModelBuilder mb = new ModelBuilder();
        // This pair equals the id() pair of DownloadQueueDoamain, which carries 9, the largest
        // entity number among the nine definitions below. If an entity with a higher number is
        // added, this line has to repeat that entity's pair instead.
        mb.lastEntityId(9, 4850127732775736690L);
        // No define method below adds an index or a relation, and these two calls reflect that.
        // Adding either one means updating the matching call here as well.
        mb.lastIndexId(0, 0L);
        mb.lastRelationId(0, 0L);
        // Each call finishes its entity with entityDone before it returns, so the next call starts
        // a fresh entity on mb.
        defineDownloadChildPojo(mb);
        defineDownloadParentPojo(mb);
        defineDownloadQueue(mb);
        defineDownloadQueueDoamain(mb);
        defineDownloadQueuePojo(mb);
        defineDownloadedEpisode(mb);
        defineDownloadedMedia(mb);
        defineDownloadedVideosPojo(mb);
        defineNotificationPojo(mb);
        // build() runs once, after all nine entities are closed. Any define call placed after it
        // would not reach the returned bytes.
        return mb.build();
    }
}
