/*
 * Builds a display model from a club service JSON object by copying its text as name and its icon
 * as iconUrl.
 */
package club.ixvito;

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;

public class ClubServiceModel {
    public final String iconUrl;
    public final String name;

    public ClubServiceModel(ClubServiceJsonModel clubServiceJsonModel) {
        String serviceId = clubServiceJsonModel.service_id;
        this.name = clubServiceJsonModel.text;
        this.iconUrl = clubServiceJsonModel.icon;
    }
}
