/*
 * Robolectric tests that drive the sticker feature through its screens: home, the pack screen, the
 * sticker editor, the preview and the save success screen. Before each test, setUp writes a
 * one-colour PNG to the cache dir. pickPhoto hands that file's Uri back as the result of the
 * chooser intent the last tap started, and next() then yields the screen that opened. The tests
 * check the shared App.getStickerList() after an unlock, undo and redo through the last and next
 * icons, and the saved picture pixel by pixel. page, drag, centre, centreOf and assertIcons are
 * the helpers that read pages, move stickers and compare pixels and icons.
 */
package com.bramerel.pip.activity.sticker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.pip.App;
import com.bramerel.pip.Constant;
import com.bramerel.pip.R;
import com.bramerel.pip.Screens;
import com.bramerel.pip.activity.MainActivity;
import com.bramerel.pip.activity.SaveSuccessActivity;
import com.bramerel.pip.model.StickerBean;
import com.bramerel.pip.view.sticker.PhotoEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.bramerel.pip.Screens.app;
import static com.bramerel.pip.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A sticker pack, the sticker editor, and its preview and save, from home with the storage
 * permissions granted and a photo handed back by the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerFlowTest {
    /**
     * Opaque colour the test photo is filled with; the save test expects exactly this value back
     * from a pixel of the saved picture that lies on the photo.
     */
    private static final int PHOTO_COLOR = Color.rgb(46, 125, 50);
    /**
     * File Uri of the PNG written in setUp, which pickPhoto returns as the picker result's data.
     */
    private Uri photo;

    @Before
    public void setUp() throws IOException {
        Screens.reset();
        // A 300 by 200 bitmap of one colour, so a pixel away from its edges reads PHOTO_COLOR
        // however the editor scales it.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOR);
        File file = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the file decodes to the same
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = Uri.fromFile(file);
    }

    @Test
    public void lockedPackDownloadsThenAStickerOpensTheEditorOnThatPack() {
        MainActivity home = Screens.home();
        // In these tests home position 2 + n is pack n: position 2 + 2 is pack 2, whose
        // isFreeStatue flag is checked after the download.
        Screens.item(home.findViewById(R.id.mainRecycler), 2 + 2).performClick();
        StickerActivity pack = (StickerActivity) next();
        RecyclerView stickers = pack.findViewById(R.id.stickerRecycler);
        Screens.item(stickers, 0).performClick();
        // While the pack is still locked, tapping a sticker starts no picker, so picker() returns
        // null.
        assertNull(picker());

        // Tapping the progress control starts the download; 2600 ms later the label shows digits
        // followed by %, and after another 6000 ms it reads the apply string.
        pack.findViewById(R.id.progress).performClick();
        Screens.wait(2600);
        TextView progressText = pack.findViewById(R.id.progressText);
        assertTrue(progressText.getText().toString().matches("\\d+%"));
        Screens.wait(6000);
        assertEquals(pack.getString(R.string.apply), progressText.getText().toString());
        // The download sets isFreeStatue to false for pack 2 in the shared App list, and home
        // reads that list.
        assertFalse(App.getStickerList().get(2).isFreeStatue());

        // Back from the pack opens home as a new screen, whose row for pack 2 now shows the apply
        // label.
        pack.findViewById(R.id.back).performClick();
        MainActivity homeAgain = (MainActivity) next();
        TextView statue = Screens.item(homeAgain.findViewById(R.id.mainRecycler), 2 + 2).findViewById(R.id.stickerStatue);
        assertEquals(pack.getString(R.string.apply), statue.getText().toString());

        // The stickers RecyclerView still belongs to the earlier pack screen; with the pack now
        // unlocked, the same tap starts the picker, and the photo handed back opens the editor.
        Screens.item(stickers, 0).performClick();
        StickerListActivity editor = (StickerListActivity) pickPhoto(pack);
        // Opened from a pack, the editor hides its bottom pack bar, unlike the editor reached from
        // home's sticker button in the other tests.
        assertEquals(View.GONE, editor.findViewById(R.id.bottomLayout).getVisibility());
        Screens.item(page(editor, 0), 0).performClick();
        editor.findViewById(R.id.toStickerPreview).performClick();
        StickerPreviewActivity preview = (StickerPreviewActivity) next();
        // The preview receives the chosen sticker drawables as an integer list under
        // StickerResourceList, inside the toStickerPreview bundle.
        assertEquals(Arrays.asList(R.drawable.women_hair_1),
                preview.getIntent().getBundleExtra("toStickerPreview").getIntegerArrayList("StickerResourceList"));
        // Back from the preview of one pack opens that pack again, not the first one.
        preview.onBackPressed();
        // The name label shows which pack the back press reopened.
        StickerActivity packAgain = (StickerActivity) next();
        assertEquals(packAgain.getString(R.string.sticker_women_hair),
                ((TextView) packAgain.findViewById(R.id.stickerName)).getText().toString());
    }

    /** A pack goes through a parcel with its stickers. */
    @Test
    public void packParcelsWithItsStickers() {
        // Pack 3 is expected to carry 16 stickers, and the round trip must keep all of them.
        StickerBean pack = App.getStickerList().get(3);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(pack, 0);
        // Rewinding to 0 makes the read start at the written parcelable; without it readParcelable
        // would read from the end of the data.
        parcel.setDataPosition(0);
        StickerBean copy = parcel.readParcelable(StickerBean.class.getClassLoader());
        assertEquals(16, copy.getDetailBeanList().size());
        // Index 15 is the last sticker, so the check covers the tail of the list and not only its
        // size.
        assertEquals(pack.getDetailBeanList().get(15).getDrawableDetailId(), copy.getDetailBeanList().get(15).getDrawableDetailId());
    }

    /** A pack unlocked in the editor stays in its place among the ten, and home shows APPLY for it. */
    @Test
    public void packUnlockedInTheEditorKeepsThePackListInOrder() {
        // Reached from the sticker button, the editor shows the pack bar with every pack.
        StickerListActivity editor = editorFromStickerButton();
        // Position 8 in the pack bar is pack 8, still locked, so the progress control shows;
        // tapping it downloads the pack, and after 8000 ms the sticker pager is visible again.
        Screens.item(editor.findViewById(R.id.stickerListRecycler), 8).performClick();
        editor.findViewById(R.id.stickerProgress).performClick();
        Screens.wait(8000);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.stickerViewPager).getVisibility());

        List<Integer> ids = new ArrayList<>();
        List<Boolean> locked = new ArrayList<>();
        for (StickerBean pack : App.getStickerList()) {
            ids.add(pack.getStickerId());
            locked.add(pack.isFreeStatue());
        }
        // Unlocking must not reorder or duplicate the shared list: the ids stay 0 to 9 in order,
        // and pack 8 now reads false like the free packs 0 and 1.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), ids);
        assertEquals(Arrays.asList(false, false, true, true, true, true, true, true, false, true), locked);
        // Position 2 + 8 on a freshly opened home is pack 8, now labelled apply.
        TextView statue = Screens.item(Screens.home().findViewById(R.id.mainRecycler), 2 + 8).findViewById(R.id.stickerStatue);
        assertEquals(editor.getString(R.string.apply), statue.getText().toString());
    }

    @Test
    public void editorPicksAPackPutsMovesUndoesAndRedoesStickers() {
        // From the sticker button, the editor loads the picked photo into the source view and
        // shows the bottom pack bar.
        StickerListActivity editor = editorFromStickerButton();
        PhotoEditorView photoView = editor.findViewById(R.id.photoEditorView);
        assertTrue(photoView.getSource().getDrawable() != null);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottomLayout).getVisibility());

        RecyclerView packs = editor.findViewById(R.id.stickerListRecycler);
        // Pack 2 is locked: selecting it shows the progress control and hides the pager with
        // INVISIBLE.
        Screens.item(packs, 2).performClick();
        assertTrue(Screens.item(packs, 2).isSelected());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.stickerProgress).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.stickerViewPager).getVisibility());
        // Selecting free pack 1 moves the selection off pack 2, removes the progress control with
        // GONE and fills a two-page pager whose first page lists 8 stickers.
        Screens.item(packs, 1).performClick();
        assertFalse(Screens.item(packs, 2).isSelected());
        assertEquals(View.GONE, editor.findViewById(R.id.stickerProgress).getVisibility());
        assertEquals(2, ((ViewPager) editor.findViewById(R.id.stickerViewPager)).getAdapter().getCount());
        assertEquals(8, page(editor, 0).getAdapter().getItemCount());
        // With nothing placed, both the last (undo) and next (redo) icons show their none
        // drawables.
        assertIcons(editor, R.drawable.last_none, R.drawable.next_none);

        // Each sticker tap adds a view after the photo view's one existing child, so two stickers
        // give 1 + 2 children and the second sticker is child 2; undo becomes available, redo does
        // not.
        Screens.item(page(editor, 0), 0).performClick();
        Screens.item(page(editor, 0), 1).performClick();
        assertEquals(1 + 2, photoView.getChildCount());
        assertIcons(editor, R.drawable.last_normal, R.drawable.next_none);

        View sticker = photoView.getChildAt(2);
        // The drag ends as a translation equal to the finger's movement: 40 to the right and 25
        // up.
        drag(editor, sticker, 40, -25);
        assertEquals(40f, sticker.getTranslationX(), 0.01f);
        assertEquals(-25f, sticker.getTranslationY(), 0.01f);

        // Undo removes the newest sticker, leaving 1 + 1 children and enabling redo.
        editor.findViewById(R.id.last).performClick();
        assertEquals(1 + 1, photoView.getChildCount());
        assertIcons(editor, R.drawable.last_normal, R.drawable.next_normal);
        // Redo puts the same view object back at index 2 with its 40 px translation, so a move
        // made before the undo survives; redo is empty again.
        editor.findViewById(R.id.next).performClick();
        assertEquals(sticker, photoView.getChildAt(2));
        assertEquals(40f, sticker.getTranslationX(), 0.01f);
        assertIcons(editor, R.drawable.last_normal, R.drawable.next_none);
    }

    @Test
    public void previewShowsTheSameStickersThenSavesAndGoesBackToThePicker() {
        // Stickers 0 and 5 of the first page go down, and the second one, child 2, is dragged 70
        // to the right.
        StickerListActivity editor = editorFromStickerButton();
        Screens.item(page(editor, 0), 0).performClick();
        Screens.item(page(editor, 0), 5).performClick();
        PhotoEditorView editorPhoto = editor.findViewById(R.id.photoEditorView);
        drag(editor, editorPhoto.getChildAt(2), 70, 0);
        editor.findViewById(R.id.toStickerPreview).performClick();

        StickerPreviewActivity preview = (StickerPreviewActivity) next();
        PhotoEditorView photoView = preview.findViewById(R.id.photoEditorView);
        // The preview rebuilds both stickers in its own photo view: the first untranslated, the
        // second at 70 and with the same left as in the editor.
        assertEquals(1 + 2, photoView.getChildCount());
        View first = photoView.getChildAt(1);
        View moved = photoView.getChildAt(2);
        assertEquals(0f, first.getTranslationX(), 0.01f);
        assertEquals(70f, moved.getTranslationX(), 0.01f);
        assertEquals(editorPhoto.getChildAt(2).getLeft(), moved.getLeft());

        // Saving opens the success screen and writes exactly one file into STICKER_SAVE_PATH.
        preview.findViewById(R.id.stickerPreviewSave).performClick();
        assertTrue(next() instanceof SaveSuccessActivity);
        File[] saved = new File(Constant.STICKER_SAVE_PATH).listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // Maps point (10, 10) of the source image through its image matrix into view coordinates;
        // the test reads the saved picture in those coordinates, so the pixel there must be the
        // photo colour.
        float[] corner = {10, 10};
        photoView.getSource().getImageMatrix().mapPoints(corner);
        assertEquals(PHOTO_COLOR, picture.getPixel((int) corner[0], (int) corner[1]));
        // Each sticker's middle in the saved picture must match the middle pixel of its drawable:
        // page item 0 is emoji1 and item 5 is emoji6, and the moved one is found through its
        // translation.
        assertEquals(centre(BitmapFactory.decodeResource(preview.getResources(), R.drawable.emoji1)), centreOf(picture, first));
        assertEquals(centre(BitmapFactory.decodeResource(preview.getResources(), R.drawable.emoji6)), centreOf(picture, moved));

        // Back from the preview returns to the editor.
        preview.onBackPressed();
        assertTrue(next() instanceof StickerListActivity);
    }

    @Test
    public void undoneStickersComeBackInStackOrderAfterANewOne() {
        StickerListActivity editor = editorFromStickerButton();
        Screens.item(page(editor, 0), 0).performClick();
        Screens.item(page(editor, 0), 1).performClick();
        // Two stickers are down, so the third undo finds nothing left; undo ends off and redo on.
        for (int i = 0; i < 3; i++) {
            editor.findViewById(R.id.last).performClick();
        }
        assertIcons(editor, R.drawable.last_none, R.drawable.next_normal);
        // A new sticker from position 2 goes down, and redo still brings back the last undone
        // sticker, emoji1, instead of the new sticker clearing the redo stack; both icons stay on
        // because the sticker from position 1 is still undone.
        Screens.item(page(editor, 0), 2).performClick();
        editor.findViewById(R.id.next).performClick();
        assertIcons(editor, R.drawable.last_normal, R.drawable.next_normal);

        editor.findViewById(R.id.toStickerPreview).performClick();
        StickerPreviewActivity preview = (StickerPreviewActivity) next();
        // The preview list follows the placing order: emoji3, then the redone emoji1.
        assertEquals(Arrays.asList(R.drawable.emoji3, R.drawable.emoji1),
                preview.getIntent().getBundleExtra("toStickerPreview").getIntegerArrayList("StickerResourceList"));
        assertEquals(1 + 2, ((PhotoEditorView) preview.findViewById(R.id.photoEditorView)).getChildCount());
    }

    /** Undo after the same sticker is put twice leaves each sticker in the preview where the editor had it. */
    @Test
    public void undoOfARepeatedStickerKeepsEachStickerInItsPlace() {
        StickerListActivity editor = editorFromStickerButton();
        PhotoEditorView editorPhoto = editor.findViewById(R.id.photoEditorView);
        // Sticker 0 goes down and is dragged 50 left, sticker 5 goes down and is dragged 50 right,
        // then sticker 0 is put again and undone.
        Screens.item(page(editor, 0), 0).performClick();
        drag(editor, editorPhoto.getChildAt(1), -50, 0);
        Screens.item(page(editor, 0), 5).performClick();
        drag(editor, editorPhoto.getChildAt(2), 50, 0);
        Screens.item(page(editor, 0), 0).performClick();
        editor.findViewById(R.id.last).performClick();
        editor.findViewById(R.id.toStickerPreview).performClick();

        StickerPreviewActivity preview = (StickerPreviewActivity) next();
        // Undo removed the newest copy of emoji1, not the first one, so the preview keeps the
        // dragged copy at -50 and emoji6 at 50.
        assertEquals(Arrays.asList(R.drawable.emoji1, R.drawable.emoji6),
                preview.getIntent().getBundleExtra("toStickerPreview").getIntegerArrayList("StickerResourceList"));
        PhotoEditorView photoView = preview.findViewById(R.id.photoEditorView);
        assertEquals(-50f, photoView.getChildAt(1).getTranslationX(), 0.01f);
        assertEquals(50f, photoView.getChildAt(2).getTranslationX(), 0.01f);
    }

    private StickerListActivity editorFromStickerButton() {
        MainActivity home = Screens.home();
        // Home position 0 holds the sticker button; tapping it starts the photo picker, and the
        // photo handed back opens the editor.
        Screens.item(home.findViewById(R.id.mainRecycler), 0).findViewById(R.id.sticker).performClick();
        return (StickerListActivity) pickPhoto(home);
    }

    /** Hands the photo back to the picker the screen opened, and returns the screen that follows. */
    private Activity pickPhoto(Activity screen) {
        // picker() takes the chooser intent off the started queue so the result answers that
        // request; next() then yields the screen the result opened.
        shadowOf(screen).receiveResult(picker(), Activity.RESULT_OK, new Intent().setData(photo));
        Screens.wait(0);
        return next();
    }

    /** The photo picker the last tap opened, or null when it opened none. */
    private static Intent picker() {
        Screens.closeAd();
        // getNextStartedActivity removes the intent it returns, so a second call for the same tap
        // yields null.
        Intent picker = shadowOf(app()).getNextStartedActivity();
        if (picker != null) {
            // Any started intent must be a chooser, so a tap that opens some other screen fails
            // here instead of passing as the picker.
            assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        }
        return picker;
    }

    private static RecyclerView page(Activity editor, int position) {
        Screens.wait(100);
        // Pages are read as the pager's children in order, after a 100 ms wait; position 0 is the
        // first page.
        return (RecyclerView) ((ViewPager) editor.findViewById(R.id.stickerViewPager)).getChildAt(position);
    }

    /** A finger down on the middle of the view, moved by (dx, dy) and lifted, through the window. */
    private static void drag(Activity activity, View view, float dx, float dy) {
        Screens.wait(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's middle in window coordinates; for a view at (100, 200) sized 80 by 60 this is
        // (140, 230).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // All events share the down time; the finger moves halfway, then the whole way, and lifts
        // there, e.g. dx 40 and dy -25 from (140, 230) pass (160, 217.5) and end at (180, 205).
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Screens.wait(0);
    }

    private static int centre(Bitmap bitmap) {
        // Integer halves pick the middle pixel, e.g. (37, 37) for a 75 by 75 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The pixel of the picture under the middle of a sticker where it was left. */
    private static int centreOf(Bitmap picture, View sticker) {
        // Left plus translation is where the sticker was drawn; left 100, translation 70 and width
        // 80 give x = 170 + 40 = 210.
        return picture.getPixel((int) (sticker.getLeft() + sticker.getTranslationX()) + sticker.getWidth() / 2,
                (int) (sticker.getTop() + sticker.getTranslationY()) + sticker.getHeight() / 2);
    }

    private static void assertIcons(Activity activity, int last, int next) {
        // Compares the resource each icon's drawable was created from, through Robolectric's
        // drawable shadow, because the icons switch between their none and normal drawables.
        assertEquals(last, shadowOf(((ImageView) activity.findViewById(R.id.last)).getDrawable()).getCreatedFromResId());
        assertEquals(next, shadowOf(((ImageView) activity.findViewById(R.id.next)).getDrawable()).getCreatedFromResId());
    }
}
