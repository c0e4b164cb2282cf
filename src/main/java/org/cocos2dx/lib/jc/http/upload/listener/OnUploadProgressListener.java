package org.cocos2dx.lib.jc.http.upload.listener;

/**
 * Progress of one upload while its body is written; called on the upload thread.
 */
public interface OnUploadProgressListener {

    /**
     * Percent starts at the head's share and ends at 100, and currSize never exceeds totalSize.
     */
    void onProgress(long totalSize, long currSize, int percent);
}
