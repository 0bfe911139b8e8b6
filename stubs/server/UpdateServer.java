/*
 * Stand-in for the update server (a service that can't be had here): serves the files of a folder
 * of this machine over HTTP GET, such as update/app_version.json, the versions offered on each
 * channel. Start: java -cp target/classes server.UpdateServer PORT FOLDER
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class UpdateServer {
    private final File root;
    private HttpServer server;

    public UpdateServer(File root) {
        this.root = root;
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
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!"GET".equals(exchange.getRequestMethod())) {
                WebDavServer.reply(exchange, 405, null);
            } else if (!file.toPath().startsWith(root.getCanonicalFile().toPath()) || !file.isFile()) {
                WebDavServer.reply(exchange, 404, null);
            } else {
                WebDavServer.reply(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new UpdateServer(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Update stand-in on http://127.0.0.1:" + port + "/ serving " + new File(args[1]).getAbsolutePath());
    }
}
