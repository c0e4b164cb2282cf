/*
 * Copies the stream in 4096-byte chunks until its end, then decodes all the bytes at once as
 * UTF-8, so a multi-byte character split between chunks stays intact.
 */
package org.cocos2dx.lib.jc.http.upload.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an answer's body as a UTF-8 String.
 */
public class StringResponseParser {

    public Object process(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
