/*
 * Plain holder with one public home screen settings mapper field, left unset by the constructor.
 */
package app.db.homescreen;

import club.velverex.home.CustomHomeScreenSettingsMapper;

public class ItemHolder {
    public CustomHomeScreenSettingsMapper item;

    public ItemHolder() {
    }

}
