/*
 * Trades a username and password for an OAuth2 token in one blocking HTTP round trip.
 * getAccessToken posts a form-encoded password grant and sends the client id and secret as HTTP
 * Basic credentials. It then parses a 200 response body into a Token with Gson. A non-200 status,
 * any exception and a body without access_token all end as null, and the connection is
 * disconnected in every case.
 */
package com.caldalia.au.CommonUtils.OauthUtils;

import android.util.Base64;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Gets a token from the backend's OAuth2 token endpoint (site + "/oauth/token") with the password
 * grant. It blocks, so callers run it off the main thread.
 */
public class OAuth2Client {

    private final String username;
    private final String password;
    private final String clientId;
    private final String clientSecret;
    private final String site;

    public OAuth2Client(String username, String password, String clientId, String clientSecret, String site) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.site = site;
    }

    /** The token for these credentials, or null when the endpoint refuses them or can't be reached. */
    public Token getAccessToken() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiUrls.host(site) + "/oauth/token").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Basic auth sends id:secret in Base64; NO_WRAP keeps the header value on one line,
            // since the default flags add a line break.
            String credentials = clientId + ":" + clientSecret;
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            // The username and password are URL-encoded so characters such as & or = cannot split
            // the form.
            String form = "grant_type=password&username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Error bodies are never read; any status other than 200 gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                Token token = new Gson().fromJson(body.toString("UTF-8"), Token.class);
                return token == null || token.getAccessToken() == null ? null : token;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
