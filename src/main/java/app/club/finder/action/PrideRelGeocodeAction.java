/*
 * Applies a search dialog result on the club finder. It replaces the selected service filters,
 * wipes the map's markers, clustering items and club lists, resets the map, and then looks up the
 * search text with the platform Geocoder. When an address is found, it picks an animation for the
 * current finder state that leads to state 7 and attaches a MapAnimationEndListener, so the camera
 * moves to the address when the animation ends. When nothing is found, the list scrolls to the top
 * in state 1 and the footer is shown in state 4, and onCameraIdle is called.
 */
package app.club.finder.action;

import android.animation.AnimatorSet;
import android.location.Address;
import android.location.Geocoder;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.club.finder.action.cluster.MarkerCache;
import app.priderel.search.PrideRelSearchDialog.SearchDialogResult;
import app.common.util.CommonUtilsKt;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import velrato.android.virtuagym.pro.pft.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class PrideRelGeocodeAction<T> implements Action1 {
    public final PrideRelActivity activity;

    public PrideRelGeocodeAction(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public void call(Object obj) {
        SearchDialogResult searchDialogResult = (SearchDialogResult) obj;
        PrideRelActivity prideRelActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(searchDialogResult, "it");
        // The filter set is replaced, not merged, so services from an earlier search are dropped.
        prideRelActivity.selectedServices.clear();
        prideRelActivity.selectedServices.addAll(searchDialogResult.getSelectedServiceKeys());
        // A non-null clearMapThread field leads to cancelling the running call on a separate
        // thread; the runnable sets the field back to null.
        if (prideRelActivity.clearMapThread != null) {
            new Thread(new ClearMapAnimationRunnable(prideRelActivity)).start();
        }
        GoogleMap googleMap = prideRelActivity.googleMap;
        if (googleMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
            throw null;
        }
        googleMap.clear();
        MarkerCache markerCache = prideRelActivity.mapState;
        Intrinsics.checkNotNull(markerCache);
        // The clustering algorithm's items are cleared under the write lock, so no reader sees
        // them half cleared, and the finally block frees the lock even when clearItems throws.
        markerCache.algorithmLock.writeLock().lock();
        try {
            markerCache.algorithm.clearItems();
        } finally {
            markerCache.algorithmLock.writeLock().unlock();
        }
        prideRelActivity.clubMarkers.clear();
        prideRelActivity.clubItems.clear();
        prideRelActivity.resetMap();
        String searchValue = searchDialogResult.getSearchValue();
        Geocoder geocoder = new Geocoder(prideRelActivity);
        ArrayList arrayList = new ArrayList();
        try {
            // At most one match is requested. This Geocoder call runs synchronously, so it blocks
            // the thread that delivers the result. An IOException is printed and then treated the
            // same as no match.
            List<Address> foundAddresses = geocoder.getFromLocationName(searchValue, 1);
            if (foundAddresses != null) {
                arrayList.addAll(foundAddresses);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!arrayList.isEmpty()) {
            Object obj2 = arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue(obj2, "addresses[0]");
            Address address = (Address) obj2;
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            PrideRelAnimationController animatorHandler = PrideRelAnimationController.getInstance();
            PrideRelState stateHandler = PrideRelState.getInstance();
            Intrinsics.checkNotNullExpressionValue(stateHandler, "PrideRelStateHandler.getInstance()");
            int state = stateHandler.state;
            AnimatorSet animatorSet;
            // Animate from the current state to the search state, then move the map to the found address
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            return;
                        }
                        if (animatorHandler == null) {
                            throw null;
                        }
                        animatorSet = CommonUtilsKt.createDurationAnimatorSet(400L);
                        animatorSet.playTogether(animatorHandler.fabContainer.getToOriginal(), animatorHandler.secondFooter.getSlideDownAnimator());
                        animatorSet.addListener(animatorHandler.new StateChangeListener(7));
                        Intrinsics.checkNotNullExpressionValue(animatorSet, "animatorHandler.onSelectionSearch()");
                    } else {
                        if (animatorHandler == null) {
                            throw null;
                        }
                        animatorSet = CommonUtilsKt.createDurationAnimatorSet(10L);
                        animatorSet.addListener(animatorHandler.new StateChangeListener(7));
                        Intrinsics.checkNotNullExpressionValue(animatorSet, "animatorHandler.onMapSearch()");
                    }
                } else {
                    if (animatorHandler == null) {
                        throw null;
                    }
                    animatorSet = CommonUtilsKt.createDurationAnimatorSet(400L);
                    animatorSet.play(animatorHandler.listLayout.getToBottomAnimator());
                    animatorSet.addListener(animatorHandler.new StateChangeListener(7));
                    Intrinsics.checkNotNullExpressionValue(animatorSet, "animatorHandler.onSplitStateSearch()");
                }
            } else {
                if (animatorHandler == null) {
                    throw null;
                }
                animatorSet = CommonUtilsKt.createDurationAnimatorSet(400L);
                animatorSet.play(animatorHandler.listLayout.getToBottomAnimator());
                animatorSet.addListener(new SetupRecyclerViewHeightListener(animatorHandler));
                animatorSet.addListener(animatorHandler.new StateChangeListener(7));
                Intrinsics.checkNotNullExpressionValue(animatorSet, "animatorHandler.onListStateSearch()");
            }
            // Added after the state listeners, so when the animation ends it runs after them.
            animatorSet.addListener(new MapAnimationEndListener(prideRelActivity, latLng));
            animatorSet.start();
        } else {
            PrideRelState stateHandler = PrideRelState.getInstance();
            Intrinsics.checkNotNullExpressionValue(stateHandler, "PrideRelStateHandler.getInstance()");
            int state = stateHandler.state;
            // In a state other than 1 or 4, only onCameraIdle runs.
            if (state != 1) {
                if (state == 4) {
                    PrideRelAnimationController.getInstance().showFooter();
                }
            } else {
                ((RecyclerView) prideRelActivity.findViewById(R.id.club_calvoria_list)).scrollToPosition(0);
            }
            prideRelActivity.onCameraIdle();
        }
    }
}
