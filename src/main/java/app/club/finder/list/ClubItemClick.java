/*
 * Event object carrying the club list item that was tapped.
 */
package app.club.finder.list;

public class ClubItemClick {

    public ClubListItem club;

    public ClubItemClick(ClubListItem club) {
        this.club = club;
    }
}
