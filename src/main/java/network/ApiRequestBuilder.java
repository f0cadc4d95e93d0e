package network;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds and queues one backend call: a JSON body, the reply parsed by Gson into the response
 * type, the bearer token when the user is signed in, and the app's retry policy.
 */
public class ApiRequestBuilder<T> {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }

    private final Context context;
    private String url;
    private Integer method;
    private Type responseType = Object.class;
    private String body;
    private Integer page;
    private SuccessListener<T> successListener;
    private ErrorListener errorListener;

    public ApiRequestBuilder(Context context) {
        this.context = context;
    }

    public ApiRequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    /** A Volley Request.Method; without one, a call with a body is a POST and any other a GET. */
    public ApiRequestBuilder<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    /** A class or a Gson TypeToken type. */
    public ApiRequestBuilder<T> setResponseType(Type responseType) {
        this.responseType = responseType;
        return this;
    }

    public ApiRequestBuilder<T> setBody(String body) {
        this.body = body;
        return this;
    }

    /** Asks for one page of a paged list: sent as the "page" query parameter. */
    public ApiRequestBuilder<T> withPage(int page) {
        this.page = page;
        return this;
    }

    public ApiRequestBuilder<T> onSuccess(SuccessListener<T> successListener) {
        this.successListener = successListener;
        return this;
    }

    public ApiRequestBuilder<T> onError(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public void execute() {
        int verb = method != null ? method : body != null ? Request.Method.POST : Request.Method.GET;
        String target = page == null ? url
                : Uri.parse(url).buildUpon().appendQueryParameter("page", String.valueOf(page)).build().toString();
        Token token = OauthTokenHelper.getToken(context);
        Request<T> request = new Request<T>(verb, target, error -> {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (token != null) {
                    headers.put("authorization", "bearer " + token.getAccessToken());
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    String json = new String(response.data, StandardCharsets.UTF_8);
                    T parsed = new Gson().fromJson(json, responseType);
                    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(T response) {
                if (successListener != null) {
                    successListener.onSuccess(response);
                }
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(context).addToRequestQueue(request, url);
    }
}
