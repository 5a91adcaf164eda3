/*
 * Lists the images in external MediaStore storage, newest taken first, and turns each one into a
 * PhotoInfo with its path and album id and name. openMediaCursor runs the query, and scanMedia
 * reads that cursor into the caller's list.
 */
package com.bramerel.pip.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.util.List;

public class MediaHelper {
	public static Cursor openMediaCursor(Context ctx) {
		String cols[] = new String[] { Media._ID, Media.BUCKET_ID, /* album id */
		Media.BUCKET_DISPLAY_NAME, /* album name */
		Media.DATA, Media.DATE_TAKEN, Media.ORIENTATION, Media.DATE_ADDED, MediaStore.Images.ImageColumns.DATA };
		return Media.query(ctx.getContentResolver(), Media.EXTERNAL_CONTENT_URI, cols, "", null,
				Media.DATE_TAKEN + " DESC");
	}

	public static void scanMedia(Cursor c, List<PhotoInfo> infos) {
		int index = c.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
		// moveToNext starts from the current position, so a fresh cursor is read from its first
		// row, and the cursor is left open for the caller. Rows whose file is missing or empty are
		// skipped.
		while (c.moveToNext()) {
			String path = c.getString(index);
			String bucketName = c.getString(c.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
			int bucketId = c.getInt(c.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
			File file = new File(path);
			if(!file.exists() || file.length() <= 0) {
				continue;
			}
			PhotoInfo info = new PhotoInfo();
			info.setBucketId(bucketId);
			info.setBucketName(bucketName);
			info.setPath(path);
			infos.add(info);
		}
	}
}
