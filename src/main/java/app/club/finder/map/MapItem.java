package app.club.finder.map;

import com.google.android.gms.maps.model.LatLng;

/** An item that stands on the club finder's map at its position (a club: ClubMarker). */
public interface MapItem {
    LatLng getPosition();
}
