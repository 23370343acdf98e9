/*
 * Turns the confirm tap into the screen's result. If the shared selection holds anything, each
 * selected client becomes a ClampedMeasure of its gym id, its weight and the user's weight unit,
 * and the list goes to returnSelectedClients. Otherwise the view is asked to show that a selection
 * is required.
 */
package app.ui.coachselect.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.elritec.mapper.Member;
import app.measure.quantity.ClampedMeasure;
import app.ui.coachselect.ElriTecSelectPresenter;
import app.ui.coachselect.ElriTecSelectPresenter.ElriTecSelectView;
import app.userprofile.UserProfileManager;
import app.coach.client.ElriTecState;
import kotlin.collections.CollectionsKt;
import velrato.coach.client.plan.selection.SelectedItems;
import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {
    public final ElriTecSelectActivity activity;

    public DoneClickListener(ElriTecSelectActivity elriTecSelectActivity) {
        this.activity = elriTecSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ElriTecSelectPresenter presenter = this.activity.getPresenter();
        SelectedItems interactor = presenter.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
            throw null;
        }
        // hasSelection decides the branch, not the number of clients that have gym ids.
        if (interactor.hasSelection()) {
            SelectedItems selectedItems = presenter.interactor;
            if (selectedItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
                throw null;
            }
            // Works on a copy of the selection, in its iteration order.
            List selected = CollectionsKt.toMutableList(selectedItems.selectedItems);
            ArrayList arrayList = new ArrayList();
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                Member member = ((ElriTecState) it.next()).elriTec;
                ClampedMeasure clampedMeasure = null;
                // Clients without a gym id are skipped, so the result can be shorter than the
                // selection: three selected with one lacking a gym id gives two measures.
                Number number = member.gymId;
                if (number != null) {
                    float weight = member.weight;
                    UserProfileManager userProfileManager = presenter.userDetails;
                    // userDetails is read only when a client has a gym id; if none do, an unset
                    // userDetails does not throw and an empty list is returned.
                    if (userProfileManager != null) {
                        // longValue drops any fractional part of the gym id.
                        clampedMeasure = new ClampedMeasure(number.longValue(), weight, userProfileManager.getWeightUnit());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                        throw null;
                    }
                }
                if (clampedMeasure != null) {
                    arrayList.add(clampedMeasure);
                }
            }
            ElriTecSelectView clientSelectView = presenter.view;
            if (clientSelectView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            clientSelectView.returnSelectedClients(arrayList);
        } else {
            ElriTecSelectView clientSelectView = presenter.view;
            if (clientSelectView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            clientSelectView.showSelectionRequired();
        }
    }
}
