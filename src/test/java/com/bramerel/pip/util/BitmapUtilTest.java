/*
 * Robolectric tests for bitmap helpers and the media scan: saving and decoding a PNG, the helpers
 * that shrink and crop, reading a GL surface into an upright bitmap, and filtering a media cursor
 * into PhotoInfo entries. The GL test stands in for GL10 with a dynamic proxy that answers only
 * glReadPixels, and the media test fills the media store through MediaPhotos before it opens the
 * cursor.
 */
package com.bramerel.pip.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLSurfaceView;

import com.bramerel.pip.MediaPhotos;
import com.bramerel.pip.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

    @Test
    public void savesCompressesAndCrops() {
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        String path = new File(Screens.app().getCacheDir(), "red.png").getPath();
        assertTrue(BitmapUtil.saveBitmap(red, path));
        assertEquals(Color.RED, BitmapFactory.decodeFile(path).getPixel(9, 9));
        // The saved file is not a directory, so a path under it cannot be written and saveBitmap
        // reports false.
        assertFalse(BitmapUtil.saveBitmap(red, path + "/missing/red.png"));

        // Both compress overloads halve the 10 by 10 bitmap to 5 by 5, a missing file gives null,
        // and qualityCompress keeps the size.
        assertSize(5, 5, BitmapUtil.compress(path));
        assertNull(BitmapUtil.compress(path + ".missing"));
        assertSize(5, 5, BitmapUtil.compress(red));
        assertSize(10, 10, BitmapUtil.qualityCompress(red));
        byte[] bytes = BitmapUtil.Bitmap2Bytes(red);
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0));

        // A fully opaque bitmap has nothing to trim and keeps its size.
        assertSize(10, 10, BitmapUtil.removeTransparency(red));
        Bitmap dots = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        dots.setPixel(2, 3, Color.RED);
        dots.setPixel(6, 7, Color.BLUE);
        // The coloured pixels span x 2 to 6 and y 3 to 7, so the crop is 5 by 5 and the blue pixel
        // moves from (6, 7) to (4, 4).
        Bitmap cropped = BitmapUtil.removeTransparency(dots);
        assertSize(5, 5, cropped);
        assertEquals(Color.BLUE, cropped.getPixel(4, 4));
    }

    @Test
    public void readsGlSurfaceUpright() {
        // GL rows start at the bottom, each pixel read as RGBA bytes: the bottom row red, the top blue.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    // args[6] is the pixels IntBuffer of glReadPixels(x, y, width, height, format,
                    // type, pixels); the four ints fill the 2 by 2 surface.
                    if (method.getName().equals("glReadPixels")) {
                        ((IntBuffer) args[6]).put(new int[]{0xFF0000FF, 0xFF0000FF, 0xFFFF0000, 0xFFFF0000});
                    }
                    return null;
                });
        GLSurfaceView surface = new GLSurfaceView(Screens.app());
        // Laying the surface out at 2 by 2 gives it the size the helper reads.
        surface.layout(0, 0, 2, 2);
        Bitmap shot = BitmapUtil.createBitmapFromGLSurface(surface, gl);
        // Row 0 of the bitmap is the top and reads blue, so the helper flipped the GL rows.
        assertEquals(Color.BLUE, shot.getPixel(1, 0));
        assertEquals(Color.RED, shot.getPixel(1, 1));
    }

    @Test
    public void scansMediaStore() throws Exception {
        MediaPhotos.install();
        MediaPhotos.addBroken(4, "Empty", true);
        String path = MediaPhotos.add(7, "Camera", Color.RED);
        // Only the entry added with add survives the scan; both broken entries, one in bucket 4
        // and one in bucket 7, are skipped.
        MediaPhotos.addBroken(7, "Camera", false);
        Cursor cursor = MediaHelper.openMediaCursor(Screens.app());
        List<PhotoInfo> photos = new ArrayList<>();
        MediaHelper.scanMedia(cursor, photos);
        // The cursor is closed only after scanMedia has read it.
        cursor.close();
        assertEquals(1, photos.size());
        assertEquals(path, photos.get(0).getPath());
        assertEquals(7, photos.get(0).getBucketId());
        assertEquals("Camera", photos.get(0).getBucketName());
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Comparing one string per size shows both dimensions in a failure message.
        assertEquals(width + " x " + height, bitmap.getWidth() + " x " + bitmap.getHeight());
    }
}
