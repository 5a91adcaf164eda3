/*
 * Test code calls install first: it empties the shared row list and registers Provider under the
 * "media" authority. The provider's queries then answer from that list in the order rows were
 * added, whatever the selection or sort. add writes a real PNG, and addBroken lists an empty or
 * missing file. Both name the file after the row count, so files stay unique across folders.
 */
package com.bramerel.pip;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the device's media store ("media" provider) answering with solid-colour photos
 * written under external storage, in the order they were added.
 */
public final class MediaPhotos {
    /**
     * Static, so it outlives a single test; install clears it.
     */
    private static final List<Object[]> rows = new ArrayList<>();

    private MediaPhotos() {
    }

    public static void install() {
        rows.clear();
        Robolectric.buildContentProvider(Provider.class).create("media");
    }

    /** Writes a 40 x 30 photo of one colour into the folder and lists it; returns its path. */
    public static String add(int bucketId, String folder, int colour) throws IOException {
        File file = file(folder);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the path, for example Camera/2.png under external storage for the third photo
        // added.
        return list(bucketId, folder, file);
    }

    /** Lists a photo whose file is empty, or missing when create is false. */
    public static void addBroken(int bucketId, String folder, boolean create) throws IOException {
        File file = file(folder);
        if (create) {
            // Left false, the row points at a path never written.
            file.createNewFile();
        }
        list(bucketId, folder, file);
    }

    private static File file(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        // Counts the rows listed before this photo, so the first photo is 0.png and the fourth is
        // 3.png.
        return new File(dir, rows.size() + ".png");
    }

    private static String list(int bucketId, String folder, File file) {
        rows.add(new Object[]{bucketId, folder, file.getPath()});
        return file.getPath();
    }

    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // MatrixCursor's add by name skips any column the caller left out of projection.
                cursor.newRow().add(Media.BUCKET_ID, row[0]).add(Media.BUCKET_DISPLAY_NAME, row[1]).add(Media.DATA, row[2]);
            }
            return cursor;
        }

        /**
         * Only query is served; the other operations do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
