package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.payPerViewScreen.PayPerViewPaymentGatewaysActivity;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.caldalia.au.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import server.BackendServer;

/**
 * A purchase as the app runs it: a newly signed-in user opens the payment picker for the server's
 * "Gold Monthly" package (offering one gateway), as SubscriptionFragment does after the age
 * dialog, or the pay-per-view picker for renting "Midnight Ledger", as MediaLandingActivity does,
 * picks the gateway's row, and the gateway screen the picker starts is run.
 */
public final class PaymentFlow {

    private static final AtomicInteger USERS = new AtomicInteger();

    public final BackendServer server;
    public final String user;
    public final Activity picker;
    /** The Intent the picker started the gateway screen with. */
    public final Intent started;

    private PaymentFlow(BackendServer server, String user, Activity picker, Intent started) {
        this.server = server;
        this.user = user;
        this.picker = picker;
        this.started = started;
    }

    /** The picker's extra for Gold Monthly, as SubscriptionFragment serialises the server's package. */
    public static String goldMonthly(String... gateways) {
        return "{\"id\":\"pkg-gold-monthly\",\"title\":\"Gold Monthly\",\"description\":\"Gold for 30 days\","
                + "\"listedPrice\":199.0,\"basePrice\":299.0,\"durationDays\":30,\"applicableForUser\":true,"
                + "\"category\":{\"code\":\"INR\",\"currencySymbol\":\"\u20b9\"},\"itunesProductId\":\"gold.monthly\","
                + "\"featuresListString\":\"All titles|Full HD|Downloads\",\"paymentGatewaysAllowed\":[\"" + String.join("\",\"", gateways) + "\"],\"age\":\"18\"}";
    }

    /** Signs a new user in, opens the picker and taps the gateway's row. */
    public static PaymentFlow pick(String gateway) {
        return pick(PaymentGatewaysDialogActivity.class, new Intent().putExtra("SELECTED_SUBSCRIPTION_PACKAGE", goldMonthly(gateway)));
    }

    /** The pay-per-view picker's extra for "Midnight Ledger", as MediaLandingActivity builds it from the server's tier. */
    public static PPVPricingPackage midnightLedger(String... gateways) {
        CategoryPricing pricing = new CategoryPricing();
        pricing.setCategoryId("ppv-standard");
        pricing.setListedPrice(49.0);
        pricing.setBasePrice(79.0);
        pricing.setCurrencyCode("INR");
        pricing.setCurrencySymbol("\u20b9");
        pricing.setItunesProductId("ppv.standard");
        pricing.setPaymentGateways(Arrays.asList(gateways));
        PPVPricingPackage rent = new PPVPricingPackage();
        rent.setCategoryPricing(pricing);
        rent.setMediaID("m-ledger");
        rent.setMediaTitle("Midnight Ledger");
        rent.setMediaGenre("Crime | Thriller");
        return rent;
    }

    /** Signs a new user in, opens the pay-per-view picker for renting "Midnight Ledger" and taps the gateway's row. */
    public static PaymentFlow rent(String gateway) {
        return pick(PayPerViewPaymentGatewaysActivity.class, new Intent().putExtra("CATEGORY_PRICING_POJO", midnightLedger(gateway)));
    }

    private static PaymentFlow pick(Class<? extends Activity> screen, Intent extras) {
        BackendServer server = TestServer.start();
        int n = USERS.incrementAndGet();
        String user = server.store().addUser("Payer " + n, String.format("96%08d", n), "payer" + n + "@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        Activity picker = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup rows = picker.findViewById(R.id.paymentGatewaysContainer);
        rows.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        // Robolectric lists a start for result twice; both are taken, so the gateway's own starts come next.
        shadowOf(picker).getNextStartedActivityForResult();
        return new PaymentFlow(server, user, picker, shadowOf(picker).getNextStartedActivity());
    }

    /** Runs the gateway screen the picker started (created, started, resumed). */
    public <T extends Activity> T open(Class<T> screen) {
        if (started == null || !screen.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the picker started " + started + ", not " + screen.getSimpleName());
        }
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Waits until the gateway screen closes, hands its result to the picker as Android does, and returns the dialog the picker shows (or null). */
    public Dialog returnToPicker(Activity gateway) {
        TestServer.await(gateway::isFinishing);
        shadowOf(picker).receiveResult(started, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() ? shown : null;
    }

    /** Installs an app that takes upi://pay links, as on a phone with a UPI app. */
    public static void installUpiApp() {
        ComponentName app = new ComponentName("com.example.upiapp", "com.example.upiapp.PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(app);
        packages.addIntentFilterForActivity(app, filter);
    }

    /** Waits for the QR code image the screen shows and reads its text back with ZXing. */
    public static String qrText(ImageView view) throws Exception {
        TestServer.await(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap image = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Whether the server's log holds a line with all these parts that names this user. */
    public boolean serverLogged(String... parts) {
        Pattern named = Pattern.compile("\\b" + Pattern.quote(user) + "\\b");
        for (String line : server.logLines()) {
            boolean all = named.matcher(line).find();
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
