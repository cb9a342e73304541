/*
 * Stand-in for the app's shop server, which can't be had here. The app calls it over HTTPS at fixed
 * *.example host names (port 443); stubs/hosts points them all at 127.0.0.1, where this server answers
 * as one shop for every host, with the stand-in certificate in shop.p12 (the tests trust it). It computes each answer from its data file (shop.tsv beside this file) and
 * the request. Sessions are a cookie set at login for Domain=.example, so one login serves all hosts.
 *
 * Tests (and the app's start) call ShopServer.ensureStarted() to run it in their own JVM; main runs
 * it alone.
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {

    static final String ADDRESS = "127.0.0.1";
    static final int PORT = 443;
    /** shop.p12's password (a stand-in certificate for every host in stubs/hosts). */
    static final char[] KEY_PASSWORD = "shopshop".toCharArray();

    /**
     * Tests may load this class once per Robolectric sandbox class loader; the running server is
     * reached through this system property (a Function of java.lang, the same in every loader).
     */
    private static final String CONTROL = "shop.ShopServer.control";

    private ShopServer() {
    }

    /** Runs the server alone: from the project root, `java -cp target/shop shop.ShopServer`. */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("[shop] listening on https://" + ADDRESS + ":" + PORT + "/");
    }

    /**
     * Starts the server in this JVM unless it already runs here; when another process already
     * listens on 127.0.0.1:443, that one is used.
     */
    public static synchronized void ensureStarted() {
        if (System.getProperties().get(CONTROL) != null) {
            return;
        }
        final IOException[] failure = new IOException[1];
        // Started from a daemon thread, the server's own threads are daemons too and don't keep
        // the test JVM alive.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    start();
                } catch (BindException e) {
                    System.out.println("[shop] " + ADDRESS + ":" + PORT + " is taken; using the server there");
                } catch (IOException e) {
                    failure[0] = e;
                }
            }
        }, "shop-starter");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new UncheckedIOException(failure[0]);
        }
    }

    /** Reloads the data file and forgets sessions, codes and uploads (the server in this JVM). */
    public static void reset() {
        control("reset");
    }

    /** Takes the shop down (not the server): it answers every request with 503 until reset(). */
    public static void down() {
        control("down");
    }

    /** The last SMS code the server made for this mobile (it also prints it), or null. */
    public static String smsCode(String mobile) {
        return control("sms " + mobile);
    }

    @SuppressWarnings("unchecked")
    private static String control(String command) {
        Object control = System.getProperties().get(CONTROL);
        if (control == null) {
            System.out.println("[shop] no server runs in this JVM; '" + command + "' not done");
            return null;
        }
        return ((Function<String, String>) control).apply(command);
    }

    private static void start() throws IOException {
        final Shop shop = new Shop();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(ADDRESS, PORT), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        // Each thread is a daemon when the dispatcher that makes it is one (see ensureStarted).
        server.setExecutor(Executors.newCachedThreadPool(r -> new Thread(r, "shop-http")));
        server.createContext("/", exchange -> {
            try {
                Response response = shop.handle(read(exchange));
                send(exchange, response);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Response response = new Response(500, "text/plain; charset=utf-8",
                        String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                send(exchange, response);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.getProperties().put(CONTROL, new Function<String, String>() {
            @Override
            public String apply(String command) {
                if (command.equals("reset")) {
                    shop.reset();
                    return null;
                }
                if (command.equals("down")) {
                    shop.down();
                    return null;
                }
                return shop.smsCode(command.substring("sms ".length()));
            }
        });
    }

    /** The server's TLS context, with shop.p12's key. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = Shop.open("shop.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEY_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, KEY_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** One request: its host, path, parameters (query and form body), uploaded files and cookies. */
    static final class Request {
        String method;
        String host;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();

        /** The parameter's value, or "" when absent. */
        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    static final class Part {
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Response {
        final int status;
        final String type;
        final byte[] body;
        final List<String> cookies = new ArrayList<>();
        boolean noStore;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        request.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), request.params);
        } else if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, request);
        }
        return request;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Request request) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) {
                break;
            }
            int dataEnd = indexOf(body, nextDelimiter, headersEnd + 4);
            if (dataEnd < 0) {
                break;
            }
            String name = null;
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headersEnd + 4, dataEnd);
            if (name != null) {
                if (part.filename != null) {
                    request.files.put(name, part);
                } else {
                    request.params.put(name, new String(part.data, StandardCharsets.UTF_8));
                }
            }
            pos = dataEnd + 2;
        }
    }

    /** The value of name="..." in a Content-Disposition line, or null. */
    private static String attribute(String line, String name) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                return piece.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", response.type);
        for (String cookie : response.cookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        if (response.noStore) {
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
        }
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(response.status, head || response.body.length == 0 ? -1 : response.body.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(response.body);
            out.close();
        }
    }
}
