package org.cocos2dx.lib.jc.http.upload;

import java.util.Map;

/**
 * What one upload is: its id, the file with its mime type, the url it goes to and the form
 * fields sent with it.
 */
public class FileUploadInfo {

    public final String id;
    public final String filePath;
    public final String mimeType;
    public final String url;
    /**
     * May be null, and then only the file part is sent.
     */
    public final Map<String, String> params;

    /**
     * Only FileUploadManager builds these. The params map is held as given, so later changes to it
     * show here.
     */
    FileUploadInfo(String id, String filePath, String mimeType, String url, Map<String, String> params) {
        this.id = id;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.url = url;
        this.params = params;
    }
}
