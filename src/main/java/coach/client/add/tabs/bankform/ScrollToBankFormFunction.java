/*
 * A no-argument callback that, when invoked, posts a ScrollToBankFormRunnable on the fragment's
 * scroll view with a 100 ms delay and returns Unit.
 */
package coach.client.add.tabs.bankform;

import android.widget.ScrollView;

import app.res.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToBankFormFunction extends Lambda<Unit> implements Function0<Unit> {
    public final ClientAdvancedInfoFragment fragment;

    @Override
    public Unit invoke() {
        ClientAdvancedInfoFragment fragment = this.fragment;
        ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(ViewIds.scrollview);
        scrollView.postDelayed(new ScrollToBankFormRunnable(fragment), 100L);
        return Unit.INSTANCE;
    }

    public ScrollToBankFormFunction(ClientAdvancedInfoFragment fragment) {
        // Arity 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
