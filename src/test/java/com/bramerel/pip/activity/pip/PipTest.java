/*
 * Covers the PIP flow from picking photos through templates to a saved image, plus a check of
 * every template resource against its preview. setUp grants storage and fills the fake media
 * store, so the picker finds a Camera folder with two photos and a Screenshots folder with one.
 * pickAndStart taps cells given by page and position, then opens the template grid through
 * Screens.next, which closes any interstitial on the way. pixel reads images at fractions of their
 * size, the unit of each PhotoItem's bound.
 */
package com.bramerel.pip.activity.pip;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.pip.Constant;
import com.bramerel.pip.MediaPhotos;
import com.bramerel.pip.R;
import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.MainActivity;
import com.bramerel.pip.activity.SaveSuccessActivity;
import com.bramerel.pip.model.TemplateItem;
import com.bramerel.pip.util.PhotoUtils;
import com.bramerel.pip.util.TemplateImageUtils;
import com.bramerel.pip.view.PhotoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PipTest {
    /**
     * Order matters: assertOnlyAsked compares the requested permissions as an array.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        shadowOf(Screens.app()).grantPermissions(STORAGE);
        // Newest first, the two folders interleaved; the last row's file is gone.
        MediaPhotos.install();
        // Files land as Camera/0.png, Screenshots/1.png and Camera/2.png, plus a never-written
        // Screenshots/3.png, since each is named after the row count.
        MediaPhotos.add(1, "Camera", Color.RED);
        MediaPhotos.add(2, "Screenshots", Color.BLUE);
        MediaPhotos.add(1, "Camera", Color.GREEN);
        MediaPhotos.addBroken(2, "Screenshots", false);
    }

    @Test
    public void pickPhotosFromHome() {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Withdrawn after start: the PIP button asks again and opens nothing.
        shadowOf(Screens.app()).denyPermissions(STORAGE);
        main.findViewById(R.id.pip).performClick();
        assertOnlyAsked(main, STORAGE);

        shadowOf(Screens.app()).grantPermissions(STORAGE);
        main.findViewById(R.id.pip).performClick();
        PhotoActivity photo = (PhotoActivity) Screens.next();
        // One tab per folder, each holding its own photos.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) photo.findViewById(R.id.pagerIndicator)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Camera", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Screenshots", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Screenshots shows 1 of its 2 rows: the row whose file is missing is left out.
        assertEquals(2, page(photo, 0).getAdapter().getItemCount());
        assertEquals(1, page(photo, 1).getAdapter().getItemCount());

        // Three taps across both pages reach the limit without a toast.
        tap(photo, 0, 0);
        tap(photo, 0, 1);
        tap(photo, 1, 0);
        assertNull(ShadowToast.getLatestToast());
        // A fourth tap, though on an already picked photo, is refused with the tip, and the count
        // stays at three.
        tap(photo, 0, 0);
        assertEquals(photo.getString(R.string.maxSelectCountTip), ShadowToast.getTextOfLatestToast());
        RecyclerView strip = photo.findViewById(R.id.recycler);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("3/3", ((TextView) photo.findViewById(R.id.selectCountTip)).getText().toString());

        // Lets the strip bind its rows before one is looked up.
        Screens.wait(100);
        // Deleting the second picked photo drops the count to 2/3.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageDelete).performClick();
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("2/3", ((TextView) photo.findViewById(R.id.selectCountTip)).getText().toString());
    }

    @Test
    public void templatesForOnePhoto() {
        PipActivity pip = pickAndStart(new int[]{0, 0});
        RecyclerView grid = pip.findViewById(R.id.pipRecycler);
        // 21 previews, an ad after every four.
        assertEquals(26, grid.getAdapter().getItemCount());
        // Ads sit at positions 4, 9, 14, 19 and 24, so position 25 is the 21st preview, template
        // index 20.
        grid.scrollToPosition(25);
        Screens.wait(100);
        assertNotNull(grid.findViewHolderForAdapterPosition(24).itemView.findViewById(R.id.adRoot));
        grid.findViewHolderForAdapterPosition(25).itemView.findViewById(R.id.filterImage).performClick();

        Activity preview = Screens.next();
        assertTrue(preview instanceof PipPreviewActivity);
        Bundle bundle = preview.getIntent().getBundleExtra("ToPreviewBundle");
        // One picked photo gives a count of 1, and the tapped row maps back to template 20 as
        // traced above.
        assertEquals(1, bundle.getInt("PipTemplateCount"));
        assertEquals(20, bundle.getInt("PipSelectIndex"));
    }

    @Test
    public void previewAndSave() {
        PipActivity pip = pickAndStart(new int[]{0, 0}, new int[]{1, 0});
        RecyclerView grid = pip.findViewById(R.id.pipRecycler);
        // Two picked photos give a 25-row grid whose position 0 is the first preview, template 0.
        assertEquals(25, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filterImage).performClick();
        PipPreviewActivity preview = (PipPreviewActivity) Screens.next();
        Screens.wait(100);
        File saveDir = new File(Constant.TEMPLATE_SAVE_PATH);

        // With write refused, save asks for that one permission and writes nothing; list() is null
        // while the folder does not exist.
        shadowOf(Screens.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.pipPreviewSave).performClick();
        assertOnlyAsked(preview, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(saveDir.list() == null || saveDir.list().length == 0);

        shadowOf(Screens.app()).grantPermissions(STORAGE);
        // Once granted, the same click writes exactly one file.
        preview.findViewById(R.id.pipPreviewSave).performClick();
        File[] saved = saveDir.listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // Template 0 for two photos: side by side, the first picked on the left.
        List<PhotoItem> places = TemplateImageUtils.loadTemplates(2).get(0).getPhotoItemList();
        // The left place shows red from Camera/0.png and the right shows blue from
        // Screenshots/1.png, the two picked cells.
        assertEquals(Color.RED, pixel(image, places.get(0).bound.centerX(), places.get(0).bound.centerY()));
        assertEquals(Color.BLUE, pixel(image, places.get(1).bound.centerX(), places.get(1).bound.centerY()));
        Bitmap frame = BitmapFactory.decodeResource(preview.getResources(), R.drawable.pip_1_0);
        // Near the left edge the saved image matches the pip_1_0 frame resource, so the frame is
        // part of the saved image.
        assertEquals(frame.getPixel(5, 300), pixel(image, 0.01f, 0.5f));
        // A successful save moves on to the success screen.
        assertTrue(Screens.next() instanceof SaveSuccessActivity);
    }

    /** Each preview's template: a frame in the preview's colour, transparent in each of its places. */
    @Test
    public void templatesMatchTheirPreviews() {
        Context context = Screens.app();
        for (int count = 1; count <= 3; count++) {
            List<TemplateItem> templates = TemplateImageUtils.loadTemplates(count);
            // The loop runs one step past the last template to check that no preview drawable
            // exists beyond it.
            for (int i = 0; i <= templates.size(); i++) {
                // Names follow pip_<count-1>_<i>_preview, for example pip_1_0_preview for template
                // 0 of two photos; getIdentifier gives 0 when none exists.
                int preview = context.getResources().getIdentifier("pip_" + (count - 1) + "_" + i + "_preview",
                        "drawable", context.getPackageName());
                if (i == templates.size()) {
                    assertEquals(0, preview);
                    break;
                }
                Bitmap frame = PhotoUtils.decodePNGImage(context, templates.get(i).getTemplate());
                // Corner pixel (1, 1) must have the same colour in frame and preview.
                assertEquals(BitmapFactory.decodeResource(context.getResources(), preview).getPixel(1, 1),
                        frame.getPixel(1, 1));
                assertEquals(count, templates.get(i).getPhotoItemList().size());
                for (PhotoItem place : templates.get(i).getPhotoItemList()) {
                    // Alpha 0 at each place's centre is where photos show through the frame.
                    assertEquals(0, Color.alpha(pixel(frame, place.bound.centerX(), place.bound.centerY())));
                }
            }
        }
    }

    /** The last click asked for the permissions and started nothing else. */
    private static void assertOnlyAsked(Activity activity, String... permissions) {
        // The permission request is expected as one started intent without a component, and no
        // start may follow it.
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(Screens.app()).getNextStartedActivity().getComponent());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
    }

    private static int pixel(Bitmap image, float x, float y) {
        // x and y are fractions: 0.5 on a 40-pixel-wide image reads column 20.
        return image.getPixel((int) (x * image.getWidth()), (int) (y * image.getHeight()));
    }

    private static RecyclerView page(PhotoActivity photo, int page) {
        // Each ViewPager child is taken as the page of the same index.
        return (RecyclerView) ((ViewPager) photo.findViewById(R.id.viewpager)).getChildAt(page);
    }

    private static void tap(PhotoActivity photo, int page, int cell) {
        page(photo, page).findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.image).performClick();
    }

    /** Taps the given {page, cell} photos, then start. */
    private static PipActivity pickAndStart(int[]... cells) {
        PhotoActivity photo = Screens.start(PhotoActivity.class, null);
        for (int[] cell : cells) {
            tap(photo, cell[0], cell[1]);
        }
        photo.findViewById(R.id.startButton).performClick();
        return (PipActivity) Screens.next();
    }
}
