/*
 * Contract for a screen that lists client notes: it toggles progress, the empty state and a tab
 * tip, shows or clears clients, shows one client, a page count and messages.
 */
package app.coach.clientnotes;

import app.coach.notes.list.model.NoteItem;

import java.util.List;

public interface PerformanceDataView {

    void showClient(NoteItem clientForId);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showTabTip();

    void showClients(List<NoteItem> clients);

    void clearClients();

    void showPageCount(int requiredPages);

    void hideEmptyState();

    void showMessage(String message);
}
