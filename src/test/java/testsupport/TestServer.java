package testsupport;

import android.content.Context;

import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend stand-in once for the tests of one class loader and points the app at it
 * (the "caldalia.server" setting ApiUrls reads): call {@link #start()} before the app's code runs.
 */
public final class TestServer {

    private static BackendServer server;

    private TestServer() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("caldalia.server", server.url());
        }
        return server;
    }

    /** Signs a user of the server in, as the app does after login: a token in the token store. */
    public static void signIn(Context context, String user) {
        String access = start().store().issueAccessToken(user);
        OauthTokenHelper.saveToken(context, new Token(3600L, "bearer", null, access));
    }

    /**
     * Whether the app's request to url has had its reply handed to the app. It listens on the app's
     * Volley queue from now on, so call it before that request can finish.
     */
    public static BooleanSupplier replyDelivered(Context context, String url) {
        AtomicBoolean delivered = new AtomicBoolean();
        VolleySingleton.getInstance(context).getRequestQueue().addRequestFinishedListener(request -> {
            if (url.equals(request.getUrl())) {
                delivered.set(true);
            }
        });
        return delivered::get;
    }

    /**
     * Runs the main looper until the condition holds, so Volley's replies are delivered. It runs at
     * least once, so work a tap posted (ButterKnife re-enables clicks that way) is never left queued.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
