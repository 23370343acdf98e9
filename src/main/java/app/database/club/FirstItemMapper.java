package app.database.club;

import app.club.mapper.Club;

import rx.functions.Func1;

import java.util.List;

/**
 * Returns the first item of a list, or null if the list is empty.
 */
public class FirstItemMapper implements Func1<List<Club>, Club> {
    /**
     * The query argument is not used.
     */
    public FirstItemMapper(ClubQuery clubQuery) {}

    @Override
    public Club call(List<Club> clubs) {
        // An empty list maps to null, so subscribers must handle a missing club.
        return clubs.isEmpty() ? null : clubs.get(0);
    }
}
