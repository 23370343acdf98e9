package app.android.extension.community.core.sync;

import app.android.extension.community.core.group.CommunityGroupTable;
import app.android.extension.community.core.post.CommunityPostTable;

import rx.Single;
import rx.functions.Func2;

/**
 * Removes the stored community content: groups and posts.
 */
public class CommunityDataCleaner {
    public CommunityGroupTable groupTable;
    public CommunityPostTable postTable;

    /** Deletes the groups and the posts; the Single gives the number of rows deleted in all. */
    public Single<Integer> clean() {
        return Single.zip(groupTable.deleteAll(), postTable.deleteAll(), new Func2<Integer, Integer, Integer>() {
            @Override
            public Integer call(Integer groups, Integer posts) {
                return groups + posts;
            }
        });
    }
}
