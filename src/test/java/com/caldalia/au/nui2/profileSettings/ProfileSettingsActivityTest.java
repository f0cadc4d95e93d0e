/*
 * Runs ProfileSettingsActivity against the local backend as a freshly created, signed-in user, and
 * reaches its form through the layout's data binding. Before the activity is built, the user's
 * details are fetched from the server and cached in preferences. The tests edit the name, upload
 * an avatar through the gallery-pick and crop results, enter a TV code, and try invalid names.
 * Outcomes are confirmed by toast text, field errors, the cached user info, and fresh reads of the
 * server through the get helper.
 */
package com.caldalia.au.nui2.profileSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding.FormBaseBinding2;
import server.BackendServer;
import testsupport.TestServer;

/** Profile settings: the name and the avatar change on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsActivityTest {

    /**
     * Counter appended to the contact, so a higher count gives a different phone and email. For
     * example, a count of 0 adds "0" to the end.
     */
    private static int users;
    private BackendServer server;
    private ProfileSettingsActivity activity;
    private FormBaseBinding2 binding;

    @Before
    public void openAsSignedInUser() {
        server = TestServer.start();
        String contact = "900000191" + users++;
        String user = server.store().addUser("Deepa Nair", contact, contact + "@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        // The details JSON fetched with the new token is stored under ApiUrls.userDetailsHeader
        // before the activity exists, so setup finds this user's profile already cached.
        AppUtils.savePreference(ApiUrls.userDetailsHeader, get("/api/imli2/user/myDetails").toString(), RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();
        // The content view's first child is the layout root. DataBindingUtil.getBinding returns
        // the binding attached to it, giving typed access to the form.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @After
    public void dropStickyEvents() {
        // Sticky events on the default EventBus outlive the test, so they are removed after each
        // one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void newNameIsSavedOnTheServer() {
        assertEquals("Deepa Nair", binding.firstInput.getText().toString());
        binding.firstInput.setText("Deepa Menon");
        // The tertiary button submits the name.
        binding.tertiaryButton.performClick();

        // The profile_success toast marks completion. The server copy, the on-screen name and the
        // cached user info must then all carry the new name.
        TestServer.await(() -> activity.getString(R.string.profile_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Deepa Menon", get("/api/imli2/user/myDetails").get("fullName").getAsString());
        assertEquals("Deepa Menon", binding.nameView.getText().toString());
        assertEquals("Deepa Menon", AppUtils.getUserInfo(activity).getFullName());
    }

    @Test
    public void pickedAndCroppedImageIsUploadedAsTheAvatar() throws Exception {
        // A small real PNG is written to the cache so the crop step has a decodable image.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        binding.primaryButton.performClick();
        // The primary button shows a dialog fragment tagged " Warning", with a leading space. Its
        // Gallery entry starts the pick.
        TestServer.await(() -> picker() != null && picker().getView() != null);
        click(picker().getView(), "Gallery");

        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Results are fed back by hand. The gallery result carries the PNG's file URI, and the
        // screen then starts the crop. The crop activity is only created, and its result code and
        // intent are passed back so the upload can run.
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        TestServer.await(() -> activity.getString(R.string.profile_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server's new image id must match the cached profile and serve a non-empty JPEG from
        // the media host, although a PNG was picked.
        String imageId = get("/api/imli2/user/myDetails").get("profileImageId").getAsString();
        assertEquals(imageId, AppUtils.getUserInfo(activity).getProfileImageId());
        HttpURLConnection image = (HttpURLConnection) new URL(ApiUrls.mediaFilesHostUrl + imageId).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/jpeg", image.getContentType());
        assertTrue(image.getContentLength() > 0);
    }

    @Test
    public void tvShowingACodeIsSignedIn() {
        // Only the code added to the store is valid. "111111" gets the invalid-OTP error, and the
        // button becoming enabled again marks that the request has finished.
        server.store().addTvCode("735921");
        binding.secondInput.setText("111111");
        binding.secondaryButton.performClick();
        TestServer.await(binding.secondaryButton::isEnabled);
        assertEquals(activity.getString(R.string.please_enter_valid_otp), binding.secondInputLayout.getError().toString());

        binding.secondInput.setText("735921");
        binding.secondaryButton.performClick();
        TestServer.await(() -> activity.getString(R.string.login_successfully_toast).equals(ShadowToast.getTextOfLatestToast()));
        // On success the code field is cleared.
        assertEquals("", binding.secondInput.getText().toString());
    }

    @Test
    public void nameThatIsNoNameIsNotSent() {
        // Two client-side checks: the first name gets validFullName, and an empty one gets
        // err_msg_full_name. The server still holds the old name, so neither edit was sent.
        binding.firstInput.setText("R2-D2");
        binding.tertiaryButton.performClick();
        assertEquals(activity.getString(R.string.validFullName), binding.firstInputLayout.getError().toString());
        binding.firstInput.setText("");
        binding.tertiaryButton.performClick();
        assertEquals(activity.getString(R.string.err_msg_full_name), binding.firstInputLayout.getError().toString());
        assertEquals("Deepa Nair", get("/api/imli2/user/myDetails").get("fullName").getAsString());
    }

    private DialogFragment picker() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(" Warning");
    }

    /**
     * Clicks every view in the tree whose text equals the label, not only the first. Containers
     * are recursed into, and other views are ignored.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The signed-in user's own view of an endpoint of the server, as JSON. */
    private static JsonObject get(String path) {
        try {
            // The token comes from the app's OAuth helper, so the request runs as whichever user
            // the test signed in. Any failure becomes an AssertionError, including an error
            // status, which makes getInputStream throw.
            HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + path).openConnection();
            c.setRequestProperty("authorization", "bearer " + OauthTokenHelper.getToken(RuntimeEnvironment.getApplication()).getAccessToken());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
