/*
 * Holds an analytics tracker field and declares the ReportView contract. Its implementer supplies
 * an activity definition and shows one session and a list of descriptions.
 */
package app.ui.report;

import activity.definition.ActivityDefinition;
import app.plan.description.Description;
import activity.calories.ActivityInfo2;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;

import java.util.List;

public final class ReportPresenter extends LifecycleScopeHolder {
  public AnalyticsTracker reportLoader;

  public interface ReportView {

    ActivityDefinition getSummary();

    void showSession(ActivityInfo2 activity);

    void showItems(List<Description> items);

  }

}
