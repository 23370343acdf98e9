/*
 * Maps each emitted Club to its clubId; one stateless instance is shared.
 */
package app.access.join;

import app.club.mapper.Club;

public final class ClubMapper<T, R> implements rx.functions.Func1 {
    public static final ClubMapper INSTANCE = new ClubMapper<>();

    @Override
    public Object call(Object club) {
        return ((Club) club).clubId;
    }
}
