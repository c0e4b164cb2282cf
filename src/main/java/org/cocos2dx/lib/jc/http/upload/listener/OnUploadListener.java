package org.cocos2dx.lib.jc.http.upload.listener;

import org.cocos2dx.lib.jc.http.upload.FileUploadInfo;

/**
 * Result of one upload; called on the upload thread.
 */
public interface OnUploadListener {

    /** The server answered with another status than 200. */
    int ERROR_TYPE_HTTP = 1;
    /** The file could not be read or the connection failed. */
    int ERROR_TYPE_IO = 2;

    /**
     * Called instead of onSuccess when an upload fails; errorType is ERROR_TYPE_HTTP or
     * ERROR_TYPE_IO.
     */
    void onError(FileUploadInfo uploadData, int errorType, String errorMessage);

    /**
     * @param response the answer's body as the upload's response parser made it
     */
    void onSuccess(FileUploadInfo uploadData, Object response);
}
