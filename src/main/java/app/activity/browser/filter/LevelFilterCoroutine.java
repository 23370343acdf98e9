/*
 * Runs the coroutine body started when the level filter is tapped. On the first run it turns every
 * TrainingLevel into an unselected BottomSheetFilterOptionItem, using the level id and its
 * resolved title, and caches the list on the presenter. It then passes the cached list to the view
 * and records an analytics tap. create makes a fresh instance bound to the given scope, and invoke
 * runs that instance's invokeSuspend at once. The body has no suspension point, so it completes
 * within that single call.
 */
package app.activity.browser.filter;

import app.activity.browser.view.ActivityBrowserView;
import app.analytics.AnalyticsEvent;
import app.common.di.ResourceResolver;
import app.filter.options.BottomSheetFilterOptionItem;
import app.training.level.TrainingLevel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called if the level filter is clicked: builds the level options once and shows them.
 */
@DebugMetadata(
        c = "velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter$onLevelFilterClicked$1",
        f = "ActivityBrowserPresenter.kt",
        l = {},
        m = "invokeSuspend")
public final class LevelFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public LevelFilterCoroutine(
            ActivityBrowserPresenter presenter,
            Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion
        // continuation.
        super(2, continuation);
        this.presenter = presenter;
    }

    public CoroutineScope scope;

    public final ActivityBrowserPresenter presenter;

    @Override
    public final  Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LevelFilterCoroutine  coroutine = new LevelFilterCoroutine(this.presenter,  completion);
         // The value passed to create is the CoroutineScope; the new instance keeps it so the body
         // runs bound to that scope.
         coroutine.scope = (CoroutineScope) value;
        return  (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LevelFilterCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        CoroutineSingletons
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the presenter or the view is touched.
        ResultKt.throwOnFailure(result);
        ActivityBrowserPresenter presenter = this.presenter;
        // The options are built only while the presenter's cache is null. Later taps reuse the
        // same list, so titles stay as they were resolved on the first tap.
        if (presenter.levelOptions == null) {
            TrainingLevel[] valueArray = TrainingLevel.values();
            // Capacity equals the number of levels because each level adds exactly one option.
            List validOptions = new ArrayList(((Object[]) (valueArray)).length);
            int index =0;

            TrainingLevel level;
            for(int count = ((Object[]) (valueArray)).length; index < count; index++) {
                level = valueArray[index];
                long levelId = level.getId();
                ResourceResolver resourceRetriever = this.presenter.trackingInteractor;
                // The resolver is a late-initialised presenter field. Tapping before it is
                // injected throws UninitializedPropertyAccessException.
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                }
                String title = resourceRetriever.getString(level.getTitleResId());
                // Every option starts unselected, whatever the current filter state is.
                validOptions.add(new BottomSheetFilterOptionItem(levelId, (title), false));
            }

            presenter.levelOptions = (List)validOptions;
        }

        ActivityBrowserView  view = (ActivityBrowserView)this.presenter.getView();
        List options = this.presenter.levelOptions;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("levelOptions");
        }

        view.showLevelOptions(options);
        // The event is tagged "level" and sent only after the options have been handed to the
        // view.
        this.presenter.trackFilterAnalytics("level", AnalyticsEvent.ACTION_FILTER_TAP);
        return Unit.INSTANCE;
    }

}
