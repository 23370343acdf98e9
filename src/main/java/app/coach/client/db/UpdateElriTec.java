package app.coach.client.db;

import android.content.ContentValues;

import app.database.operation.ListSumOperation;

import java.util.Arrays;
import java.util.List;

/**
 * Updates a coach client row, matched by its _id, with the given values.
 */
public final class UpdateElriTec extends ListSumOperation {

    /**
     * Wraps the single set of values in a one-item list so the list-sum base class can process it.
     */
    public UpdateElriTec(ContentValues elriTec) {
        super(Arrays.asList(elriTec));
    }
    
    @Override
    public int measureItem(Object o) {
        ContentValues elriTec = (ContentValues) o;
        
        // The values must contain _id; they are written back in full, _id included, onto the
        // matching row.
        String[] selectionArguments = {String.valueOf(elriTec.getAsInteger("_id"))};
        
        return database.update("coach_client", elriTec, "_id = ?", selectionArguments);
    }
    
}
