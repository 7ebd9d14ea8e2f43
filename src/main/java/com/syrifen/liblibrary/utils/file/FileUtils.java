package com.syrifen.liblibrary.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Writes the stream to path, creating its folder, and closes the stream. Returns the file, or
     * null after onError when the write fails.
     */
    public static File writeToFile(InputStream inputStream, String path, FileStreamCallback callback) {
        File file = new File(path);
        callback.start();
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            long written = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                callback.onProgress(written, -1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError();
            return null;
        }
        callback.onFinish(file);
        return file;
    }
}
