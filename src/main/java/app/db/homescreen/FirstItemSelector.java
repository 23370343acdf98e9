/*
 * Picks the first home screen settings entry from a list, or null when the list is empty; the
 * holder passed to the constructor is not stored.
 */
package app.db.homescreen;

import rx.functions.Func1;

import club.velverex.home.CustomHomeScreenSettings;

import java.util.List;

public class FirstItemSelector implements Func1<List<CustomHomeScreenSettings>, CustomHomeScreenSettings> {

    public FirstItemSelector(ItemHolder holder) {
    }

    @Override
    public CustomHomeScreenSettings call(List<CustomHomeScreenSettings> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
