/*
 * Shows one club on a Google map. It clears the map, centres the camera on the club's coordinates
 * and adds a marker titled with the club name, with the address as its snippet. The map, view and
 * location fields are public and set from outside. While the map is null each step is skipped, so
 * calling showLocation before the map is ready draws nothing and raises no error.
 */
package app.club.detail.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public final class ClubMapPresenter {
    public ClubLocation location;
    public ClubMapView view;
    public GoogleMap googleMap;

    public interface ClubMapView {
        void hideLoading();

        void showMessage(String str);
    }

    public final void showLocation(ClubLocation clubLocation) {
        // Latitude is the pair's first value and longitude its second.
        LatLng latLng = new LatLng(clubLocation.latLngPair.getFirst().doubleValue(), clubLocation.latLngPair.getSecond().doubleValue());
        // Clear the map
        GoogleMap map1 = this.googleMap;
        if (map1 != null) {
            // Clearing first removes the marker from any earlier call, so repeated calls leave one
            // marker.
            map1.clear();
        }
        // Move the camera to the club
        GoogleMap map2 = this.googleMap;
        if (map2 != null) {
            // Remote failures of the map service are rethrown unchecked (by the map library).
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            map2.moveCamera(cameraUpdate);
        }
        // Place the club marker
        GoogleMap map3 = this.googleMap;
        if (map3 != null) {
            LatLng latLng2 = new LatLng(clubLocation.latLngPair.getFirst().doubleValue(), clubLocation.latLngPair.getSecond().doubleValue());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng2);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(2131230953));
            markerOptions.snippet(clubLocation.clubAddress);
            markerOptions.title(clubLocation.clubName);
            map3.addMarker(markerOptions);
        }
    }
}
