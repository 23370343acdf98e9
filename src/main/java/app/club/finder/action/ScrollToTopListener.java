/*
 * Animation listener that, when its animation ends, scrolls the club list back to its first item
 * and sends the app bar's layout behaviour a synthetic fling. These are the same steps
 * applyCurrentState takes for state 1, but the state is left unchanged. The controller's
 * listLayout must contain both views, and the app bar's layout params must carry a
 * PrideRelListLayoutBehaviour, or the casts fail.
 */
package app.club.finder.action;

import android.animation.Animator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import android.animation.AnimatorListenerAdapter;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListLayoutBehaviour;
import velrato.android.virtuagym.pro.pft.R;

public class ScrollToTopListener extends AnimatorListenerAdapter {
    public final PrideRelAnimationController controller;

    public ScrollToTopListener(PrideRelAnimationController prideRelAnimationController) {
        this.controller = prideRelAnimationController;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppBarLayout appBarLayout = (AppBarLayout) this.controller.listLayout.findViewById(R.id.appbar);
        RecyclerView recyclerView = (RecyclerView) this.controller.listLayout.findViewById(R.id.club_calvoria_list);
        PrideRelListLayoutBehaviour appBarLayoutBehaviour = (PrideRelListLayoutBehaviour) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        recyclerView.scrollToPosition(0);
        // For an app bar 300 px high, the y velocity is -300 × 0.45 × 15 = -2025.
        appBarLayoutBehaviour.onNestedFling(this.controller.listLayout, appBarLayout, (View) null, 0.0f, ((float) (-appBarLayout.getHeight())) * 0.45f * PrideRelAnimationController.INITIAL_FLING_STRENGTH, false);
    }
}
