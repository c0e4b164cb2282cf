package org.cocos2dx.lib.jc.http.upload.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip archive.
 */
public class ZipUtils {

    /**
     * Each file becomes an entry under its own name; an existing archive is replaced.
     */
    public static void zipFiles(List<File> files, File zipFile) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // One buffer serves every entry. Each file's stream closes before its entry is closed.
            byte[] buffer = new byte[8192];
            for (File file : files) {
                // Entries take only the base name. Two files with the same name from different
                // folders collide, and putNextEntry throws ZipException on the duplicate.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
