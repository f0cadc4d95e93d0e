/*
 * Builds a multipart/form-data body in memory for a Volley request. getBody writes one text part
 * per getParams entry, then one file part per getByteData entry, and ends with the closing
 * boundary. getBodyContentType announces the same boundary field, so the two always agree. The
 * whole body, file bytes included, sits in a ByteArrayOutputStream before it is sent. A successful
 * answer passes unchanged through parseNetworkResponse to deliverResponse, which tells the
 * progress listener before the response listener.
 */
package com.caldalia.au.CommonUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley request with a multipart/form-data body. Subclasses hand over the file parts in
 * getByteData (part name → MultipartDataPart) and may add text fields through getParams; headers
 * such as authorization come from getHeaders as usual. The raw NetworkResponse is delivered, and
 * callers read response.data themselves.
 */
public class MultipartUploadRequest extends Request<NetworkResponse> {

    /**
     * Multipart framing uses CRLF to end every header line and every part.
     */
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";
    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * Fixed for each request instance, it reads volley-multipart-<millis>; each part opens with
     * --boundary and the body ends with --boundary--.
     */
    private final String boundary = "volley-multipart-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;
    private final ProgressListener progressListener;

    public interface ProgressListener {
        /**
         * Reported on the main thread; 100 once the upload has been answered.
         */
        void onProgressUpdate(long progressInPercent);
    }

    public MultipartUploadRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener,
                                  ProgressListener progressListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.progressListener = progressListener;
        // An upload is never answered from the cache.
        setShouldCache(false);
    }

    /**
     * The file parts, keyed by form field name (e.g. "file"). None by default.
     */
    protected Map<String, MultipartDataPart> getByteData() throws AuthFailureError {
        // With the default null, the body holds only the text parts and the closing boundary.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, so the check lets a request without text
            // fields still build a body.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeTextPart(out, entry.getKey(), entry.getValue());
                }
            }
            Map<String, MultipartDataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, MultipartDataPart> entry : data.entrySet()) {
                    writeDataPart(out, entry.getKey(), entry.getValue());
                }
            }
            // The closing delimiter takes two trailing hyphens; with no params and no data, this
            // line is the whole body.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            return out.toByteArray();
        } catch (IOException e) {
            // getBody may throw only AuthFailureError, so a write failure, such as an unknown
            // params encoding, is wrapped in it.
            throw new AuthFailureError("multipart body could not be built", e);
        }
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // 100 is the only progress value this class sends, and it goes out before the response
        // listener runs.
        if (progressListener != null) {
            progressListener.onProgressUpdate(100);
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private void writeTextPart(ByteArrayOutputStream out, String name, String value) throws IOException {
        write(out, TWO_HYPHENS + boundary + LINE_END);
        write(out, "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        write(out, "Content-Type: text/plain; charset=" + getParamsEncoding() + LINE_END);
        write(out, LINE_END);
        // A null value becomes an empty part, not the text "null".
        write(out, value == null ? "" : value);
        write(out, LINE_END);
    }

    private void writeDataPart(ByteArrayOutputStream out, String name, MultipartDataPart part) throws IOException {
        // With no file name given, the field name is used, so the filename attribute is always
        // written.
        String fileName = part.getFileName() == null ? name : part.getFileName();
        String type = (part.getType() == null || part.getType().isEmpty()) ? DEFAULT_MIME_TYPE : part.getType();
        write(out, TWO_HYPHENS + boundary + LINE_END);
        write(out, "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + LINE_END);
        write(out, "Content-Type: " + type + LINE_END);
        write(out, LINE_END);
        if (part.getContent() != null) {
            out.write(part.getContent());
        }
        write(out, LINE_END);
    }

    private void write(ByteArrayOutputStream out, String text) throws UnsupportedEncodingException {
        // Text is encoded with getParamsEncoding, the same charset each text part names in its
        // Content-Type.
        byte[] bytes = text.getBytes(getParamsEncoding());
        out.write(bytes, 0, bytes.length);
    }

    /**
     * One file part: its file name, its bytes and its MIME type (application/octet-stream when
     * null).
     */
    public static class MultipartDataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        /**
         * The array is kept as given, not copied, so changes to it before getBody runs show up in
         * the body.
         */
        public MultipartDataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
