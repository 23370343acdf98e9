/*
 * Subclass of LifecycleScopeHolder that adds no state or behavior.
 */
package g.a.a.a.a.a.a.a.notes;

import app.base3.LifecycleScopeHolder;

public final class ContentBase extends LifecycleScopeHolder {
    public ContentBase() {
    }
}
