package com.bramerel.pip.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramerel.pip.R;
import com.bramerel.pip.callback.OnPhotoEditorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts stickers over the photo of a PhotoEditorView, lets a finger drag them, and keeps them on an
 * undo and a redo stack. Built through {@link Builder}.
 */
public class PhotoEditor {
    private Context context;
    private PhotoEditorView parentView;
    /**
     * The stickers on the photo, oldest first, and the ones undone, the last undone at the end.
     */
    private List<View> addedViews;
    private List<View> redoViews;
    private OnPhotoEditorListener mOnPhotoEditorListener;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        addedViews = new ArrayList<>();
        redoViews = new ArrayList<>();
    }

    /**
     * May be set after stickers were added; changes made before are not reported.
     */
    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
        this.mOnPhotoEditorListener = onPhotoEditorListener;
    }

    /**
     * Puts the bitmap in the middle of the photo, framed by the helper box, which the other
     * stickers lose. A drag moves the view's translation, which is where the sticker is recorded
     * to be. The redo stack is kept, so a later redo brings an undone sticker back on top.
     */
    public void addImage(Bitmap desiredImage) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(desiredImage);
        clearHelperBox();
        imageView.setBackgroundResource(R.drawable.sticker_helper_box);
        // The padding keeps the box off the sticker; it stays when the box is cleared, so the
        // sticker does not move.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setOnTouchListener(new MoveTouchListener());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(imageView, params);
        addedViews.add(imageView);
        if (mOnPhotoEditorListener != null) {
            mOnPhotoEditorListener.onAddViewListener(ViewType.IMAGE, addedViews.size());
        }
    }

    /**
     * The added views in the order they were added; a redone view counts as added last.
     */
    public List<View> getAddedViews() {
        return addedViews;
    }

    public boolean isAddedEmpty() {
        return addedViews.isEmpty();
    }

    public boolean isRedoEmpty() {
        return redoViews.isEmpty();
    }

    /**
     * Takes the last added sticker off the photo onto the redo stack. Does nothing when none is
     * left.
     */
    public void undo() {
        if (!addedViews.isEmpty()) {
            View removeView = addedViews.remove(addedViews.size() - 1);
            parentView.removeView(removeView);
            redoViews.add(removeView);
            if (mOnPhotoEditorListener != null) {
                mOnPhotoEditorListener.onRemoveViewListener(ViewType.IMAGE, addedViews.size());
            }
        }
    }

    /**
     * Puts the last undone sticker back where it was, with its layout and translation. Does
     * nothing when nothing was undone.
     */
    public void redo() {
        if (!redoViews.isEmpty()) {
            View redoView = redoViews.remove(redoViews.size() - 1);
            parentView.addView(redoView);
            addedViews.add(redoView);
            if (mOnPhotoEditorListener != null) {
                mOnPhotoEditorListener.onAddViewListener(ViewType.IMAGE, addedViews.size());
            }
        }
    }

    /**
     * Hides the helper box of every sticker on the photo, e.g. before the photo is saved.
     */
    public void clearHelperBox() {
        for (View view : addedViews) {
            view.setBackground(null);
        }
    }

    /**
     * Moves a sticker with the finger. Raw screen coordinates are used, because the view's own
     * coordinates shift as it moves.
     */
    private class MoveTouchListener implements View.OnTouchListener {
        private float downRawX, downRawY;
        private float startTranslationX, startTranslationY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    // Only the sticker under the finger shows its box.
                    clearHelperBox();
                    view.setBackgroundResource(R.drawable.sticker_helper_box);
                    if (mOnPhotoEditorListener != null) {
                        mOnPhotoEditorListener.onStartViewChangeListener(ViewType.IMAGE);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    view.setTranslationX(startTranslationX + event.getRawX() - downRawX);
                    view.setTranslationY(startTranslationY + event.getRawY() - downRawY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mOnPhotoEditorListener != null) {
                        mOnPhotoEditorListener.onStopViewChangeListener(ViewType.IMAGE);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public static class Builder {
        private Context context;
        private PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        /**
         * Pinching scales text; this editor adds only images, so the flag changes nothing.
         */
        public Builder setPinchTextScalable(boolean textPinchZoomable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
