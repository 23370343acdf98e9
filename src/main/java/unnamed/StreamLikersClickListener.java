/*
 * Click listener for a StreamItemViewHolder that works through the holder's LikersPresenter. Codes
 * 0 and 1 both call openStreamProfile on the presenter. Code 2 opens the likers screen for the
 * presenter's stream item. It reads the item's rentaTor, takes its group id and builds a
 * StreamItemLikersActivity Intent, which it starts with a push-in-from-right transition. Any other
 * code throws a NullPointerException.
 */
package unnamed;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.social.stream.ActivityFeedItem;
import app.intent.PageTransition;
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity;
import app.feed.likes.presenter.LikersPresenter;
import app.feed.likes.view.StreamItemViewHolder;
import app.stream.item.StreamItem;
import kotlin.jvm.internal.Intrinsics;

public final class StreamLikersClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public StreamLikersClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Codes 0 and 1 fail both outer tests and drop straight to the final openStreamProfile
        // call. Only code 2 enters the likers branch.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    LikersPresenter presenter = ((StreamItemViewHolder) this.owner).getPresenter();
                    // The navigator and then streamItem are checked. If either is unset, the click
                    // throws UninitializedPropertyAccessException naming it, and nothing opens.
                    Navigator activityNavigator = presenter.navigator;
                    if (activityNavigator != null) {
                        StreamItem streamItem = presenter.streamItem;
                        if (streamItem != null) {
                            ActivityFeedItem rentaTor = streamItem.rentaTor;
                            // rentaTor must be non-null; checkNotNullParameter throws before any
                            // Intent is built.
                            Intrinsics.checkNotNullParameter(rentaTor, "rentaTor");
                            // The group id is sent as the remoteId in both Intent variants.
                            int remoteId = rentaTor.getGroupId();
                            Intent likersIntent;
                            // isSticky picks the Intent factory: sticky items use
                            // createMessageIntent and the others use createRentaTorIntent.
                            if (rentaTor.isSticky()) {
                                // The navigator's activity is the Intent context. If it is unset,
                                // the click throws UninitializedPropertyAccessException before the
                                // factory runs.
                                Activity activity = activityNavigator.activity;
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                likersIntent = StreamItemLikersActivity.createMessageIntent(activity, remoteId);
                                Intrinsics.checkNotNullExpressionValue(likersIntent, "StreamItemLikersActivity\u2026ntent(activity, remoteId)");
                            } else {
                                Activity activity = activityNavigator.activity;
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                likersIntent = StreamItemLikersActivity.createRentaTorIntent(activity, remoteId);
                                Intrinsics.checkNotNullExpressionValue(likersIntent, "StreamItemLikersActivity\u2026ntent(activity, remoteId)");
                            }
                            // Whichever Intent was built, it starts with the PUSH_IN_FROM_RIGHT
                            // transition.
                            activityNavigator.startActivityAnimated(likersIntent, PageTransition.PUSH_IN_FROM_RIGHT);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // Codes other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
        }
        ((StreamItemViewHolder) this.owner).getPresenter().openStreamProfile();
    }
}
