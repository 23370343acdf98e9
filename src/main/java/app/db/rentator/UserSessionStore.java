/*
 * Cursor query type that holds a RentaTorMapper in its public store field.
 */
package app.db.rentator;

import app.database.query.CursorQuery;
import app.social.stream.RentaTorMapper;

public class UserSessionStore extends CursorQuery {
    public RentaTorMapper store;
}
