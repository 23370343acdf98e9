/*
 * Waits for the finder map camera to stop moving, sampling its position every 200 ms, and then
 * brings up the selection footer. Once two samples match and the shared state is not 4, it runs a
 * 400 ms animation. That animation lowers the floating button container by the second footer's
 * measured height, slides the first footer down and the second footer up, and carries a state
 * change listener for state 4. In either case the map state's camera idle flag is then set.
 */
package app.club.finder.action;

import android.animation.AnimatorSet;
import android.os.Handler;

import com.google.android.gms.maps.model.CameraPosition;

import app.common.util.CommonUtilsKt;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrideRelCameraRunnable implements Runnable {
    public final PrideRelAnimationController animatorHandler;
    public final Handler handler;
    public final PrideRelActivity.MapHolder holder;
    public CameraPosition lastCameraPosition;

    public PrideRelCameraRunnable(PrideRelActivity.MapHolder mapHolder, PrideRelAnimationController prideRelAnimationController, Handler handler2) {
        this.holder = mapHolder;
        this.animatorHandler = prideRelAnimationController;
        this.handler = handler2;
    }

    // Once the camera has stopped moving, shows the selection footer unless it is already shown
    @Override
    public void run() {
        if (Intrinsics.areEqual(PrideRelActivity.getMapWrapper(this.holder.this$0).getCameraPosition(), this.lastCameraPosition)) {
            PrideRelState instance = PrideRelState.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "PrideRelStateHandler.getInstance()");
            // State 4 is the state this animation leads to, so a repeat run while already in it
            // skips the animation instead of replaying it.
            if (instance.state != 4) {
                PrideRelAnimationController prideRelAnimationController = this.animatorHandler;
                if (prideRelAnimationController == null) {
                    throw null;
                }
                AnimatorSet animatorSet = CommonUtilsKt.createDurationAnimatorSet(400L);
                // The height is read now, so the second footer must already have been laid out; an
                // unmeasured footer gives 0 and the container does not move.
                int measuredHeight = prideRelAnimationController.secondFooter.getMeasuredHeight();
                animatorSet.playTogether(prideRelAnimationController.fabContainer.animateHideBy(measuredHeight), prideRelAnimationController.footer.getSlideDownAnimator(), prideRelAnimationController.secondFooter.getSlideUpAnimator());
                animatorSet.addListener(prideRelAnimationController.new StateChangeListener(4));
                animatorSet.start();
            }
            PrideRelActivity.MapState mapState = this.holder.this$0.mapState;
            Intrinsics.checkNotNull(mapState);
            mapState.cameraIdle = true;
        } else {
            this.lastCameraPosition = PrideRelActivity.getMapWrapper(this.holder.this$0).getCameraPosition();
            this.handler.postDelayed(this, 200L);
        }
    }
}
