package org.cocos2dx.lib.jc.http.upload.zip;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers for the crash-log archive.
 */
public class FileUtil {

    /**
     * The plain files in that folder; an empty list when the folder is missing or empty.
     */
    public static List<File> listFiles(String dir) {
        List<File> result = new ArrayList<>();
        // listFiles gives null when the path is missing, is not a folder or cannot be read, so
        // null means an empty result. Subfolders are skipped and not walked.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /**
     * Copies src to the folder dir under external storage (given like "/com/seltenix/upload"),
     * under the given name, making the folder when needed.
     */
    public static void copyFile(String src, String dir, String name) throws IOException {
        // dir is joined as plain text, so it must begin with a separator, as in "/a/b". Without
        // one it would run into the storage root's last name.
        File targetDir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + dir);
        if (!targetDir.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // target below throws FileNotFoundException.
            targetDir.mkdirs();
        }
        // A file already under that name is overwritten. Both streams close even when the copy
        // throws halfway.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(new File(targetDir, name))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
