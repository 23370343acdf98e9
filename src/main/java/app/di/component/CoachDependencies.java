/*
 * Empty interface that declares no members beyond Injectable.
 */
package app.di.component;

import app.di.component2.Injectable;

public interface CoachDependencies extends Injectable {
}
