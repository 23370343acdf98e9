package app.club.finder.action.cluster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.club.finder.map.MapItem;

/**
 * The items on the club finder's map (the clubs found), changed under the write lock of
 * algorithmLock and read under its read lock.
 */
public class MarkerCache {
    public final ReentrantReadWriteLock algorithmLock = new ReentrantReadWriteLock();
    public final Items algorithm = new Items();

    /** The map's items. */
    public static final class Items {
        private final List<MapItem> items = new ArrayList<>();

        public void addItems(Collection<? extends MapItem> added) {
            items.addAll(added);
        }

        public void clearItems() {
            items.clear();
        }

        public List<MapItem> getItems() {
            return new ArrayList<>(items);
        }
    }
}
