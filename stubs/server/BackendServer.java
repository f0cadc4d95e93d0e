// Stand-in for the app's backend: a small HTTP server (JDK HttpServer and Gson) that serves the endpoints the
// app reaches through ApiUrls when the system property caldalia.server points at it (stubs/server).
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. start(0) binds 127.0.0.1 on a free port; url() is the value for the
 * system property caldalia.server. The seed data is the class-path resource /server/data.json, or
 * the file named by the system property caldalia.server.data.
 */
public final class BackendServer {

    private static final int LOG_LIMIT = 5000;
    private static final Pattern OTP_LINE = Pattern.compile("SMS to (\\d+): Your OTP is (\\d+)");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Router router;
    private final Deque<String> log = new ArrayDeque<>();

    private BackendServer(int port) throws IOException {
        JsonElement data = Json.parse(new String(requireResource("data.json"), StandardCharsets.UTF_8));
        if (!data.isJsonObject()) throw new IllegalStateException("server/data.json is not a JSON object");
        Catalog catalog = new Catalog(data.getAsJsonObject());
        this.store = new Store(catalog, this::log);
        this.router = new Router(catalog, store, this::log);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        AtomicInteger threads = new AtomicInteger();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in-" + threads.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        router.setBaseUrl(url());
    }

    /** Starts the server on 127.0.0.1 at the port given (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            server.log("backend stand-in listening at " + server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example http://127.0.0.1:8080: the value of the system property caldalia.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The in-memory store; tests add subscriptions, rentals, coupons and users through it. */
    public Store store() {
        return store;
    }

    /** A copy of the server log, oldest line first. */
    public List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /**
     * Test helper that reads the server log: the last OTP the server would have texted to a
     * number (its last ten digits are compared), or null when the log holds none.
     */
    public String lastOtpFromLog(String mobileNumber) {
        String wanted = Store.digits(mobileNumber);
        List<String> lines = logLines();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = OTP_LINE.matcher(lines.get(i));
            if (m.find() && m.group(1).equals(wanted)) return m.group(2);
        }
        return null;
    }

    void log(String line) {
        System.out.println("[backend] " + line);
        synchronized (log) {
            log.addLast(line);
            while (log.size() > LOG_LIMIT) log.removeFirst();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Router.Resp resp;
        Router.Req req = null;
        try (InputStream in = ex.getRequestBody()) {
            req = new Router.Req(ex.getRequestMethod(), ex.getRequestURI().getPath() == null ? "/" : ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), Router.readAll(in), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("Authorization"), ex.getRemoteAddress().getAddress().getHostAddress());
            resp = router.route(req);
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            resp = Router.error(500, 500, "Server error");
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status + (req != null && req.user != null ? " (" + req.user.id + ")" : ""));
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
        if (!head && resp.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    /** A file of the server from the class path (/server/NAME), else from beside the data file named by caldalia.server.data. */
    static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/" + name)) {
            if (in != null) return Router.readAll(in);
        } catch (IOException ignored) {
        }
        String dataPath = System.getProperty("caldalia.server.data");
        if (dataPath == null) return null;
        File data = new File(dataPath);
        File file = name.equals("data.json") ? data : new File(data.getAbsoluteFile().getParentFile(), name);
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] requireResource(String name) {
        byte[] b = resource(name);
        if (b == null) throw new IllegalStateException("server/" + name + " not found on the class path nor at -Dcaldalia.server.data");
        return b;
    }

    /** Starts the server on the port given (default 8080) and runs until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in at " + server.url() + " (run the app with -Dcaldalia.server=" + server.url() + ")");
        new CountDownLatch(1).await();
    }
}
