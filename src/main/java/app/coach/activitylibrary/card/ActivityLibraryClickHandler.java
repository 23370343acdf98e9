/*
 * Click callback for the activity library card. It builds a FlowConfig stamped with the current
 * time and an empty list, then asks the presenter's navigator to open the activity browser with
 * it. A null presenter raises a NullPointerException, and an unassigned navigator raises an
 * uninitialized-property exception.
 */
package app.coach.activitylibrary.card;

import app.deeplink.Navigator;
import android.view.View;
import app.coach.activitylibrary.presenter.ActivityLibraryCardPresenter;
import app.units.Timestamp;
import activity.editable.FlowConfig;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityLibraryClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ActivityLibraryCard card;

    public ActivityLibraryClickHandler(ActivityLibraryCard activityLibraryCard) {
        super(1);
        this.card = activityLibraryCard;
    }

    @Override // o1.v.b.l
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ActivityLibraryCardPresenter presenter = this.card.getPresenter();
        if (presenter != null) {
            // A fresh timestamp is taken on each click, so the config always carries the click
            // time.
            Timestamp d = Timestamp.Companion.now();
            Intrinsics.checkNotNullParameter(d, "timestamp");
            FlowConfig flowConfig = new FlowConfig(false, 0, true, true, false, true, true, d, java.util.Collections.emptyList());
            Navigator activityNavigator = presenter.navigator;
            if (activityNavigator != null) {
                // The mask 2 makes Kotlin's default-argument helper use the second parameter's
                // default in place of the null passed here.
                Navigator.openActivityBrowser$default(activityNavigator, flowConfig, null, 2);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        throw null;
    }
}
