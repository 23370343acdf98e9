/*
 * Holds one static PublishSubject of group list items; subscribers receive only items emitted
 * after they subscribe.
 */
package app.groups.data;

import app.core.util.SingleRunner;
import app.group.overview.model.GroupListItem;
import rx.subjects.PublishSubject;

public class GroupsCache extends SingleRunner {
    public static final PublishSubject<GroupListItem> groupsSubject = PublishSubject.create();
}
