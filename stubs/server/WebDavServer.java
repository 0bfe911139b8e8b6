/*
 * Stand-in for the WebDAV backup server (a service that can't be had here): a small WebDAV server
 * over a folder of this machine, with Basic auth, answering the calls the backup makes: MKCOL,
 * PROPFIND and PUT. Start: java -cp target/classes server.WebDavServer PORT USER PASSWORD FOLDER
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

public final class WebDavServer {
    private final File root;
    private final String authorization;
    private HttpServer server;

    public WebDavServer(File root, String user, String password) {
        this.root = root;
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Listens on this machine's loopback address; port 0 takes a free port. Returns the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"stand-in\"");
                reply(exchange, 401, null);
                return;
            }
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            File file = new File(root, path).getCanonicalFile();
            if (!file.toPath().startsWith(root.getCanonicalFile().toPath())) {
                reply(exchange, 403, null);
                return;
            }
            switch (exchange.getRequestMethod()) {
                case "MKCOL":
                    reply(exchange, file.exists() ? 405 : !file.getParentFile().isDirectory() ? 409 : file.mkdir() ? 201 : 500, null);
                    break;
                case "PROPFIND":
                    if (!file.exists()) {
                        reply(exchange, 404, null);
                    } else {
                        // Any Depth header other than "0", including "infinity" or no header at
                        // all, lists just one level of children in this stub; RFC 4918 takes
                        // "infinity", and a missing Depth, to mean every descendant.
                        reply(exchange, 207, propfind(path, file, !"0".equals(exchange.getRequestHeaders().getFirst("Depth"))));
                    }
                    break;
                case "PUT":
                    if (!file.getParentFile().isDirectory()) {
                        reply(exchange, 409, null);
                        break;
                    }
                    boolean existed = file.exists();
                    try (InputStream body = exchange.getRequestBody()) {
                        Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    reply(exchange, existed ? 204 : 201, null);
                    break;
                // Any method but MKCOL, PROPFIND and PUT gets 405 in this stub, including GET and
                // DELETE, which a WebDAV server as defined by RFC 4918 serves.
                default:
                    reply(exchange, 405, null);
            }
        }
    }

    private static String propfind(String path, File file, boolean children) {
        // The PROPFIND request body is never read here, so the same properties come back whatever
        // the client asked for.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:multistatus xmlns:d=\"DAV:\">\n");
        entry(xml, path, file);
        File[] files = file.listFiles();
        if (children && files != null) {
            for (File child : files) {
                entry(xml, (path.endsWith("/") ? path : path + "/") + child.getName(), child);
            }
        }
        return xml.append("</d:multistatus>\n").toString();
    }

    private static void entry(StringBuilder xml, String href, File file) {
        xml.append("<d:response><d:href>").append(href).append("</d:href><d:propstat><d:prop>")
                .append(file.isDirectory() ? "<d:resourcetype><d:collection/></d:resourcetype>"
                        : "<d:resourcetype/><d:getcontentlength>" + file.length() + "</d:getcontentlength>")
                .append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>\n");
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) {
            exchange.getResponseHeaders().add("Content-Type", status == 207 ? "application/xml; charset=utf-8" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args[3]);
        folder.mkdirs();
        int port = new WebDavServer(folder, args[1], args[2]).start(Integer.parseInt(args[0]));
        System.out.println("WebDAV stand-in on http://127.0.0.1:" + port + "/ serving " + folder.getAbsolutePath());
    }
}
