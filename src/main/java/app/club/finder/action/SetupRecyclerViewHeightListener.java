package app.club.finder.action;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

/**
 * After the list has moved down from list state, sizes the club list to the part of the list
 * layout still on screen.
 */
public class SetupRecyclerViewHeightListener extends AnimatorListenerAdapter {
    public final PrideRelAnimationController controller;

    public SetupRecyclerViewHeightListener(PrideRelAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        RecyclerView recyclerView = controller.listLayout.findViewById(R.id.club_calvoria_list);
        View parent = (View) controller.listLayout.getParent();
        recyclerView.getLayoutParams().height = Math.max(0, parent.getHeight() - controller.listLayout.getTop());
        recyclerView.requestLayout();
    }
}
