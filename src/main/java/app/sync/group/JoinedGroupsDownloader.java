/*
 * Downloads the groups joined in the current user's club. On subscription it reads the club id
 * from the requester's user details and fetches groups with a JoinedGroupsRequest for that id.
 * JoinedGroupsCountMapper then runs its replacement coroutine over the list and turns it into a
 * count, which goes to SaveClubIdAction tagged GROUPS. Errors go to SyncErrorHandler on the same
 * subscriber.
 */
package app.sync.group;

import rx.Single;
import rx.SingleSubscriber;

import app.member.note.model.NoteTable;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.userprofile.UserProfileManager;
import g.a.d.d.c.group.request.JoinedGroupsRequest;
import g.a.d.d.c.group.search.GroupSearchInteractor;

import o1.v.c.Intrinsics;

public final class JoinedGroupsDownloader implements Single.OnSubscribe {
    public NoteTable groupsDao;
    public GroupSearchInteractor requester;

    @Override
    public void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        Intrinsics.e(subscriber, "singleSubscriber");
        SaveClubIdAction saveClubIdAction = new SaveClubIdAction(subscriber, "joined groups downloaded", SyncType.GROUPS);
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
        GroupSearchInteractor groupSearchInteractor = this.requester;
        if (groupSearchInteractor != null) {
            UserProfileManager userProfileManager = groupSearchInteractor.userDetails;
            if (userProfileManager != null) {
                // The club id is read on each subscription, so a change of club shows up in the
                // next request.
                long clubId = userProfileManager.getClubId();
                groupSearchInteractor.fetchGroups(new JoinedGroupsRequest(clubId)).map(new JoinedGroupsCountMapper<>(this)).subscribe(saveClubIdAction, syncErrorHandler);
                return;
            }
            Intrinsics.m("userDetails");
            throw null;
        }
        Intrinsics.m("requester");
        throw null;
    }
}
