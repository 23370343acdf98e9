/*
 * Rx action that opens the group members screen for the presenter's current group, using a
 * push-in-from-right transition. The item argument is not read; the group comes from the
 * presenter, and the navigator comes from the presenter's groupInteractor field. Nothing happens
 * while the presenter has no group data.
 */
package app.group.detail.presenter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;

import app.group.cache.GroupModel;
import app.group.detail.model.GroupMembersItem;
import app.intent.PageTransition;

import rx.functions.Action1;

import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity;

import o1.v.c.Intrinsics;

public final class OpenMembersAction<T> implements Action1<GroupMembersItem> {

    public final GroupDetailPresenter presenter;

    public OpenMembersAction(GroupDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(GroupMembersItem item) {
        GroupModel group = this.presenter.getGroupData();
        if (group != null) {
            Navigator navigator = this.presenter.groupInteractor;
            // A missing navigator, or a navigator without an activity, ends in an exception rather
            // than a silent no-op.
            if (navigator == null) {
                Intrinsics.m("navigator");
                throw null;
            }

            Intrinsics.e(group, "group");
            Activity activity = navigator.activity;
            if (activity != null) {
                // The intent is built from the navigator's own activity, so the navigator must
                // already hold one.
                Intent intent = GroupMembersActivity.createIntent(activity, group);
                Intrinsics.d(intent, "intent");
                navigator.startActivityAnimated(intent, PageTransition.PUSH_IN_FROM_RIGHT);
            } else {
                Intrinsics.m("activity");
                throw null;
            }
        }
    }
}
