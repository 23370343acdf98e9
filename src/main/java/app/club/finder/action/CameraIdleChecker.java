/*
 * Detects when the finder map's camera has settled by sampling its position every 200 ms through
 * the handler. A sample equal to the previous one sets the map state's camera idle flag and calls
 * the activity's onCameraIdle. Any change stores the new position and reposts the check.
 */
package app.club.finder.action;

import android.os.Handler;

import com.google.android.gms.maps.model.CameraPosition;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CameraIdleChecker implements Runnable {
    public final Handler handler;
    /**
     * Null until the first run, so the first run normally stores a position and schedules a second
     * sample.
     */
    public CameraPosition lastCameraPosition;
    public final PrideRelActivity.CameraHolder parentHolder;

    public CameraIdleChecker(PrideRelActivity.CameraHolder cameraHolder, Handler handler2) {
        this.parentHolder = cameraHolder;
        this.handler = handler2;
    }

    // Polls until the camera position stops changing
    @Override
    public void run() {
        if (Intrinsics.areEqual(PrideRelActivity.getMapWrapper(this.parentHolder.this$0).getCameraPosition(), this.lastCameraPosition)) {
            PrideRelActivity.MapState mapState = this.parentHolder.this$0.mapState;
            Intrinsics.checkNotNull(mapState);
            mapState.cameraIdle = true;
            this.parentHolder.this$0.onCameraIdle();
        } else {
            this.lastCameraPosition = PrideRelActivity.getMapWrapper(this.parentHolder.this$0).getCameraPosition();
            this.handler.postDelayed(this, 200L);
        }
    }
}
