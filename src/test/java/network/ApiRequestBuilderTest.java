/*
 * Exercises ApiRequestBuilder against the in-process backend that TestServer starts. The three
 * tests cover a signed-in request whose reply is parsed into UserInfo, a JSON body sent to the
 * search endpoint and parsed through a TypeToken into a generic list, and a 401 reply delivered to
 * onError and read by AppUtils.parseVolleyError. setUp starts the server before any app code runs,
 * so the app is pointed at it. Volley hands replies over on the main looper, so each test waits
 * with TestServer.await until its holder is filled.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.android.volley.VolleyError;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaWithCategory;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestBuilderTest {

    private BackendServer server;
    private Context context;

    @Before
    public void setUp() {
        // TestServer.start returns the same server on every call within this class loader, so
        // users and data added by one test remain for the next.
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signedInCallSendsTheTokenAndParsesTheReply() {
        String user = server.store().addUser("Kiran Reader", "9000000201", "kiran@example.com", "pass-1234");
        // Puts an access token for this user into the app's token store, as login would, so the
        // request that follows is sent signed in.
        TestServer.signIn(context, user);
        AtomicReference<UserInfo> reply = new AtomicReference<>();

        new ApiRequestBuilder<UserInfo>(context)
                .setUrl(ApiUrls.myDetailsUrl)
                .setResponseType(UserInfo.class)
                .onSuccess(reply::set)
                .execute();

        // await idles the main looper, where Volley delivers replies, until onSuccess has stored
        // the reply; it fails with an AssertionError after ten seconds.
        TestServer.await(() -> reply.get() != null);
        assertEquals("Kiran Reader", reply.get().getFullName());
    }

    @Test
    public void bodyIsPostedAsJson() {
        AtomicReference<List<SearchMediaWithCategory>> reply = new AtomicReference<>();

        new ApiRequestBuilder<List<SearchMediaWithCategory>>(context)
                .setUrl(ApiUrls.searchMediaNewUrl)
                .setBody("{\"tagText\":\"monsoon\",\"familySafe\":false,\"platform\":\"ANDROID_PLAY\"}")
                .setResponseType(new TypeToken<List<SearchMediaWithCategory>>() { }.getType())
                .onSuccess(reply::set)
                .execute();

        TestServer.await(() -> reply.get() != null);
        assertFalse(reply.get().isEmpty());
        assertEquals("The Monsoon Files", reply.get().get(0).getSearchMediaResponseList().get(0).getTitle());
    }

    @Test
    public void errorReplyReachesTheErrorParser() {
        AtomicReference<VolleyError> failure = new AtomicReference<>();

        new ApiRequestBuilder<UserInfo>(context)
                .setUrl(ApiUrls.myDetailsUrl)
                .setResponseType(UserInfo.class)
                .onError(failure::set)
                .execute();

        TestServer.await(() -> failure.get() != null);
        // The server answers this request with 401, and Volley passes the error, with its network
        // response, to onError instead of onSuccess.
        assertEquals(401, failure.get().networkResponse.statusCode);
        // parseVolleyError reads the error reply into a VolleyErrorPojo; the test only requires
        // that object and its code to be non-null.
        VolleyErrorPojo error = AppUtils.parseVolleyError(failure.get());
        assertNotNull(error);
        assertNotNull(error.getCode());
    }
}
