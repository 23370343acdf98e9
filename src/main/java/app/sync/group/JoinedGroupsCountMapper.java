/*
 * Maps a downloaded list of joined groups to an Integer by running ReplaceJoinedGroupsContinuation
 * with the downloader and the list, blocking the calling thread until it finishes.
 * JoinedGroupsDownloader places this mapper between the fetch and SaveClubIdAction.
 */
package app.sync.group;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.functions.Func1;

import java.util.List;

import o1.v.c.Intrinsics;

public final class JoinedGroupsCountMapper<T, R> implements Func1 {
    public final JoinedGroupsDownloader downloader;

    public JoinedGroupsCountMapper(JoinedGroupsDownloader joinedGroupsDownloader) {
        this.downloader = joinedGroupsDownloader;
    }

    // Runs the replacement coroutine blocking and returns its result as an int.
    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        JoinedGroupsDownloader joinedGroupsDownloader = this.downloader;
        Intrinsics.d(list, "it");
        if (joinedGroupsDownloader != null) {
            // The coroutine result is read as a Number and narrowed with intValue, so a Long 3
            // becomes Integer 3.
            return Integer.valueOf(((Number) CoroutineHelpers.runBlocking(null, (scope, continuation) -> new ReplaceJoinedGroupsContinuation(joinedGroupsDownloader, list).run((kotlin.coroutines.Continuation) continuation), 1, null)).intValue());
        }
        throw null;
    }
}
