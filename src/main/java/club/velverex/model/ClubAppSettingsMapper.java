/*
 * Converts club app settings JSON into ClubAppSettings, one result per input model. For each club
 * it builds CustomHomeScreenSettings straight from the JSON fields, then turns every navigation
 * item into a NavigationItem tagged with the club id, dropping any item that throws. Both mapper
 * fields must be assigned before mapping, or mapJson throws NullPointerException.
 */
package club.velverex.model;

import club.velverex.home.CustomHomeScreenSettings;
import club.velverex.home.CustomHomeScreenSettingsMapper;
import club.draberex.ClubBase;

import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;
import velrato.android.common.domain.api.clubsettings.jsonmodel.CustomHomeScreenSettingsJsonModel;
import velrato.android.common.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.List;

public class ClubAppSettingsMapper extends MapperBase implements MapperBase.ListMapper<ClubAppSettingsJsonModel, ClubAppSettings> {

    public ClubBase navigationItemMapper;
    public CustomHomeScreenSettingsMapper customHomeScreenSettingsMapper;

    @Override
    public List<ClubAppSettings> mapList(List<ClubAppSettingsJsonModel> jsonModelList) {
        ArrayList<ClubAppSettings> clubAppSettings = new ArrayList<>();
        for (ClubAppSettingsJsonModel json : jsonModelList) {
            clubAppSettings.add(mapJson(json));
        }
        return clubAppSettings;
    }

    @Override
    public ClubAppSettings mapJson(ClubAppSettingsJsonModel json) {
        long clubId = json.clubId;
        CustomHomeScreenSettingsJsonModel homeScreenJson = json.customHomeScreenSettings;
        // both mappers must be set before mapping
        if (customHomeScreenSettingsMapper == null) {
            throw new NullPointerException();
        }
        CustomHomeScreenSettings customHomeScreenSettings = new CustomHomeScreenSettings(
                clubId,
                homeScreenJson.backgroundColor,
                homeScreenJson.itemsPerRow,
                homeScreenJson.horizontalTextAlignment,
                homeScreenJson.textShadowEnabled,
                homeScreenJson.homescreenItemsShape,
                homeScreenJson.headerBackgroundType,
                homeScreenJson.useBackgroundImage,
                homeScreenJson.backgroundImage,
                homeScreenJson.backgroundOverlayColor,
                homeScreenJson.backgroundOverlayOpacity,
                homeScreenJson.homescreenTileBorderColor);

        List<NavigationItemJsonModel> navigationItemJsonModels = json.navigationItems;
        // Checked only after the home-screen settings are built; a missing mapper still aborts the
        // whole club.
        if (navigationItemMapper == null) {
            throw new NullPointerException();
        }
        ArrayList<NavigationItem> navigationItem = new ArrayList<>();
        // A null item list yields an empty navigation list rather than failing.
        for (int index = 0; navigationItemJsonModels != null && index < navigationItemJsonModels.size(); index++) {
            // Any exception inside, such as a null element as well as an unknown proOnly value, is
            // printed and only that item is skipped; the loop goes on with the next index.
            try {
                NavigationItemJsonModel itemJson = navigationItemJsonModels.get(index);
                NavigationItem.Visibility visibility = NavigationItem.Visibility.fromInt(itemJson.proOnly);
                // Only a deleted value of exactly 1 marks the item deleted; 0 or any other number
                // gives false.
                navigationItem.add(new NavigationItem(
                        itemJson.navigationItemId,
                        clubId,
                        itemJson.homeScreenVisible,
                        itemJson.homeScreenLabel,
                        itemJson.homeScreenOrder,
                        itemJson.homeScreenPictureAndroid,
                        itemJson.androidLink,
                        visibility,
                        itemJson.itemBackgroundColor,
                        itemJson.webLinkAuthenticationMethod,
                        itemJson.deleted == 1));
            } catch (Exception e) {
                // items with an unknown visibility are skipped
                e.printStackTrace();
            }
        }

        // Example: three item models where the second throws give a list of the first and third,
        // in order.
        return new ClubAppSettings(clubId, customHomeScreenSettings, navigationItem);
    }
}
