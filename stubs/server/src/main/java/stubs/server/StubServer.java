/*
 * Stand-in for the app's server (not to be had: it commands the KTV rooms' players). It answers
 * the app's calls from a data folder and keeps nothing of its own:
 * - POST /do2: form fields service and data_e (the request body, Base64 as the SecretJNI stand-in
 *   encodes it). The answer is the file <folder>/<service>.json, a BaseResultJson; a service
 *   without a file gets code 404, which the app handles as an error.
 * - POST /upload, /upload2, /upload2NoProxy: a multipart post; each file part is stored under
 *   <folder>/uploads and answered with its URL in body.pic.
 * - GET /files/<name>: a stored upload.
 * - GET /sns/oauth2/access_token and /sns/userinfo: WeChat's web API (sign-in), which the app reaches
 *   through the address res/raw/camera names for it. The answer is <folder>/access_token.json or
 *   <folder>/userinfo.json as it stands (WeChat's JSON, an errcode included); without the file, 404.
 * Every call is appended to <folder>/calls.log: the service (or path) and the decoded body (or the
 * query).
 * <p>
 * The IM side (startIm, on its own port) stands in for the app's IM service: the app's connection
 * carries one JSON object per line (the protocol AppComponent writes). Each line the app sends is
 * appended to calls.log as "im", a tab and the line. Each file dropped into <folder>/im (in name
 * order; names starting with "." are left alone) is sent line by line to the connected app and then
 * deleted; while no app is connected, files wait. It answers nothing of its own, not even the login.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    private final File folder;
    private final HttpServer server;
    private ServerSocket imServer;
    private final List<Socket> imClients = new CopyOnWriteArrayList<Socket>();

    public StubServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/do2", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleService(exchange);
            }
        });
        HttpHandler upload = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleUpload(exchange);
            }
        };
        server.createContext("/upload", upload);
        server.createContext("/upload2", upload);
        server.createContext("/upload2NoProxy", upload);
        HttpHandler weixin = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                log(path + "\t" + exchange.getRequestURI().getRawQuery());
                File answer = new File(StubServer.this.folder, new File(path).getName() + ".json");
                if (answer.isFile()) {
                    send(exchange, 200, Files.readAllBytes(answer.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            }
        };
        server.createContext("/sns/oauth2/access_token", weixin);
        server.createContext("/sns/userinfo", weixin);
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(new File(StubServer.this.folder, "uploads"),
                        new File(exchange.getRequestURI().getPath()).getName());
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        if (imServer != null) {
            try {
                imServer.close();
            } catch (IOException ignored) {
            }
            for (Socket client : imClients) {
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Starts the IM side on 127.0.0.1:port (see the class comment). */
    public void startIm(int port) throws IOException {
        imServer = new ServerSocket();
        imServer.setReuseAddress(true);
        imServer.bind(new InetSocketAddress("127.0.0.1", port));
        final File outbox = new File(folder, "im");
        outbox.mkdirs();
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket client = imServer.accept();
                        imClients.add(client);
                        Thread reader = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                readIm(client);
                            }
                        }, "im-stand-in-reader");
                        reader.setDaemon(true);
                        reader.start();
                    }
                } catch (IOException e) {
                    // the IM side was stopped
                }
            }
        }, "im-stand-in");
        accept.setDaemon(true);
        accept.start();
        Thread deliver = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!imServer.isClosed()) {
                    try {
                        deliverIm(outbox);
                        Thread.sleep(100);
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }, "im-stand-in-outbox");
        deliver.setDaemon(true);
        deliver.start();
    }

    private void readIm(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                log("im\t" + line);
            }
        } catch (IOException e) {
            // the app closed the connection
        }
        imClients.remove(client);
        try {
            client.close();
        } catch (IOException ignored) {
        }
    }

    /** Sends each waiting file of the outbox to the connected app, then deletes it. */
    private void deliverIm(File outbox) throws IOException {
        File[] files = outbox.listFiles();
        if (files == null || imClients.isEmpty()) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().startsWith(".") || !file.isFile()) {
                continue;
            }
            byte[] lines = Files.readAllBytes(file.toPath());
            if (lines.length > 0 && lines[lines.length - 1] != '\n') {
                lines = (new String(lines, StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8);
            }
            for (Socket client : new ArrayList<Socket>(imClients)) {
                try {
                    client.getOutputStream().write(lines);
                    client.getOutputStream().flush();
                } catch (IOException e) {
                    imClients.remove(client);
                    client.close();
                }
            }
            file.delete();
        }
    }

    private void handleService(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String service = form.get("service");
        String body = form.get("data_e") == null ? ""
                : new String(Base64.getDecoder().decode(form.get("data_e")), StandardCharsets.UTF_8);
        log(service + "\t" + body);

        File answer = new File(folder, service + ".json");
        byte[] json;
        if (service != null && answer.isFile()) {
            json = Files.readAllBytes(answer.toPath());
        } else {
            json = ("{\"code\":404,\"message\":\"no answer for service " + service + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, json);
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] data = readAll(exchange.getRequestBody());
        String url = null;
        int boundaryAt = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (boundaryAt >= 0) {
            byte[] boundary = ("--" + contentType.substring(boundaryAt + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(data, StandardCharsets.ISO_8859_1);
            String mark = new String(boundary, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(mark))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("filename=\"");
                if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                    continue;
                }
                String name = new File(part.substring(nameAt + 10, part.indexOf('"', nameAt + 10))).getName();
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                File uploads = new File(folder, "uploads");
                uploads.mkdirs();
                String stored = System.currentTimeMillis() + "_" + name;
                try (OutputStream out = new FileOutputStream(new File(uploads, stored))) {
                    out.write(content.getBytes(StandardCharsets.ISO_8859_1));
                }
                url = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort()
                        + "/files/" + stored;
            }
        }
        log(exchange.getRequestURI().getPath() + "\t" + (url == null ? "" : url));
        String json = url == null ? "{\"code\":400,\"message\":\"no file in the upload\"}"
                : "{\"code\":100,\"message\":\"ok\",\"body\":{\"pic\":\"" + url + "\"}}";
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void log(String line) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, "calls.log"), true), StandardCharsets.UTF_8)) {
            writer.write(line + "\n");
        }
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * Usage: StubServer PORT FOLDER [IMPORT] — serves 127.0.0.1:PORT from FOLDER until stopped, and
     * with IMPORT the IM side on 127.0.0.1:IMPORT.
     */
    public static void main(String[] args) throws IOException {
        File folder = new File(args[1]);
        folder.mkdirs();
        StubServer server = new StubServer(Integer.parseInt(args[0]), folder);
        server.start();
        System.out.println("server stand-in on 127.0.0.1:" + args[0] + ", data in " + folder.getAbsolutePath());
        if (args.length > 2) {
            server.startIm(Integer.parseInt(args[2]));
            System.out.println("IM side on 127.0.0.1:" + args[2] + ", lines to send in " + new File(folder, "im").getAbsolutePath());
        }
    }
}
