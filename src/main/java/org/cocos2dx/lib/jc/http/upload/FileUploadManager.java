/*
 * Queues uploads on one background thread and sends each as a multipart/form-data POST: a head
 * with the form fields and the file part's headers, then the file's bytes, then the closing
 * boundary. The body length is computed up front so the request streams with a fixed length, and
 * progress is reported as the body is written. The listener gets onSuccess with the parsed body on
 * status 200, and onError for another status or an IOException.
 */
package org.cocos2dx.lib.jc.http.upload;

import org.cocos2dx.lib.jc.http.upload.listener.OnUploadListener;
import org.cocos2dx.lib.jc.http.upload.listener.OnUploadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends files with their form fields as one multipart/form-data POST, one upload after the
 * other on a thread of its own.
 */
public class FileUploadManager {

    private static final String LINE_END = "\r\n";
    private static final int TIMEOUT = 15000;

    private static FileUploadManager instance = null;

    /**
     * One thread runs the uploads one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized FileUploadManager getInstance() {
        if (instance == null) {
            instance = new FileUploadManager();
        }
        return instance;
    }

    public void uploadFile(Map<String, String> params, String id, String filePath, String mimeType, String url,
                           final OnUploadListener listener, final OnUploadProgressListener progressListener,
                           final UploadOptions options) {
        final FileUploadInfo info = new FileUploadInfo(id, filePath, mimeType, url, params);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(info, listener, progressListener, options);
            }
        });
    }

    private void upload(FileUploadInfo info, OnUploadListener listener, OnUploadProgressListener progressListener,
                        UploadOptions options) {
        HttpURLConnection conn = null;
        try {
            File file = new File(info.filePath);
            // A random boundary, "----" followed by 32 hex digits, is unlikely to occur inside the
            // file or a field.
            String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
            byte[] head = multipartHead(info, file, boundary);
            byte[] tail = (LINE_END + "--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8);
            // Must equal the bytes written, because fixed-length streaming fails the request on a
            // mismatch; for example a 100-byte head, a 1000-byte file and the 44-byte tail give
            // 1144.
            long total = head.length + file.length() + tail.length;

            conn = (HttpURLConnection) new URL(info.url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setFixedLengthStreamingMode(total);

            long written = 0;
            try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(head);
                // Progress is reported after the head, after each read of up to 8192 bytes, and
                // last after the tail, when current equals total and the percent is 100.
                written = progress(progressListener, total, head.length);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written = progress(progressListener, total, written + n);
                }
                out.write(tail);
                progress(progressListener, total, written + tail.length);
            }

            int code = conn.getResponseCode();
            // Only 200 counts as success; any other status, other 2xx codes included, goes to
            // onError with the code in the message.
            if (code == HttpURLConnection.HTTP_OK) {
                Object response;
                try (InputStream in = conn.getInputStream()) {
                    response = options.responseParser.process(in);
                }
                listener.onSuccess(info, response);
            } else {
                listener.onError(info, OnUploadListener.ERROR_TYPE_HTTP, "response Code=" + code);
            }
        } catch (IOException e) {
            // A failure at any step, from opening the file to parsing the answer, ends here as
            // ERROR_TYPE_IO.
            listener.onError(info, OnUploadListener.ERROR_TYPE_IO, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Builds all that precedes the file bytes: one part per form field, then the file part's
     * headers ending in a blank line. Names and values are written as given; a null mime type
     * becomes application/octet-stream.
     */
    private static byte[] multipartHead(FileUploadInfo info, File file, String boundary) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        StringBuilder fields = new StringBuilder();
        if (info.params != null) {
            for (Map.Entry<String, String> param : info.params.entrySet()) {
                fields.append("--").append(boundary).append(LINE_END)
                        .append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"').append(LINE_END)
                        .append(LINE_END)
                        .append(param.getValue()).append(LINE_END);
            }
        }
        String mimeType = info.mimeType != null ? info.mimeType : "application/octet-stream";
        fields.append("--").append(boundary).append(LINE_END)
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append('"').append(LINE_END)
                .append("Content-Type: ").append(mimeType).append(LINE_END)
                .append(LINE_END);
        head.write(fields.toString().getBytes(StandardCharsets.UTF_8));
        return head.toByteArray();
    }

    private static long progress(OnUploadProgressListener progressListener, long total, long current) {
        if (progressListener != null) {
            // total always includes the head and tail, so it is never zero; the product is taken
            // in long before dividing, so 572 of 1144 bytes gives 50.
            progressListener.onProgress(total, current, (int) (current * 100 / total));
        }
        return current;
    }
}
