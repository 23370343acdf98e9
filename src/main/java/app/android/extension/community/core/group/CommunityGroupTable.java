package app.android.extension.community.core.group;

import app.velnoro.VelnoroDeleteAll;

import rx.Single;

/**
 * The stored community groups (the velnoro table).
 */
public class CommunityGroupTable {

    /** Deletes every stored group; the Single gives the number of rows deleted. */
    public Single<Integer> deleteAll() {
        return new VelnoroDeleteAll().asSingle();
    }
}
