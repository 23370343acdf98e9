/*
 * Opens the explore search screen when the search entry is clicked. invoke passes the clicked view
 * to Intrinsics.e, then reads the fragment's presenter, that presenter's navigator and the
 * navigator's activity in turn. If any of the three is null, Intrinsics.m gets that field's name
 * and a NullPointerException is thrown, so nothing is launched. The intent is built against the
 * navigator's own activity and started through navigator.launch.
 */
package app.explore.home;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.community.groups.home.GroupsHomePresenter;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExploreSearchClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeExploreFragment view;

    public ExploreSearchClickAction(HomeExploreFragment view) {
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        GroupsHomePresenter groupsHomePresenter = this.view.presenter;
        if (groupsHomePresenter != null) {
            Navigator navigator = groupsHomePresenter.navigator;
            if (navigator == null) {
                Intrinsics.m("navigator");
                throw null;
            }
            Activity activity = navigator.activity;
            if (activity == null) {
                Intrinsics.m("activity");
                throw null;
            }
            navigator.launch(new Intent(activity, ExploreSearchActivity.class));
            return Unit.INSTANCE;
        }
        Intrinsics.m("presenter");
        throw null;
    }
}
