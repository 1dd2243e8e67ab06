// Stand-in for the app's backend servers (every host in stubs/server/hosts): answers from stubs/server/data/, JDK only.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on this machine's ports 80 and 443 (loopback). Each path is answered from
 * {@code data/<path>} (a page or an image, sent as it is) or {@code data/<path>.json} (the backend's
 * JSON, where {@code ${name}} or {@code ${name:default}} is replaced by the request's parameter
 * {@code name}, and {@code ${base}} by {@code scheme://host}). Multipart file parts are kept and
 * served under {@code /uploads/}; their URL is the parameter of the part's name and {@code ${upload}}.
 * A path with no file answers the backend's error shape, a payment path unpaid.
 */
public class Backend {

    static final String PASSWORD = "changeit";
    static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([\\w.]+)(?::([^}]*))?\\}");
    static final Pattern BILLING = Pattern.compile(".*/(payment|wxpay|alipay|llpay)/.*|.*/genPayData.*");

    static File data = new File(System.getProperty("backend.data", "stubs/server/data"));
    static File uploads;
    static int uploadCount;

    /** Starts the stand-in once per JVM (any class loader); its threads are daemons. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("backend.started") != null) {
            return;
        }
        System.setProperty("backend.started", "true");
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"));
        File keys = new File(System.getProperty("javax.net.ssl.trustStore",
                System.getProperty("java.io.tmpdir") + "/backend-standin.p12"));
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            names.addAll(Arrays.asList(words).subList(Math.min(1, words.length), words.length));
        }
        KeyStore store = load(keys);
        // Made once for this machine, and again only when a name is missing from it.
        if (store == null || !names(store).containsAll(names)) {
            makeCertificate(names, keys);
            store = load(keys);
        }
        final SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, PASSWORD.toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        listen(new ServerSocket(), 80, false);
        listen(ssl.getServerSocketFactory().createServerSocket(), 443, true);
    }

    static void listen(final ServerSocket server, int port, final boolean https) throws IOException {
        try {
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (BindException e) {
            System.out.println("[backend] cannot listen on port " + port + " (" + e.getMessage() + "): another stand-in may answer there");
            return;
        }
        daemon(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        final Socket socket = server.accept();
                        daemon(new Runnable() {
                            public void run() {
                                serve(socket, https);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    static void daemon(Runnable job) {
        Thread thread = new Thread(job, "backend");
        thread.setDaemon(true);
        thread.start();
    }

    static KeyStore load(File keys) throws Exception {
        if (!keys.isFile()) {
            return null;
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    static List<Object> names(KeyStore store) throws Exception {
        List<Object> names = new ArrayList<>();
        for (List<?> name : ((X509Certificate) store.getCertificate("backend")).getSubjectAlternativeNames()) {
            names.add(name.get(1));
        }
        return names;
    }

    /** A self-signed certificate for the names, made with the JDK's keytool. */
    static void makeCertificate(List<String> names, File keys) throws Exception {
        StringBuilder san = new StringBuilder("SAN=dns:").append(String.join(",dns:", names));
        keys.getAbsoluteFile().getParentFile().mkdirs();
        File made = new File(keys.getPath() + "." + System.nanoTime());
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-keystore", made.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend stand-in", "-ext", san.toString()).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        Files.move(made.toPath(), keys.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** One request a connection: JDK's own HTTP server refuses the "//path" that the app's URLs hold. */
    static void serve(Socket socket, boolean https) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                s.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int size; (size = Integer.parseInt(readLine(in).replaceAll(";.*", "").trim(), 16)) > 0; readLine(in)) {
                    body.write(readN(in, size));
                }
            } else if (headers.containsKey("content-length")) {
                body.write(readN(in, Integer.parseInt(headers.get("content-length"))));
            }
            handle(request[0], String.valueOf(headers.get("host")), request[1], headers, body.toByteArray(), https, s.getOutputStream());
        } catch (Exception e) {
            System.out.println("[backend] " + e);
        }
    }

    static void handle(String method, String host, String target, Map<String, String> headers, byte[] body,
                       boolean https, OutputStream out) throws IOException {
        host = host.replaceAll(":\\d+$", "");
        String base = (https ? "https://" : "http://") + host;
        int query = target.indexOf('?');
        String path = URLDecoder.decode(query < 0 ? target : target.substring(0, query), "UTF-8").replaceAll("/+", "/");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(query < 0 ? null : target.substring(query + 1), params);
        String type = String.valueOf(headers.get("content-type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), base, params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        System.out.println("[backend] " + method + " " + host + " " + path + " " + params);

        File file = path.startsWith("/uploads/") ? new File(uploads, path.substring(9)) : new File(data, path);
        File json = new File(data, path + ".json");
        for (String value : params.values()) {
            File one = new File(new File(data, path), value + ".json"); // the answer for one record, named by a parameter's value
            if (!value.isEmpty() && !value.contains("/") && one.isFile()) {
                json = one;
                break;
            }
        }
        String answer;
        if (file.isFile()) {
            String name = file.getName();
            send(out, name.endsWith(".jsp") || name.endsWith(".html") ? "text/html; charset=utf-8"
                    : String.valueOf(URLConnection.guessContentTypeFromName(name)), Files.readAllBytes(file.toPath()));
            return;
        } else if (json.isFile()) {
            answer = fill(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8), params, base);
        } else if (params.containsKey("upload")) {
            answer = "{\"errorCode\":\"0000\",\"errorMsg\":\"\",\"data\":\"" + params.get("upload") + "\"}";
        } else if (BILLING.matcher(path).matches()) {
            answer = "{\"errorCode\":\"9999\",\"errorMsg\":\"未支付\",\"data\":null}";
        } else {
            answer = "{\"errorCode\":\"9001\",\"errorMsg\":\"no data for " + path + "\",\"data\":null}";
        }
        send(out, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    static String fill(String template, Map<String, String> params, String base) {
        Matcher m = PLACEHOLDER.matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = params.get(m.group(1));
            if (value == null) {
                value = "base".equals(m.group(1)) ? base : m.group(2) == null ? "" : m.group(2);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(
                    value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")));
        }
        return m.appendTail(out).toString();
    }

    static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become parameters; each file part is kept, and its URL becomes the parameter. */
    static void parseMultipart(byte[] body, String boundary, String base, Map<String, String> params) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String key = name.find() ? name.group(1) : "file";
            if (fileName.find()) {
                String saved;
                synchronized (Backend.class) {
                    saved = ++uploadCount + "-" + fileName.group(1).replaceAll("[^\\w.-]", "_");
                }
                Files.write(new File(uploads, saved).toPath(), content);
                params.put(key, base + "/uploads/" + saved);
                params.putIfAbsent("upload", base + "/uploads/" + saved);
            } else {
                params.put(key, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            line.append((char) c);
        }
        return line.toString().replaceAll("\r$", "");
    }

    static byte[] readN(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int done = 0, n; done < size; done += n) {
            if ((n = in.read(bytes, done, size - done)) < 0) {
                throw new IOException("connection closed");
            }
        }
        return bytes;
    }

    static void send(OutputStream out, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nSet-Cookie: JSESSIONID=backend-stand-in; Path=/\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
