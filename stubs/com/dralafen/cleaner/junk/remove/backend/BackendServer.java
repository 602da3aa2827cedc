// Stand-in (not the real service) for the app's backend: the server behind RemoteService
// (data/remote/RemoteService.kt) at the URL AppModule.provideRetrofit names, which cannot be had
// here. A small working HTTPS server on loopback that really stores, counts and answers: the
// mediation from its own settings, FCM tokens with their time zone, push receipt/show/click counts
// per campaign, revenue reports and support messages. A request it cannot take gets an error.
// Start (README): mvn -q compile exec:java -Dexec.mainClass=com.dralafen.cleaner.junk.remove.backend.BackendServer
// [-Dexec.args="port=8443 network=ADMOB override=true"]. The app reaches it through the system
// property cleaner.backend.url (set with the trust store in pom.xml's surefire argLine).
package com.dralafen.cleaner.junk.remove.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in. {@link #start()} listens on 127.0.0.1 (port 0 picks a free one), with
 * the key from {@code target/backend/server.p12} (made by build/prepare.sh; the JVM that runs the
 * app trusts it through {@code -Djavax.net.ssl.trustStore=target/backend/truststore.p12}).
 * State lives in memory; the accessors below show it.
 */
public final class BackendServer {

    /** The system property AppModule.provideRetrofit reads the base URL from. */
    public static final String URL_PROPERTY = "cleaner.backend.url";
    public static final int DEFAULT_PORT = 8443;
    public static final String NETWORK_APPLOVIN = "APPLOVIN";
    public static final String NETWORK_ADMOB = "ADMOB";
    public static final String EVENT_RECEIVER = "receiver";
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_CLICK = "click";

    private static final String KEYSTORE = "target/backend/server.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** The mediation the server hands out. */
    public static final class Settings {
        public final boolean override;
        public final String network;
        public final String interstitialId;
        public final String bannerId;

        /** Ad unit ids are named after the network unless given. */
        public Settings(boolean override, String network, String interstitialId, String bannerId) {
            this.override = override;
            this.network = network;
            this.interstitialId = interstitialId != null ? interstitialId : network.toLowerCase() + "-interstitial";
            this.bannerId = bannerId != null ? bannerId : network.toLowerCase() + "-banner";
        }
    }

    /** A token as the app registered it, with its time zone and app id. */
    public static final class TokenRecord {
        public final String token;
        public final String timezone;
        public final String appId;

        TokenRecord(String token, String timezone, HttpExchange exchange) {
            this.token = token;
            this.timezone = timezone;
            this.appId = exchange.getRequestHeaders().getFirst("X-AppId");
        }
    }

    /** POST /v1/public/revenue body (the app's RevenueEntity). */
    public static final class Revenue {
        public String originalJson;
        public String signature;
        public String payload;
        public long amount;
        public String currencyCode;
        public int quantity;
        public String productID;
    }

    /** POST /v1/public/support body (the app's SupportEntity). */
    public static final class Support {
        public String email;
        public String body;
    }

    private static final class BadRequest extends Exception {
        final int code;

        BadRequest(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final int requestedPort;
    private volatile Settings settings;
    private final List<String> mediationRequests = new ArrayList<>();
    private final Map<String, TokenRecord> tokens = new LinkedHashMap<>();
    private final Map<String, Map<String, Integer>> events = new LinkedHashMap<>();
    private final List<Revenue> revenues = new ArrayList<>();
    private final List<Support> supportMessages = new ArrayList<>();
    private HttpsServer server;
    private ExecutorService executor;

    public BackendServer(int port, Settings settings) {
        this.requestedPort = port;
        this.settings = settings;
    }

    /** Listens on 127.0.0.1 and returns this server. */
    public synchronized BackendServer start() throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app through {@link #URL_PROPERTY}. */
    public String url() {
        return "https://localhost:" + port() + "/";
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /** X-AppId of each mediation request, in order. */
    public synchronized List<String> mediationRequests() {
        return new ArrayList<>(mediationRequests);
    }

    public synchronized TokenRecord token(String token) {
        return tokens.get(token);
    }

    /** How often {@code event} (receiver, show or click) was reported for the campaign. */
    public synchronized int eventCount(String event, String campaignId) {
        Map<String, Integer> counts = events.get(event);
        Integer count = counts == null ? null : counts.get(campaignId);
        return count == null ? 0 : count;
    }

    public synchronized List<Revenue> revenues() {
        return new ArrayList<>(revenues);
    }

    public synchronized List<Support> supportMessages() {
        return new ArrayList<>(supportMessages);
    }

    private SSLContext sslContext() throws Exception {
        Path path = Paths.get(KEYSTORE);
        if (!Files.isRegularFile(path)) {
            throw new IllegalStateException("No TLS key at " + path.toAbsolutePath()
                    + "; build/prepare.sh makes it (mvn initialize)");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(path)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        // The first TLS provider, as the app's client takes it: under Robolectric that is Conscrypt,
        // and the JDK's own TLS fails there (its EC set-up asks Conscrypt for curves it lacks).
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            answer = route(exchange);
        } catch (BadRequest e) {
            code = e.code;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            code = 500;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.toString());
            answer = error;
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws BadRequest, IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/v1/public/mediation":
                expect(method, "GET");
                return mediation(exchange);
            case "/v1/public/firebase":
                expect(method, "GET");
                return token(exchange, query);
            case "/v1/public/firebase/receiver":
                expect(method, "GET");
                return count(EVENT_RECEIVER, query);
            case "/v1/public/firebase/show":
                expect(method, "GET");
                return count(EVENT_SHOW, query);
            case "/v1/public/firebase/click":
                expect(method, "GET");
                return count(EVENT_CLICK, query);
            case "/v1/public/revenue":
                expect(method, "POST");
                return revenue(body(exchange, Revenue.class));
            case "/v1/public/support":
                expect(method, "POST");
                return support(body(exchange, Support.class));
            default:
                throw new BadRequest(404, "no such path: " + path);
        }
    }

    private synchronized Object mediation(HttpExchange exchange) {
        mediationRequests.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-AppId")));
        Settings current = settings;
        JsonObject answer = new JsonObject();
        answer.addProperty("override", current.override);
        answer.addProperty("network", current.network);
        answer.addProperty("interstitialId", current.interstitialId);
        answer.addProperty("bannerId", current.bannerId);
        return answer;
    }

    private synchronized Object token(HttpExchange exchange, Map<String, String> query) throws BadRequest {
        String token = required(query, "key");
        String timezone = exchange.getRequestHeaders().getFirst("X-Timezone");
        try {
            Double.parseDouble(timezone == null ? "" : timezone);
        } catch (NumberFormatException e) {
            throw new BadRequest(400, "X-Timezone must be an hour offset, got " + timezone);
        }
        tokens.put(token, new TokenRecord(token, timezone, exchange));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("timezone", timezone);
        return answer;
    }

    private synchronized Object count(String event, Map<String, String> query) throws BadRequest {
        // The app reports a push without campaignId with an empty id: counted, only a missing id is refused.
        String campaignId = query.get("id");
        if (campaignId == null) {
            throw new BadRequest(400, "query parameter 'id' is required");
        }
        int count = events.computeIfAbsent(event, e -> new LinkedHashMap<>()).merge(campaignId, 1, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", campaignId);
        answer.addProperty("event", event);
        answer.addProperty("count", count);
        return answer;
    }

    private synchronized Object revenue(Revenue revenue) throws BadRequest {
        if (isBlank(revenue.productID) || isBlank(revenue.originalJson)) {
            throw new BadRequest(400, "productID and originalJson are required");
        }
        revenues.add(revenue);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", revenues.size());
        answer.addProperty("productID", revenue.productID);
        answer.addProperty("currencyCode", revenue.currencyCode);
        return answer;
    }

    private synchronized Object support(Support support) throws BadRequest {
        if (isBlank(support.email) || !EMAIL.matcher(support.email).matches()) {
            throw new BadRequest(400, "a valid email is required");
        }
        if (isBlank(support.body)) {
            throw new BadRequest(400, "body is required");
        }
        supportMessages.add(support);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", supportMessages.size());
        answer.addProperty("email", support.email);
        return answer;
    }

    private static void expect(String method, String allowed) throws BadRequest {
        if (!allowed.equals(method)) {
            throw new BadRequest(405, method + " not allowed, use " + allowed);
        }
    }

    private static String required(Map<String, String> query, String name) throws BadRequest {
        String value = query.get(name);
        if (isBlank(value)) {
            throw new BadRequest(400, "query parameter '" + name + "' is required");
        }
        return value;
    }

    private <T> T body(HttpExchange exchange, Class<T> type) throws BadRequest, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        try {
            T value = gson.fromJson(bytes.toString(StandardCharsets.UTF_8), type);
            if (value == null) {
                throw new BadRequest(400, "empty body");
            }
            return value;
        } catch (JsonParseException e) {
            throw new BadRequest(400, "malformed JSON: " + e.getMessage());
        }
    }

    private static Map<String, String> query(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * {@code BackendServer [port=8443] [network=APPLOVIN|ADMOB] [override=false]
     * [interstitialId=..] [bannerId=..]}; runs until killed.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("expected name=value, got " + arg);
            }
            options.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Settings settings = new Settings(
                Boolean.parseBoolean(options.getOrDefault("override", "false")),
                options.getOrDefault("network", NETWORK_APPLOVIN),
                options.get("interstitialId"),
                options.get("bannerId"));
        BackendServer server = new BackendServer(
                Integer.parseInt(options.getOrDefault("port", String.valueOf(DEFAULT_PORT))), settings).start();
        System.out.println("Backend stand-in listening on " + server.url()
                + " (network " + settings.network + ", override " + settings.override + ")");
        System.out.println("Point the app at it with -D" + URL_PROPERTY + "=" + server.url());
        Thread.currentThread().join();
    }
}
