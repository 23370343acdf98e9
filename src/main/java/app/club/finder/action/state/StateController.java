package app.club.finder.action.state;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;

/**
 * The club finder's saved state: the map's camera over the area whose clubs the list shows. When
 * the map has been moved away from it (shouldRestore), restore() brings the camera back there;
 * resetState() makes the map's current camera the saved one.
 */
public final class StateController {
    private final PrideRelActivity activity;
    private CameraPosition savedCamera;
    public boolean shouldRestore;

    public StateController(PrideRelActivity activity) {
        this.activity = activity;
    }

    public void restore() {
        if (savedCamera != null && activity.googleMap != null && !savedCamera.equals(activity.googleMap.getCameraPosition())) {
            activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(savedCamera));
        }
        shouldRestore = false;
    }

    public void resetState() {
        savedCamera = activity.googleMap != null ? activity.googleMap.getCameraPosition() : null;
        shouldRestore = false;
    }

    /** The camera came to rest: a map moved away from the saved area is to be restored. */
    public void onCameraMoved(CameraPosition camera) {
        shouldRestore = savedCamera != null && !savedCamera.equals(camera);
    }
}
