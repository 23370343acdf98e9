/*
 * Map item for one club. It keeps the JSON model, the club id and a LatLng built from the model's
 * GPS latitude and longitude. Both coordinates pass through float before LatLng stores them as
 * doubles, so they keep only float precision.
 */
package club.calvoria.marker;

import com.google.android.gms.maps.model.LatLng;

import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;

import app.club.finder.map.MapItem;

public class ClubMarker implements MapItem {
    public ClubV1JsonModel club;
    public final int clubId;
    public final LatLng position;

    public ClubMarker(ClubV1JsonModel clubV1JsonModel) {
        this.clubId = clubV1JsonModel.club_id;
        this.position = new LatLng(Float.valueOf(clubV1JsonModel.gps_location.lat).floatValue(), Float.valueOf(clubV1JsonModel.gps_location.lng).floatValue());
        this.club = clubV1JsonModel;
    }

    public LatLng getPosition() {
        return this.position;
    }
}
