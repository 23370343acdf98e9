/*
 * Click handler for the share action on the training summary. At click time it looks up the
 * activity's presenter and keeps only the presenter's options that are selected. It joins the
 * selected options' technical names into one content id and sends it with a share-click analytics
 * event. Only after tracking does it ask the presenter's view to share the summary.
 */
package app.alvador.options;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.training.summary.view.AlvaDorActivity;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.training.options.ValueOption;
import app.training.summary.coroutines.TechnicalNameMapper;
import app.training.summary.coroutines.AlvaDorPresenter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports the selected summary options to analytics and then shares the summary.
 */
public final class ShareClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AlvaDorActivity activity;

    @Override
    public Unit invoke(View view) {
        AlvaDorPresenter presenter = activity.getPresenter();
        Iterable<? extends ValueOption> options = presenter.options;
        ArrayList<ValueOption> selectedOptions = new ArrayList<>();
        for (ValueOption option : options) {
            if (option.selected) {
                selectedOptions.add(option);
            }
        }
        // Each selected option is turned into text by TechnicalNameMapper and joined with commas,
        // with no prefix or postfix; the limit of -1 means the list is never cut short, so the
        // "..." marker is never used.
        String joined = CollectionsKt.joinToString(selectedOptions, ",", "", "", -1, "...", TechnicalNameMapper.INSTANCE);
        // An empty join, which happens when no option is selected, is reported as "none" so the
        // parameter is never blank.
        String contentId = joined.length() == 0 ? "none" : joined;
        EventParameters parameters = new EventParameters();
        parameters.put(AnalyticsParameter.CONTENT_ID, contentId);
        AnalyticsTracker tracker = presenter.analyticsTracker;
        tracker.trackActionWithParameters(AnalyticsEvent.ACTION_TRAINING_SHARE_CLICK, parameters);
        AlvaDorPresenter.SummaryView summaryView = presenter.view;
        summaryView.shareSummary();
        return Unit.INSTANCE;
    }

    public ShareClickAction(AlvaDorActivity activity) {
        super(1);
        this.activity = activity;
    }
}
