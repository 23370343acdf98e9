package velrato.android.common.presentation.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * View that draws a set of graphics on top of its content.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards graphics and firstGraphic, which may be changed off the UI thread while onDraw reads
     * them.
     */
    public final Object lock = new Object();
    public int previewWidth;
    public int previewHeight;
    public Set<T> graphics = new HashSet<>();
    public T firstGraphic;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
            firstGraphic = null;
        }
        // Called outside the lock; postInvalidate is usable from any thread, unlike invalidate.
        postInvalidate();
    }

    public T getFirstGraphic() {
        synchronized (lock) {
            return firstGraphic;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            int saveCount = canvas.save();
            // Scaling only applies once a preview size is known; a zero width or height skips it.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                float widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
                float heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
                canvas.scale(widthScaleFactor, heightScaleFactor);
            }
            // The set is a HashSet, so graphics are drawn in no fixed order.
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Base class for a graphics object rendered within the graphic overlay. Subclass this and
     * implement {@link Graphic#draw(Canvas)} to define the graphics element.
     */
    public abstract static class Graphic {
        /**
         * Draw the graphic on the supplied canvas.
         *
         * @param canvas drawing canvas
         */
        public abstract void draw(Canvas canvas);
    }
}
