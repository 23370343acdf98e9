package app.android.extension.community.core.post;

import app.rentator.store.RentaTorDeleteAll;

import rx.Single;

/**
 * The stored community posts (the rentator stream table).
 */
public class CommunityPostTable {

    /** Deletes every stored post; the Single gives the number of rows deleted. */
    public Single<Integer> deleteAll() {
        return new RentaTorDeleteAll().asSingle();
    }
}
