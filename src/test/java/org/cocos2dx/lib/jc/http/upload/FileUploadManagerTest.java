/*
 * Tests of FileUploadManager's multipart upload against a LocalHttpServer, and of the zip helpers
 * it is fed by. upload() starts one transfer and blocks on a queue that the listener fills with
 * "success <response> <id>" or "error <type> <id>". Progress percents go to a second queue.
 * parts() splits the recorded request body back into fields so each value, file name, content type
 * and byte can be compared. The zip test writes two files, zips them and reads the archive back.
 */
package org.cocos2dx.lib.jc.http.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.jc.http.upload.listener.OnUploadListener;
import org.cocos2dx.lib.jc.http.upload.parser.StringResponseParser;
import org.cocos2dx.lib.jc.http.upload.zip.FileUtil;
import org.cocos2dx.lib.jc.http.upload.zip.ZipUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import testsupport.LocalHttpServer;

public class FileUploadManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final LocalHttpServer server;
    /**
     * The listener callbacks fill these queues and the test thread polls them, so no shared fields
     * need locking.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final BlockingQueue<Integer> percents = new LinkedBlockingQueue<>();

    public FileUploadManagerTest() throws Exception {
        // JUnit builds a new instance for each test method, so each test gets its own server on
        // its own port, stopped in stop().
        server = new LocalHttpServer();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Uses a StringResponseParser, so onSuccess receives the server's body as a String. Waits up
     * to 20 s for the first result and returns null on timeout. The task id is always "task-1" and
     * the content type is always application/zip.
     */
    private String upload(Map<String, String> params, File file, String url) throws InterruptedException {
        UploadOptions options = new UploadOptions(new UploadOptions.Builder().setResponseParser(new StringResponseParser()));
        FileUploadManager.getInstance().uploadFile(params, "task-1", file.getPath(), "application/zip", url,
                new OnUploadListener() {
                    public void onError(FileUploadInfo info, int errorType, String errorMessage) {
                        results.add("error " + errorType + " " + info.id);
                    }

                    public void onSuccess(FileUploadInfo info, Object response) {
                        results.add("success " + response + " " + info.id);
                    }
                }, (total, current, percent) -> percents.add(percent), options);
        return results.poll(20, TimeUnit.SECONDS);
    }

    /** name -> {filename, content type, content} of each part of a multipart/form-data body. */
    private static Map<String, String[]> parts(LocalHttpServer.Request request) {
        // Takes everything after "boundary=" (9 characters) as the boundary, so this relies on the
        // boundary being the last parameter of Content-Type.
        String boundary = request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char and back, so binary file content survives the
        // round trip that the fieldsAndFile test compares.
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        assertTrue(body.endsWith("--" + boundary + "--\r\n"));
        Map<String, String[]> parts = new LinkedHashMap<>();
        // The piece before the first delimiter and the "--\r\n" after the last one have no blank
        // line, so the check below skips both.
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("Content-Type: (\\S+)").matcher(headers);
            name.find();
            // The content runs from after the blank line up to the CRLF that comes before the next
            // delimiter, hence length - 2. Plain fields have no filename or Content-Type, so those
            // slots hold null.
            parts.put(name.group(1), new String[]{filename.find() ? filename.group(1) : null,
                    type.find() ? type.group(1) : null, part.substring(split + 4, part.length() - 2)});
        }
        return parts;
    }

    @Test
    public void fieldsAndFileArriveAndTheBodyReachesOnSuccess() throws Exception {
        File file = folder.newFile("log.zip");
        // Byte i is i*31 mod 256, so 50,000 bytes cover every byte value, including CR, LF and
        // zero.
        byte[] bytes = new byte[50000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        Files.write(file.toPath(), bytes);
        Map<String, String> params = new HashMap<>();
        params.put("udid", "0123456789abcdef");
        params.put("version", "1.0");
        server.response = "saved";

        // The server's "saved" body reaches onSuccess through the parser, and the listener appends
        // the id "task-1".
        assertEquals("success saved task-1", upload(params, file, server.url("/upload")));

        LocalHttpServer.Request request = server.takeRequest();
        assertEquals("POST", request.method);
        Map<String, String[]> parts = parts(request);
        assertEquals("0123456789abcdef", parts.get("udid")[2]);
        assertEquals("1.0", parts.get("version")[2]);
        // The file travels in the part named "file", under its own file name.
        assertEquals("log.zip", parts.get("file")[0]);
        assertEquals("application/zip", parts.get("file")[1]);
        assertArrayEquals(bytes, parts.get("file")[2].getBytes(StandardCharsets.ISO_8859_1));
        Integer last = null;
        // Drains every percent reported. Only the last one is checked, and it must be 100.
        for (Integer percent; (percent = percents.poll()) != null; ) {
            last = percent;
        }
        assertEquals(Integer.valueOf(100), last);
    }

    @Test
    public void serverErrorAndRefusedConnectionReachOnError() throws Exception {
        File file = folder.newFile("log.zip");
        // newFile leaves the file empty, which is enough for the error paths.
        server.status = 500;

        // An HTTP 500 reply gives ERROR_TYPE_HTTP, while a refused connection gives ERROR_TYPE_IO.
        assertEquals("error " + OnUploadListener.ERROR_TYPE_HTTP + " task-1", upload(new HashMap<>(), file, server.url("/upload")));
        assertEquals("error " + OnUploadListener.ERROR_TYPE_IO + " task-1", upload(new HashMap<>(), file, LocalHttpServer.refusedUrl()));
        // Each failed upload reports exactly once: no third result arrives within 500 ms.
        assertEquals(null, results.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void zipHoldsEachFileAndAMissingFolderListsNothing() throws Exception {
        File crash = folder.newFolder("crash");
        Files.write(new File(crash, "a.txt").toPath(), "first crash".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(crash, "b.txt").toPath(), "second crash".getBytes(StandardCharsets.UTF_8));
        List<File> files = FileUtil.listFiles(crash.getPath());
        assertEquals(2, files.size());
        File zip = new File(folder.getRoot(), "log.zip");

        ZipUtils.zipFiles(files, zip);

        try (ZipFile archive = new ZipFile(zip)) {
            // Entries are named by bare file name, not by the folder path.
            assertEquals(2, archive.size());
            assertEquals("first crash", new String(archive.getInputStream(archive.getEntry("a.txt")).readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("second crash", new String(archive.getInputStream(archive.getEntry("b.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        // A folder that does not exist gives an empty list, not null or an exception.
        assertTrue(FileUtil.listFiles(new File(folder.getRoot(), "missing").getPath()).isEmpty());
    }
}
