package app.component.lifecycle;

/**
 * Empty marker interface with no members; LifecycleComponentImpl implements it.
 */
public interface LifecycleComponent {
}
