/*
 * Immutable value for one credit history row: the change, the resulting balance, the note, the
 * editor name, the time and a flag for unlimited credit, all set once by the constructor.
 */
package credit.history.model;

import app.units.Timestamp;

/**
 * Data class to hold a single item/row of credit history.
 */
public final class CreditHistoryItem {

    public final boolean unlimited;
    public final String note;
    public final int change;
    public final int balance;
    public final String editorName;
    public final Timestamp timestamp;

    public CreditHistoryItem(final boolean unlimited, final int change, final int balance, final String note, final String editorName, final Timestamp timestamp) {
        super();
        this.unlimited = unlimited;
        this.change = change;
        this.balance = balance;
        this.note = note;
        this.editorName = editorName;
        this.timestamp = timestamp;
    }
}
