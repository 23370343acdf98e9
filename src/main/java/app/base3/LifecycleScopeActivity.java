/*
 * Abstract subtype of LifecycleScopeHolder that adds no members.
 */
package app.base3;

public abstract class LifecycleScopeActivity extends LifecycleScopeHolder {
}
