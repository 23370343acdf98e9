/*
 * Adds pinch zoom to the multi-pointer handler. Each event goes first to a ScaleGestureDetector,
 * then to drag handling. The listener forwards finite scale factors, with the focus point, to
 * target cast to PhotoViewAttacher. isScaling reports whether a pinch is in progress.
 */
package e3.a.a.a.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import widget.zoom.PhotoViewAttacher;

@TargetApi(8)
public class ScaleGestureHandler extends MultiPointerTouchHandler {
    public final ScaleGestureDetector mScaleDetector;
    
    public ScaleGestureHandler(Context context) {
        super(context);
        
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {            
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }
            
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // NaN or infinite factors are not passed on; returning false leaves the detector's
                // previous span in place for the next step.
                if (Float.isNaN(scale) || Float.isInfinite(scale))
                    return false;
                ((PhotoViewAttacher) target).onScale(scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
            
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        
        mScaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    @Override
    public boolean isScaling() {
        return mScaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The scale detector sees each event before drag handling; an IllegalArgumentException
            // from either is discarded.
            mScaleDetector.onTouchEvent(ev);
            super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }
}
