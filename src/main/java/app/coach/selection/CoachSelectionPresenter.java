/*
 * Holds the coach signup selections, a client-count range, a set of coaching features and a yes/no
 * confirmation, and tells its view whether Next may be pressed. Listeners change these fields and
 * then call updateViewState, which needs view set or ends in throw null.
 */
package app.coach.selection;

import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;

import app.base3.LifecycleScopeHolder;
import app.coach.feature.ClientCountRange;
import app.coach.feature.CoachingFeature;
import app.coach.register.model.TriggerSubjects;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.Collections;
import o1.v.c.Intrinsics;

public final class CoachSelectionPresenter extends LifecycleScopeHolder {
    public TriggerSubjects registerNewCoachBus;
    /**
     * Maps each range button to the range it stands for; it starts as an empty map until filled.
     */
    public Map<SelectableOutlinedImageButton, ? extends ClientCountRange> buttonSelections = Collections.emptyMap();
    /**
     * Null until either confirm or decline is picked; TRUE and FALSE both count as answered.
     */
    public Boolean confirmed;
    /**
     * Insertion-ordered and free of duplicates, so picking one feature twice counts once.
     */
    public final Set<CoachingFeature> selectedFeatures = new LinkedHashSet();
    public ClientCountRange selectedRange;
    public CoachSelectionView view;

    public interface CoachSelectionView {
        void disableNext();

        void enableNext();

        List<SelectableOutlinedImageButton> getButtons();

        ClientCountRange getClientRange();

        Set<CoachingFeature> getSelectedFeatures();

        Boolean getConfirmed();

        void setConfirmed(boolean z);
    }

    // Next is only enabled once a range, at least one feature and a confirmation are chosen
    public final void updateViewState() {
        boolean z = false;
        // isEmpty() ^ true is true when at least one feature is chosen. Example: a range, one
        // feature and confirmed FALSE give enableNext; lacking any one of the three gives
        // disableNext.
        if (!(this.selectedRange == null || !(this.selectedFeatures.isEmpty() ^ true) || this.confirmed == null)) {
            z = true;
        }
        if (z) {
            CoachSelectionView coachSelectionView = this.view;
            if (coachSelectionView != null) {
                coachSelectionView.enableNext();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            CoachSelectionView coachSelectionView2 = this.view;
            if (coachSelectionView2 != null) {
                coachSelectionView2.disableNext();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }
}
