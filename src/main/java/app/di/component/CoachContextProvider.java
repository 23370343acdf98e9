/*
 * Empty interface that declares no members beyond AppGraph.
 */
package app.di.component;

import app.di.component2.AppGraph;

public interface CoachContextProvider extends AppGraph {
}
