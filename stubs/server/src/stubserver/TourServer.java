/*
 * Stand-in for the TourGuide app's REST backend (outside code the app talks to through
 * api/ApiInterface). Serves every ApiInterface path under /api/ on 127.0.0.1, keeps its state in
 * memory (seeded from stubs/server/data.json) and serves placeholder images and videos under /files/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** HTTP side: parses requests, hands them to Store, writes JSON replies and placeholder files. */
public class TourServer {

    private static TourServer running;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;

    /** A handle for a port that this JVM already serves (e.g. started from another class loader). */
    private TourServer() {
        store = null;
    }

    private TourServer(int port) throws IOException {
        String base = "http://127.0.0.1:" + port + "/files/";
        store = new Store(Files.readString(dataFile()), base);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized TourServer start(int port) {
        if (running == null) {
            try {
                running = new TourServer(port);
            } catch (BindException e) {
                running = new TourServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("TourGuide stub server on http://127.0.0.1:"
                + (args.length > 0 ? args[0] : "8089") + "/api/");
    }

    /** -Dstubserver.data=path, else stubs/server/data.json below the working directory. */
    private static Path dataFile() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Path.of(p);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/data.json");
            if (Files.exists(f)) return f;
        }
        throw new IllegalStateException("stubs/server/data.json not found");
    }

    /** One parsed request: path segments after /api/, merged query/form/multipart fields. */
    static class Req {
        String[] seg;
        String auth;
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
    }

    private void api(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.seg = ex.getRequestURI().getRawPath().substring(5).split("/");
        for (int i = 0; i < r.seg.length; i++) r.seg[i] = decode(r.seg[i]);
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        int code = 200;
        JsonObject reply;
        try {
            synchronized (store) {
                reply = store.handle(r);
            }
        } catch (Store.Refusal e) {
            code = e.code;
            reply = Store.o("status", "error", "message", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            reply = Store.o("status", "error", "message", "Server error: " + e);
        }
        send(ex, reply == null ? 204 : code, "application/json; charset=utf-8",
                reply == null ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files first, else a generated placeholder chosen by the name's extension. */
    private void file(HttpExchange ex) throws IOException {
        String name = decode(ex.getRequestURI().getRawPath().substring(7));
        byte[] up;
        synchronized (store) {
            up = store.uploads.get(name);
        }
        if (up != null) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", up);
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", video(name));
        } else {
            send(ex, 200, "image/png", placeholder(name));
        }
    }

    /** An MP4 header: 'ftyp', then 'moov' holding an 'mvhd' of 30 to 119 s, the length taken from the name. */
    static byte[] video(String name) {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put(ascii("ftypisom")).putInt(0).put(ascii("isommp41"));
        b.putInt(116).put(ascii("moov")).putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0);
        b.putInt(1000).putInt((30 + Math.floorMod(name.hashCode(), 90)) * 1000);
        return b.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** A 96x64 PNG (encoded here): a solid background with a lighter disc, colour taken from the name. */
    static byte[] placeholder(String name) throws IOException {
        int w = 96, h = 64, hash = name.hashCode();
        int[] bg = {(hash >> 16) & 0x7f | 0x40, (hash >> 8) & 0x7f | 0x40, hash & 0x7f | 0x40};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean disc = (x - 48) * (x - 48) + (y - 32) * (y - 32) < 400;
                for (int c : bg) raw.write(disc ? c + 0x60 : c);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    /** Text parts become fields; parts with a filename are kept as bytes. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            if (name == null) continue;
            String fileName = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                r.fileNames.put(name, fileName);
                r.files.put(name, bytes);
            } else {
                r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
