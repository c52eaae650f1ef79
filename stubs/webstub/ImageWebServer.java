/*
 * Hits carry only id, type, tags and three image URLs, far fewer fields than Pixabay gives.
 */
package webstub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the outside web hosts: the Pixabay-shaped image API and the image / avatar texture
 * host. A small HTTP/1.0 server on 127.0.0.1 over one folder:
 * - GET /path/in/folder serves that file;
 * - GET /api/?q=..&category=..&page=..&per_page=.. answers {"total":n,"totalHits":n,"hits":[..]}
 *   from the images at the top of the folder: a file's tags are the words of its name
 *   ("sea_beach.jpg" = sea, beach); every word of q and the category must be among them; hits are
 *   in name order, page 1 first. The key and the other parameters are not checked.
 */
public final class ImageWebServer {
    private final File folder;
    private ServerSocket socket;

    public ImageWebServer(File folder) {
        this.folder = folder;
    }

    /**
     * Serves a folder on the given port until the process is stopped, e.g. the avatar host and the
     * image search where the app's settings point: webstub.ImageWebServer stubs/webstub/avatar 8080
     */
    public static void main(String[] args) throws Exception {
        ImageWebServer server = new ImageWebServer(new File(args[0]));
        System.out.println("Serving " + args[0] + " at " + server.start(Integer.parseInt(args[1])));
        Thread.currentThread().join();
    }

    /** Listens on a free loopback port and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start() throws IOException {
        return start(0);
    }

    /** Listens on the given loopback port (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "image-web-server");
        thread.setDaemon(true);
        thread.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            while (true) {          // skip the headers
                String header = in.readLine();
                if (header == null || header.isEmpty()) break;
            }
            OutputStream out = c.getOutputStream();
            String[] parts = line == null ? new String[0] : line.split(" ");
            if (parts.length < 2 || !parts[0].equals("GET")) {
                respond(out, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String target = parts[1];
            int q = target.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), "UTF-8");
            Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));
            if (path.equals("/api") || path.equals("/api/")) {
                respond(out, 200, "application/json", search(query).getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(folder, path);
            if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath()) || !file.isFile()) {
                respond(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body;
            try (InputStream fileIn = new FileInputStream(file)) {
                body = readAll(fileIn);
            }
            respond(out, 200, contentType(file.getName()), body);
        } catch (IOException ignored) {
        }
    }

    private String search(Map<String, String> query) {
        List<String> wanted = new ArrayList<>(words(query.getOrDefault("q", "")));
        // Pixabay takes the category from a fixed list. Here it is one more word the file name
        // must contain.
        wanted.addAll(words(query.getOrDefault("category", "")));
        List<String> matches = new ArrayList<>();
        String[] names = folder.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (new File(folder, name).isFile() && isImage(name) && words(stripExtension(name)).containsAll(wanted)) {
                    matches.add(name);
                }
            }
        }
        // Pixabay accepts per_page only from 3 to 200. Here any value is raised to at least 1 with
        // no upper cap, and a missing or non-numeric value falls back to 20.
        int perPage = Math.max(1, intParam(query, "per_page", 20));
        int page = Math.max(1, intParam(query, "page", 1));
        // total and totalHits are always equal here, while Pixabay caps totalHits at the number of
        // images it will serve for a query.
        StringBuilder json = new StringBuilder("{\"total\":").append(matches.size())
                .append(",\"totalHits\":").append(matches.size()).append(",\"hits\":[");
        // A page past the last match gives an empty hits list. Ids are 1-based positions in the
        // sorted matches, so they shift when files are added or removed, unlike Pixabay's fixed
        // image ids.
        for (int i = (page - 1) * perPage, n = 0; i < matches.size() && n < perPage; i++, n++) {
            String name = matches.get(i);
            // The preview, web and large URLs all name the same full file, where Pixabay serves
            // three sizes.
            String url = baseUrl() + name.replace(" ", "%20");
            if (n > 0) json.append(',');
            json.append("{\"id\":").append(i + 1)
                    .append(",\"type\":\"photo\",\"tags\":\"").append(String.join(", ", words(stripExtension(name))))
                    .append("\",\"previewURL\":\"").append(url)
                    .append("\",\"webformatURL\":\"").append(url)
                    .append("\",\"largeImageURL\":\"").append(url).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static boolean isImage(String name) {
        return contentType(name).startsWith("image/");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static int intParam(Map<String, String> query, String key, int def) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.0 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }
}
