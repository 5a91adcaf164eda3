/*
 * Helpers that save, shrink, capture and trim Android bitmaps, all through static methods with no
 * shared state. qualityCompress shrinks by re-encoding as JPEG at a lower quality and decoding
 * again, while the compress overloads decode with inSampleSize 2. createBitmapFromGLSurface turns
 * GL surface pixels into an ARGB bitmap, and removeTransparency crops away fully transparent
 * borders. loadFile and computeScale work as a pair: the first reads the image bounds, the second
 * picks a sample size from them.
 */
package com.bramerel.pip.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapUtil {

    // save bitmap to file
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        // Any existing file is deleted before the PNG is written, and PNG ignores the quality
        // value. Returns true once the stream is flushed and closed, and false if the file cannot
        // be opened or writing fails.
        OutputStream oStream = null;
        File file = new File(filePath);

        if (file.exists()) {
            file.delete();
        }

        try {
            oStream = new FileOutputStream(file);

            // 第一个参数为图片的格式， 第二个为图片的品质， 第三个是输出流。
            bitmap.compress(CompressFormat.PNG, 90, oStream);
            oStream.flush();
            oStream.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("test", "FileNotFoundException");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("test", "IOException");
        } finally {
            if (oStream != null) {
                try {
                    oStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Decodes in two passes. The first only reads the size, computeScale turns that size into a
     * sample size, and the second decodes at that size. Returns null when the file does not exist.
     */
    private Bitmap loadFile(String filePath) {
        File file = new File(filePath);
        Bitmap bitmap = null;
        if (file.exists()) {
            // 先只读取位图的尺寸，而不给它分配内存空间
            Options options = new Options();
            // This pass only fills outWidth and outHeight and allocates no pixels; the second
            // decode uses the sample size that computeScale sets.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            computeScale(options);
            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    /**
     * 质量压缩：按 quality 指定的质量把图片以 JPEG 格式压缩到
     * ByteArrayOutputStream 中，再用 BitmapFactory 把其中的数据转换为 Bitmap。
     */
    // 质量压缩方法
    public static Bitmap qualityCompress(Bitmap image) {
        return qualityCompress(image, 50);
    }

    /**
     * size is the JPEG quality from 0 to 100, not a byte count. The decoded result keeps the width
     * and height but loses any alpha channel.
     */
    public static Bitmap qualityCompress(Bitmap image, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(CompressFormat.JPEG, size, baos);
        byte[] datas = baos.toByteArray();
        Bitmap bm = BitmapFactory.decodeByteArray(datas, 0, datas.length);
        Log.e("test", "质量压缩后-----" + bm.getByteCount());
        return bm;
    }

    /**
     * 2、通过创建一个采样率的图片来实现压缩图片 当使用 BitmapFactory 的 decodeFile 获得Bitmap的时候， 可以通过
     * BitmapFactory.Options 的 inSampleSize 参数来设置 Bitmap 的采样率， 这里需要注意的是：
     * Options.inSampleSize 是 1/size，也就是原图的几分之一，比如 inSampleSize = 1， 说明
     * Bitmap 是原始大小，比如 size = 2，说明目标Bitmap是原始的 1/2，size = 4，说明是目标Bitmap 是原始的
     * 1/4，依此类推
     */
    // 采样率压缩
    // 通过采样率对图片进行压缩 ，
    // 传入的是图片的存储路径 option.inSampleSize = 2; 设置采样率压缩率为1/2压缩
    public static Bitmap compress(String filePath) {
        Options options = new Options();
        options.inSampleSize = 2;
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);
        // A missing or undecodable file gives null, which is returned as it is.
        if (bm != null) {
            Log.e("test", "采样率压缩---" + bm.getByteCount());
        }
        return bm;
    }

    // 通过采样率对图片进行压缩 ，传入的是 Bitmap 位图格式。
    public static Bitmap compress(Bitmap image) {
        Options options = new Options();
        options.inSampleSize = 2;
        // The bitmap is encoded losslessly as PNG so it can be decoded again with a sample size. A
        // 1000x800 image comes back as 500x400, and a failed decode returns the original bitmap.
        byte[] datas = Bitmap2Bytes(image);
        Bitmap bm = BitmapFactory.decodeByteArray(datas, 0, datas.length, options);
        if (bm == null) {
            Log.e("test", "采样率压缩---" + image.getByteCount());
            return image;
        }
        Log.e("test", "采样率压缩---" + bm.getByteCount());
        return bm;
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    // 计算采样比率
    private void computeScale(Options options) {
        if (options == null) {
            return;
        }

        int outmaxW = options.outWidth;
        int outmaxH = options.outHeight;
        final int maxW = 1080;
        final int maxH = 1920;
        // Only images wider than 1080 or taller than 1920 get a sample size, taken as the integer
        // ratio on the longer side. For 4000x3000, sw is 3 and sh is 1; the image is wider than it
        // is tall, so inSampleSize becomes 3.
        if (outmaxW > maxW || outmaxH > maxH) {
            int sw = outmaxW / maxW;
            int sh = outmaxH / maxH;

            if (outmaxW > outmaxH) {
                options.inSampleSize = sw;
            } else if (outmaxW < outmaxH) {
                options.inSampleSize = sh;
            } else {
                options.inSampleSize = sw;
            }
        }
    }

    /**
     * opengl表面截图，
     */
    public static Bitmap createBitmapFromGLSurface(GLSurfaceView v, GL10 mGLES20Renderer) throws OutOfMemoryError {
        final int mWidth = v.getWidth();
        final int mHeight = v.getHeight();
        int bitmapBuffer[] = new int[mWidth * mHeight];
        int bitmapSource[] = new int[mWidth * mHeight];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);
        try {
            // Reads the whole view as RGBA bytes, starting at the bottom-left corner. A
            // GLException makes the method return null.
            mGLES20Renderer.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA,
                    GL10.GL_UNSIGNED_BYTE, intBuffer);
            int offset1, offset2;
            for (int i = 0; i < mHeight; i++) {
                offset1 = i * mWidth;
                // GL rows run from the bottom up, so row i goes to row height - i - 1; in a
                // 100-row view, row 0 becomes row 99.
                offset2 = (mHeight - i - 1) * mWidth;
                for (int j = 0; j < mWidth; j++) {
                    int texturePixel = bitmapBuffer[offset1 + j];
                    // On a little-endian device each int reads as 0xAABBGGRR, but Bitmap expects
                    // 0xAARRGGBB. Red and blue are therefore swapped, and 0xFF332211 becomes
                    // 0xFF112233.
                    int blue = (texturePixel >> 16) & 0xff;
                    int red = (texturePixel << 16) & 0x00ff0000;
                    int pixel = (texturePixel & 0xff00ff00) | red | blue;
                    bitmapSource[offset2 + j] = pixel;
                }
            }
        } catch (GLException e) {
            return null;
        }
        return Bitmap.createBitmap(bitmapSource, mWidth, mHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Finds the box around every pixel that is not exactly Color.TRANSPARENT, which is 0, so a
     * pixel with zero alpha but some colour still counts. The right and bottom scans only search
     * from the left and top already found.
     */
    public static Bitmap removeTransparency(Bitmap bitmap) {
        boolean flag = false;
        int left = 0, top = 0, width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // 确定左边界
        for (int x = 0; x < bitmap.getWidth(); ++x) {
            flag = false;
            for (int y = 0; y < bitmap.getHeight(); ++y) {
                if (pixels[y * bitmap.getWidth() + x] != Color.TRANSPARENT) {
                    flag = true;
                    left = x;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }
        // 确定上边界
        for (int y = 0; y < bitmap.getHeight(); ++y) {
            flag = false;
            for (int x = left; x < bitmap.getWidth(); ++x) {
                if (pixels[y * bitmap.getWidth() + x] != Color.TRANSPARENT) {
                    flag = true;
                    top = y;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }
        // 确定右边界
        for (int x = bitmap.getWidth() - 1; x >= left; --x) {
            flag = false;
            for (int y = bitmap.getHeight() - 1; y >= top; --y) {
                if (pixels[y * bitmap.getWidth() + x] != Color.TRANSPARENT) {
                    flag = true;
                    width = x + 1;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }
        // 确定下边界
        for (int y = bitmap.getHeight() - 1; y >= top; --y) {
            flag = false;
            for (int x = bitmap.getWidth() - 1; x >= left; --x) {
                if (pixels[y * bitmap.getWidth() + x] != Color.TRANSPARENT) {
                    flag = true;
                    height = y + 1;
                    break;
                }
            }
            if (flag) {
                break;
            }
        }
        // Here width and height are exclusive edges. With one visible pixel at (3,4) in a 10x10
        // image, the crop is 1x1 at (3,4). If no pixel is visible, the whole bitmap is kept.
        return Bitmap.createBitmap(bitmap, left, top, width - left, height - top);
    }
}
