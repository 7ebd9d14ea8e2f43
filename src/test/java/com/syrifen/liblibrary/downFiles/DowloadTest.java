package com.syrifen.liblibrary.downFiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.zenvivik.audiocut.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Downloads from an HTTP server on 127.0.0.1 that serves /a.bin and /b.bin and answers 404 to the
 * rest.
 */
@RunWith(RobolectricTestRunner.class)
public class DowloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Filled in setUp with 100000 and 3000 bytes from Random seeds 1 and 2, so each run serves the
     * same contents and the two files differ.
     */
    private final byte[][] files = {new byte[100000], new byte[3000]};
    /**
     * Each entry is {current, total, index}, where index is the URL's place in the batch.
     */
    private final List<long[]> progress = new Vector<>();
    private List<String> saved;
    private final List<Throwable> errors = new Vector<>();

    private final DowloadCallbak callback = new DowloadCallbak() {
        @Override
        public void onProgress(long current, long total, int index) {
            progress.add(new long[]{current, total, index});
        }

        @Override
        public void onSuccess(List<String> paths) {
            saved = paths;
        }

        @Override
        public void onError(Throwable e) {
            errors.add(e);
        }
    };

    @Before
    public void setUp() throws Exception {
        new Random(1).nextBytes(files[0]);
        new Random(2).nextBytes(files[1]);
        // Port 0 lets the system pick a free port; url() reads the port that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            byte[] body = name.equals("/a.bin") ? files[0] : name.equals("/b.bin") ? files[1] : null;
            // A 404 gets length -1, meaning no body; a 200 declares the exact length, so the
            // download knows the total.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    @Test
    public void downloadSavesOneUrl() throws Exception {
        // The "dir" folder does not exist yet, so the download has to create the missing parent
        // folder.
        File path = new File(tmp.getRoot(), "dir/a.bin");
        Dowload.download(url("a.bin"), path.getPath(), callback);
        TestUtil.waitFor(() -> saved != null);
        assertEquals(List.of(path.getAbsolutePath()), saved);
        assertArrayEquals(files[0], Files.readAllBytes(path.toPath()));
        long[] last = progress.get(progress.size() - 1);
        assertArrayEquals(new long[]{files[0].length, files[0].length, 0}, last);
        // The first progress value is below the final one, so more than one progress callback was
        // made for the 100000 bytes.
        assertEquals(true, progress.get(0)[0] < last[0]);
    }

    @Test
    public void downloadTaskSavesEachUrlIntoTheFolder() throws Exception {
        Dowload.startDownloadTask(Arrays.asList(url("a.bin"), url("b.bin")), tmp.getRoot().getPath(), callback);
        TestUtil.waitFor(() -> saved != null);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(files[i], Files.readAllBytes(new File(saved.get(i)).toPath()));
        }
        // Each batch file is named after the last segment of its URL inside the target folder; the
        // last progress entry carries index 1 for the second URL.
        assertEquals(new File(tmp.getRoot(), "b.bin").getAbsolutePath(), saved.get(1));
        assertArrayEquals(new long[]{files[1].length, files[1].length, 1}, progress.get(progress.size() - 1));
    }

    @Test
    public void missingFileReportsItsError() throws Exception {
        // Both downloads run at the same time and each must report one error; saved stays null
        // even though a.bin succeeds inside the failing batch.
        Dowload.download(url("none.bin"), new File(tmp.getRoot(), "none.bin").getPath(), callback);
        Dowload.startDownloadTask(Arrays.asList(url("a.bin"), url("none.bin")), tmp.getRoot().getPath(), callback);
        TestUtil.waitFor(() -> errors.size() == 2);
        assertNull(saved);
    }
}
