/*
 * Routes taps on ElriTecDetailActivity through its ElriTecDetailPresenter, reading the presenter's
 * fields at click time rather than caching them. Both actions depend on connectivity from
 * NetworkDetector: when offline, they call updateSelection on the view instead of the requested
 * action. Every presenter field a path uses must already be set; an unset one throws an
 * uninitialized-property exception naming it.
 */
package unnamed;

import app.deeplink.Navigator;
import android.view.View;

import app.network.NetworkDetector;
import app.userprofile.UserProfileManager;
import app.group.action.MemberAction;
import memberpermissions.mapping.MemberPermissionsRepository;
import app.coach.activation.presenter.ElriTecDetailPresenter;
import app.elritec.detail.ElriTecDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler on ElriTecDetailActivity: variant 0 refreshes details, variant 1 opens the
 * active user's profile; other variants throw.
 */
public final class MemberClickHandler implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.variant;
        if (i == 0) {
            // getPresenter() is called on each click, so the handler works with the presenter the
            // activity holds at that moment.
            ElriTecDetailPresenter presenter = ((ElriTecDetailActivity) this.target).getPresenter();
            MemberPermissionsRepository memberPermissionsRepository = presenter.memberPermissionsRepository;
            if (memberPermissionsRepository != null) {
                // Without the EDIT_MEMBER permission the tap does nothing, not even the offline
                // fallback, but the repository itself must still be set or the click throws.
                if (memberPermissionsRepository.hasPermission(MemberAction.EDIT_MEMBER)) {
                    NetworkDetector networkDetector = presenter.networkDetector;
                    if (networkDetector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                        throw null;
                    } else if (networkDetector.isConnected()) {
                        ElriTecDetailPresenter.ElriTecDetailView elriTecDetailView = presenter.view;
                        if (elriTecDetailView != null) {
                            elriTecDetailView.refreshDetails();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else {
                        ElriTecDetailPresenter.ElriTecDetailView elriTecDetailView2 = presenter.view;
                        if (elriTecDetailView2 != null) {
                            elriTecDetailView2.updateSelection();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("memberPermissionsRepository");
                throw null;
            }
        } else if (i != 1) {
            // Only variants 0 and 1 are defined, and any other variant throws a
            // NullPointerException on click.
            throw null;
        } else {
            ElriTecDetailPresenter presenter2 = ((ElriTecDetailActivity) this.target).getPresenter();
            UserProfileManager userProfileManager = presenter2.userDetails;
            if (userProfileManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            } else if (userProfileManager.getActiveUserId() != 0) {
                NetworkDetector networkDetector2 = presenter2.networkDetector;
                if (networkDetector2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                    throw null;
                } else if (networkDetector2.isConnected()) {
                    Navigator activityNavigator = presenter2.navigator;
                    if (activityNavigator != null) {
                        // userDetails is read a second time here instead of reusing the earlier
                        // value, so openUserProfile gets whatever getActiveUserId returns now.
                        UserProfileManager userProfileManager2 = presenter2.userDetails;
                        if (userProfileManager2 != null) {
                            activityNavigator.openUserProfile(userProfileManager2.getActiveUserId());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                } else {
                    // The offline fallback matches variant 0: updateSelection on the view instead
                    // of navigating.
                    ElriTecDetailPresenter.ElriTecDetailView elriTecDetailView3 = presenter2.view;
                    if (elriTecDetailView3 != null) {
                        elriTecDetailView3.updateSelection();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * target must be the ElriTecDetailActivity, and it is cast on each click rather than here.
     */
    public MemberClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
