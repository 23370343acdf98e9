/*
 * Click handler that expands the header's group description by animating its maxLines property up
 * to 500 over 800 ms, then hides the more label. Views are looked up through the holder's itemView
 * at click time, so the handler acts on whatever row the holder is bound to then.
 */
package app.group.detail.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import app.res.ViewIds;
import app.core.view.ViewUtils;
import app.group.detail.view.GroupHeaderDelegate.GroupHeaderViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandDescriptionAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final GroupHeaderViewHolder holder;

    public ExpandDescriptionAction(GroupHeaderViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.e(it, "it");
        View itemView = this.holder.itemView;
        Intrinsics.d(itemView, "itemView");
        // With a single target value, ObjectAnimator starts from the current getMaxLines value and
        // calls setMaxLines on each frame until it reaches 500.
        ObjectAnimator animator = ObjectAnimator.ofInt((TextView) itemView.findViewById(ViewIds.group_description), "maxLines", new int[]{500});
        animator.setDuration(800L);
        animator.start();
        itemView = this.holder.itemView;
        Intrinsics.d(itemView, "itemView");
        BrandAwareTextView moreView = (BrandAwareTextView) itemView.findViewById(ViewIds.group_description_more);
        Intrinsics.d(moreView, "itemView.group_description_more");
        // The label is hidden right away, without waiting for the animation to end.
        ViewUtils.hide(moreView);
        return Unit.INSTANCE;
    }
}
