/*
 * Empty interface that declares no members beyond ScopeMarker.
 */
package app.di.component;

import app.di.component2.ScopeMarker;

public interface CoachHandlers extends ScopeMarker {
}
