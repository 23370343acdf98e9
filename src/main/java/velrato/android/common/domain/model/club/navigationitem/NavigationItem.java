/*
 * Holds one club navigation entry as a mutable record, plus a visibility enum whose integer ids
 * map back to constants. The constructor copies each argument into the public field of the same
 * name, and fromInt turns a stored integer back into a Visibility.
 */
package velrato.android.common.domain.model.club.navigationitem;

import lombok.SneakyThrows;

public class NavigationItem {
    public long rowId;
    public long clubId;
    public boolean enabled;
    public String title;
    public int sortOrder;
    public String iconName;
    public String url;
    public Visibility visibility;
    public String identifier;
    public String type;
    public boolean pinned;

    public NavigationItem(long rowId, long clubId, boolean enabled, String title, int sortOrder,
                          String iconName, String url, Visibility visibility, String identifier,
                          String type, boolean pinned) {
        this.rowId = rowId;
        this.clubId = clubId;
        this.enabled = enabled;
        this.title = title;
        this.sortOrder = sortOrder;
        this.iconName = iconName;
        this.url = url;
        this.visibility = visibility;
        this.identifier = identifier;
        this.type = type;
        this.pinned = pinned;
    }

    /**
     * The ids 0, 1 and 2 are what fromInt compares against, so changing an id changes which stored
     * integer maps to which constant.
     */
    public enum Visibility {
        EVERYONE(0),
        PRO_MEMBERS(1),
        NON_PRO_MEMBERS(2);

        public int mId;

        Visibility(int id) {
            mId = id;
        }

        public int getId() {
            return mId;
        }

        /**
         * SneakyThrows lets the checked UnknownNavigationItemVisibility escape without a throws
         * clause, so callers receive it without declaring or catching it.
         */
        @SneakyThrows
        public static Visibility fromInt(int id) {
            if (id == EVERYONE.getId()) {
                return EVERYONE;
            } else if (id == PRO_MEMBERS.getId()) {
                return PRO_MEMBERS;
            } else if (id == NON_PRO_MEMBERS.getId()) {
                return NON_PRO_MEMBERS;
            }

            // Any id outside 0 to 2, such as 3 or -1, reaches here; for 3 the message reads
            // "Navigation item unknown visibility : 3".
            throw new UnknownNavigationItemVisibility(id);
        }

        public static class UnknownNavigationItemVisibility extends Exception {
            public UnknownNavigationItemVisibility(int id) {
                super("Navigation item unknown visibility : " + id);
            }
        }
    }
}
