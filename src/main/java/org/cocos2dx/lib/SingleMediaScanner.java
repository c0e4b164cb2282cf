/*
 * Constructing it asks the media scanner to scan one file's absolute path, with no mime type and
 * no completion callback.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 让媒体库扫描一个文件，使新保存的图片出现在相册中
 */
public class SingleMediaScanner {

	public SingleMediaScanner(Context context, File file) {
		MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
	}
}
