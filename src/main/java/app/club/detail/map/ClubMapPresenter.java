package app.club.detail.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import p0.i.a.e.m.l.t0;
import p0.i.a.e.o.i.c;

/**
 * Shows a single club on the map; every map step is skipped while the map is null.
 */
public final class ClubMapPresenter {
    public ClubLocation location;
    public ClubMapView view;
    public p0.i.a.e.o.b googleMap;

    public interface ClubMapView {
        void hideLoading();

        void showMessage(String str);
    }

    public final void showLocation(ClubLocation clubLocation) {
        // Pair first is the latitude and second the longitude.
        LatLng latLng = new LatLng(clubLocation.latLngPair.getFirst().doubleValue(), clubLocation.latLngPair.getSecond().doubleValue());
        // Clear the map
        p0.i.a.e.o.b map1 = this.googleMap;
        if (map1 != null) {
            try {
                // Clearing first removes markers from a previously shown location before the new
                // one is placed.
                map1.a_5.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Move the camera to the club
        p0.i.a.e.o.b map2 = this.googleMap;
        if (map2 != null) {
            p0.i.a.e.i.b cameraUpdate;
            try {
                // Remote failures of the map service are rethrown unchecked.
                cameraUpdate = t0.a2().n2(latLng);
                t2.a.v(cameraUpdate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                map2.a_5.s2(cameraUpdate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Place the club marker
        p0.i.a.e.o.b map3 = this.googleMap;
        if (map3 != null) {
            LatLng latLng2 = new LatLng(clubLocation.latLngPair.getFirst().doubleValue(), clubLocation.latLngPair.getSecond().doubleValue());
            c markerOptions = new c();
            markerOptions.n1(latLng2);
            // Title and snippet of the marker are the club name and address.
            markerOptions.j = t0.K(2131230953);
            markerOptions.i = clubLocation.clubAddress;
            markerOptions.h = clubLocation.clubName;
            map3.a(markerOptions);
        }
    }
}
