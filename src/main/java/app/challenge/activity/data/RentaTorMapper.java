/*
 * Maps a list of activity feed items to a list of stream items for an Rx map step, wrapping each
 * feed item in a StreamItem of its own.
 */
package app.challenge.activity.data;

import rx.functions.Func1;

import app.social.stream.ActivityFeedItem;
import app.stream.item.StreamItem;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

public final class RentaTorMapper<T, R> implements Func1<List<ActivityFeedItem>, List<StreamItem>> {

    /**
     * Holds no state, so one shared instance serves every map call, such as the one in
     * SocialUpdatesPresenter.
     */
    public static final RentaTorMapper INSTANCE = new RentaTorMapper();

    /**
     * Output keeps the input order and size, one StreamItem per feed item; an empty input gives an
     * empty new list.
     */
    @Override
    public List<StreamItem> call(List<ActivityFeedItem> socialUpdates) {
        Intrinsics.d(socialUpdates, "it");
        ArrayList<StreamItem> list = new ArrayList<>();
        for (ActivityFeedItem rentaTor : socialUpdates) {
            Intrinsics.d(rentaTor, "rentaTor");
            list.add(new StreamItem(rentaTor));
        }
        return list;
    }
}
