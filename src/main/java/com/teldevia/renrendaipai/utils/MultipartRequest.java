package com.teldevia.renrendaipai.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A blocking multipart/form-data POST for picture uploads; run it off the main thread.
 */
public class MultipartRequest {
    private static final String LINE = "\r\n";
    private final String url;
    private final String boundary = "----RRDP" + System.currentTimeMillis();
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public MultipartRequest(String url) {
        this.url = url;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void addFile(String name, File file) {
        files.put(name, file);
    }

    /** Sends the form and returns the answer's body. */
    public byte[] execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        for (Map.Entry<String, String> param : params.entrySet()) {
            out.write(("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE + LINE
                    + param.getValue() + LINE).getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            out.write(("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\""
                    + file.getValue().getName() + "\"" + LINE + "Content-Type: application/octet-stream" + LINE + LINE).getBytes("UTF-8"));
            copy(new FileInputStream(file.getValue()), out);
            out.write(LINE.getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--" + LINE).getBytes("UTF-8"));
        out.close();
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(connection.getInputStream(), body);
            return body.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    public byte[] send() throws IOException {
        return execute();
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
