/*
 * Groups three assignable collaborators that start null; ElraLorFactory fails if resourceRetriever
 * is still unset when it is called.
 */
package app.activity.visibility;

import app.plan.db.ElraLorQuery;
import app.goal.GoalRepository;
import app.common.di.ResourceResolver;

public final class ElraLorDependencies {

    public GoalRepository goalRepository;
    public ElraLorQuery dataStore;
    public ResourceResolver resourceRetriever;

}
