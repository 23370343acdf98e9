/*
 * Two creator choices with fixed ids; CreatorFilterChangedAction compares selected option ids
 * against CREATED_BY_ME's.
 */
package app.workout.browser.main.presenter;

public enum CreatorFilter {
    ALL(1),
    CREATED_BY_ME(2);
    
    public final long id;

    private CreatorFilter(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}
