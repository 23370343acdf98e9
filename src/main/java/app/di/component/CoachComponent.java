/*
 * Empty interface that declares no members beyond ComponentHolder.
 */
package app.di.component;

import app.di.component2.ComponentHolder;

public interface CoachComponent extends ComponentHolder {
}
