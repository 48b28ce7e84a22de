// Stand-in for the app's outside servers (config server, Baidu AI, ZhunMou, Aliyun OSS and its STS
// token URL, the subscription/login backend): one small HTTP server on 127.0.0.1 that does their
// work from the request. Not any vendor's code. The app reaches it when the setting
// "smartscanner.server" (a system property) holds this server's origin.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** Routes each request, by its longest matching path prefix, to the stand-in of the server that owns that path. */
public final class StandInServer {
    /** The app setting that points every server the code names at one origin. */
    public static final String SETTING = "smartscanner.server";

    private final HttpServer server;
    private final Map<String, HttpHandler> routes = new LinkedHashMap<>();
    /** Folder of the data files the stand-ins serve (stubs/server/data by default). */
    public final File dataDir;

    private StandInServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        routes.put("/scanexpert/", new ConfigRoutes(this));
        routes.put("/oauth/2.0/token", new BaiduAuth());
        for (String path : BaiduEnhanceRoutes.PATHS) routes.put(path, new BaiduEnhanceRoutes());
        routes.put(BaiduClassifyRoutes.PREFIX, new BaiduClassifyRoutes(this));
        routes.put("/rest/2.0/ocr/v1/general", new BaiduOcrRoutes(this));
        routes.put("/rest/2.0/ocr/v1/table", new BaiduOcrRoutes(this));
        OssRoutes oss = new OssRoutes(this);
        routes.put(OssRoutes.TOKEN_PATH, oss);
        routes.put("/xiaobai-scan/", oss);
        routes.put("/ai/distinguish_v2", new ZhunMouRoutes());
        routes.put("/account/", new AccountRoutes(this));
        for (String path : new String[] {"/subs/", "/pay/"}) routes.put(path, new SubsRoutes(this));
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) serving files from dataDir. */
    public static StandInServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer s = new StandInServer(http, dataDir);
        http.start();
        return s;
    }

    /** Starts a server with the data files that ship in stubs/server/data. */
    public static StandInServer start() throws IOException {
        return start(0, new File(System.getProperty("standin.data", "stubs/server/data")));
    }

    /** http://127.0.0.1:port, the value for the app's setting. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app at this server (sets the setting). */
    public StandInServer pointAppHere() {
        System.setProperty(SETTING, origin());
        return this;
    }

    public void stop() {
        server.stop(0);
        if (origin().equals(System.getProperty(SETTING))) {
            System.clearProperty(SETTING);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            String best = null;
            for (String prefix : routes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            if (best == null) {
                send(exchange, 404, "text/plain", "no stand-in serves " + path);
            } else {
                routes.get(best).handle(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** Writes a whole response. */
    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a data file, or null when the data folder has none of that name. */
    byte[] data(String name) throws IOException {
        File f = new File(dataDir, name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** Runs the server until the process ends: java ... com.dp.standin.StandInServer [port] */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(System.getProperty("standin.data", "stubs/server/data")));
        System.out.println("stand-in servers at " + s.origin());
        Thread.currentThread().join();
    }
}
