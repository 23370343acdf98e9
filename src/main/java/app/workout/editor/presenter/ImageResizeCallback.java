/*
 * Receives a captured photo and shrinks it while it holds more than 10,000,000 bytes. It then
 * places it in the workout image list as the selected image and hands that list to the view.
 * Capture errors are ignored. The image list is the one EditorInitializer built, which ends with
 * an empty item, and a new photo goes just before that item.
 */
package app.workout.editor.presenter;

import android.graphics.Bitmap;
import app.account.data.CursorUtils;
import g.a.b.a.f.capture.PhotoCapture;
import app.workout.editor.adapter.WorkoutEditorView;
import app.workout.editor.days.ImageSelectionManager;
import app.workout.editor.days.WorkoutEditorImageItem;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ImageResizeCallback implements PhotoCapture.PhotoCaptureListener {
    public final WorkoutEditorPresenter presenter;

    public ImageResizeCallback(WorkoutEditorPresenter workoutEditorPresenter) {
        this.presenter = workoutEditorPresenter;
    }

    @Override // g.a.b.a.f.capture.PhotoCapture.PhotoCaptureListener
    public void onCaptureError() {
    }

    @Override // g.a.b.a.f.capture.PhotoCapture.PhotoCaptureListener
    public void onImageReady(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        if (workoutEditorPresenter.bitmapResizer != null) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Bitmap bitmap2 = bitmap;
            // Shrinks the longest side by 10% per step until the bitmap is small enough
            for (int i = 2048; bitmap2.getByteCount() > 10000000; i = (int) (i * 0.9f)) {
                CursorUtils.logBreadcrumb("Resize to " + i);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // Each pass scales the original bitmap, not the previous result, so the target
                // size i alone decides the output. The short side is i divided by the aspect
                // ratio: a 4000 by 3000 photo at i = 2048 has ratio 1.333, giving width 2048 and
                // height 1536. A bitmap already within the limit is used unscaled.
                int i2 = (int) (((float) i) / (((float) Math.max(height, width)) / ((float) Math.min(height, width))));
                int newWidth = height >= width ? i2 : i;
                int newHeight = height >= width ? i : i2;
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "Bitmap.createScaledBitma\u2026wWidth, newHeight, false)");
                bitmap2 = createScaledBitmap;
            }
            ImageSelectionManager workoutImagesInteractor = workoutEditorPresenter.workoutImagesInteractor;
            if (workoutImagesInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutImagesInteractor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(bitmap2, "newBitmap");
            // Looks for the first item that already holds a local bitmap, so a newer photo
            // replaces it in place instead of adding another item.
            Iterator<WorkoutEditorImageItem> it = workoutImagesInteractor.images.iterator();
            WorkoutEditorImageItem workoutEditorImageItem;
            while (true) {
                if (!it.hasNext()) {
                    workoutEditorImageItem = null;
                    break;
                }
                workoutEditorImageItem = it.next();
                if (workoutEditorImageItem.localThumbnail != null) {
                    break;
                }
            }
            if (workoutEditorImageItem != null) {
                workoutEditorImageItem.localThumbnail = bitmap2;
                // The reused item is marked selected directly, while a new item is selected
                // through selectImage.
                workoutEditorImageItem.selected = true;
            } else {
                WorkoutEditorImageItem workoutEditorImageItem2 = new WorkoutEditorImageItem(workoutImagesInteractor.selectedPosition, null, bitmap2, false);
                workoutImagesInteractor.selectedPosition++;
                // Inserting at size()-1 puts the photo before the trailing empty item. On an empty
                // list the index is -1 and add throws IndexOutOfBoundsException.
                workoutImagesInteractor.images.add(workoutImagesInteractor.images.size() - 1, workoutEditorImageItem2);
                workoutImagesInteractor.selectImage(workoutEditorImageItem2);
            }
            WorkoutEditorView workoutEditorView = this.presenter.view;
            if (workoutEditorView != null) {
                ImageSelectionManager workoutImagesInteractor2 = this.presenter.workoutImagesInteractor;
                if (workoutImagesInteractor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutImagesInteractor");
                    throw null;
                }
                // The view is passed the list itself here, not a copy as in EditorInitializer.
                workoutEditorView.setWorkoutImages(workoutImagesInteractor2.images);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bitmapResizer");
            throw null;
        }
    }
}
