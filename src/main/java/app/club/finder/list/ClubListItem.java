/*
 * Builds the display model for one club from the API's ClubV1JsonModel. It copies the name, the
 * logo URLs and the street name, parses the light gradient hex into a colour, and wraps the
 * opening periods in ClubOpeningHours. The source model is kept in clubModel.
 */
package app.club.finder.list;

import android.graphics.Color;

import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;

import app.account.data.CursorUtils;
import velrato.android.common.domain.club.hours.ClubOpeningHours;

import java.util.ArrayList;

public class ClubListItem {

    public final String printLogoUrl;
    public final String logoUrl;
    public final String streetName;
    public ClubOpeningHours openingHours;
    public ClubV1JsonModel clubModel;

    public final String name;
    public int color;

    public ClubListItem(ClubV1JsonModel clubV1JsonModel) {
        ArrayList<ClubOpeningPeriodJsonModel> openingPeriodJsonModels = new ArrayList<>();
        int id = clubV1JsonModel.club_id;
        name = clubV1JsonModel.name;
        logoUrl = clubV1JsonModel.logo;
        try {
            // The hex value gets a '#' prefix for Color.parseColor. If parsing fails, the raw
            // value and the exception are logged and color stays 0, which is fully transparent.
            color = Color.parseColor("#" + clubV1JsonModel.gradient_light);
        } catch (Exception e) {
            CursorUtils.logBreadcrumb("Color : " + clubV1JsonModel.gradient_light);
            CursorUtils.logException(e);
        }
        printLogoUrl = clubV1JsonModel.print_logo;
        streetName = clubV1JsonModel.street_name;
        double latitude = Float.valueOf(clubV1JsonModel.gps_location.lat);
        double longitude = Float.valueOf(clubV1JsonModel.gps_location.lng);

        latitude = Math.max(-90.0D, Math.min(90.0D, latitude));

        openingHours = new ClubOpeningHours(clubV1JsonModel.opening_periods);
        clubModel = clubV1JsonModel;
    }
}
