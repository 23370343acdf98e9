/*
 * Publishes each query change on the static IxreTixBus.queryRelay once the activity's presenter is
 * set. The presenter is only null-checked, not used to emit. If it is null, Intrinsics.m gets
 * "presenter" and a NullPointerException is thrown.
 */
package app.ixretix.view;

import app.social.search.bus.IxreTixBus;
import app.ixretix.results.IxreTixPresenter;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.presentation.screen.ixretix.view.IxreTixActivity;
import o1.v.c.Intrinsics;

public final class IxreTixQueryListener implements SearchBar.OnQueryTextChangedListener {

    public final IxreTixActivity activity;

    public IxreTixQueryListener(IxreTixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryTextChanged(String query) {
        IxreTixPresenter ixreTixPresenter = activity.presenter;
        if (ixreTixPresenter != null) {
            IxreTixBus.queryRelay.onNext(query);
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }
}
