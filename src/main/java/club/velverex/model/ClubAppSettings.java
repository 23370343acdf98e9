/*
 * Bundles one club's id with its home-screen settings and navigation items, as assembled by
 * ClubAppSettingsMapper.mapJson.
 */
package club.velverex.model;

import club.velverex.home.CustomHomeScreenSettings;

import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

import java.util.List;

public class ClubAppSettings {

    public final long id;
    public final CustomHomeScreenSettings customHomeScreenSettings;
    /**
     * Holds the list passed in, which mapJson builds with any item it could not map left out.
     */
    public final List<NavigationItem> navigationItems;

    public ClubAppSettings(long id, CustomHomeScreenSettings customHomeScreenSettings, List<NavigationItem> navigationItems) {
        this.id = id;
        this.customHomeScreenSettings = customHomeScreenSettings;
        this.navigationItems = navigationItems;
    }
}
