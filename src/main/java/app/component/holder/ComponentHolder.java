package app.component.holder;

import activity.db.ActivityRepository;

/**
 * Holds one repository reference in a public mutable field; nothing here sets it.
 */
public final class ComponentHolder {
    public ActivityRepository pageComponent;
}
