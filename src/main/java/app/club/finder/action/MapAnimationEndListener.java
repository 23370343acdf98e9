/*
 * When a finder UI animation ends, moves the map camera to a given position at the activity's
 * fixed zoom, with no tilt or bearing, and then reports when the camera has come to rest. The map
 * state's camera idle flag is cleared before the move. It is set again, after onCameraIdle, once
 * two position samples taken 200 ms apart match; the first sample is taken 500 ms after the move
 * starts. The geocode search action attaches this listener so the map follows the found address
 * once the panel animation finishes.
 */
package app.club.finder.action;

import android.animation.Animator;
import android.os.Handler;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import android.animation.AnimatorListenerAdapter;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.CameraUpdateFactory;

public final class MapAnimationEndListener extends AnimatorListenerAdapter {
    public final PrideRelActivity activity;
    public final LatLng latLng;

    public MapAnimationEndListener(PrideRelActivity prideRelActivity, LatLng latLng2) {
        this.activity = prideRelActivity;
        this.latLng = latLng2;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        PrideRelActivity.MapState mapState = this.activity.mapState;
        Intrinsics.checkNotNull(mapState);
        // Marked busy first, so code checking cameraIdle treats the map as moving during the
        // animated camera move.
        mapState.cameraIdle = false;
        LatLng latLng2 = this.latLng;
        if (PrideRelActivity.companion == null) {
            throw null;
        }
        float zoomLevel = PrideRelActivity.ZOOM_LEVEL;
        CameraPosition cameraPosition = new CameraPosition(latLng2, zoomLevel, 0.0f, 0.0f);
        PrideRelActivity.getMapWrapper(this.activity).animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        final Handler handler = new Handler();
        // Polls until the camera has settled on the new position
        handler.postDelayed(new Runnable() {
            public CameraPosition lastCameraPosition;

            @Override
            public void run() {
                if (Intrinsics.areEqual(PrideRelActivity.getMapWrapper(MapAnimationEndListener.this.activity).getCameraPosition(), this.lastCameraPosition)) {
                    MapAnimationEndListener.this.activity.onCameraIdle();
                    PrideRelActivity.MapState mapState = MapAnimationEndListener.this.activity.mapState;
                    Intrinsics.checkNotNull(mapState);
                    mapState.cameraIdle = true;
                } else {
                    this.lastCameraPosition = PrideRelActivity.getMapWrapper(MapAnimationEndListener.this.activity).getCameraPosition();
                    handler.postDelayed(this, 200L);
                }
            }
        }, 500L);
    }
}
