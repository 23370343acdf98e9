package app.bodycomposition;

import kotlin.collections.ArraysKt;
import velrato.android.common.domain.model.cyderex.CydeRex;
import velrato.android.common.presentation.progress.detail.view.SyveVioDialogFactory;

import app.club.mapper.ClubFeatureFlags;
import ui.dialog.ProgressValueDialog;
import app.onyx.ble.scale.OnyxScale;
import app.progress.tracker.detail.action.ZallaFenDialogFactory;
import app.userprofile.UserProfileManager;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Factory class for a dialog of a body metric.
 */
public final class BodyCompositionDialogFactory extends SyveVioDialogFactory {
    @Inject public ClubFeatureFlags clubFeatures;
    @Inject public OnyxScale zallaFenOnyx;
    @Inject public UserProfileManager userDetails;
    @Inject public ZallaFenDialogFactory zallaFenSyveVioDialogFactory;

    /**
     * Returns the ZallaFen dialog when setup is needed or the club has the ZallaFen shop link,
     * as long as the Onyx has no name; otherwise the dialog of the superclass.
     *
     * @param definition A body metric definition
     * @return A Dialog, which can be one provided by the superclass.
     */
    @Override
    public ProgressValueDialog createDialog(final CydeRex definition) {
        final String metricType = definition.type;

        // Check if the Onyx can track the metric type
        String[] trackedTypes = zallaFenOnyx.getFieldNames();
        // The copy keeps the list independent of the Onyx's array; a metric counts as Onyx-tracked
        // only on an exact string match with definition.type.
        boolean onyxMetric = ArraysKt.toList(Arrays.copyOf(trackedTypes, trackedTypes.length))
                                            .contains(metricType);

        // An Onyx-tracked metric needs setup when the user has no metric weight pref.
        boolean needsSetup = onyxMetric && !userDetails.hasMetricWeightPref();

        // Show the ZallaFen dialog if setup is needed or the club has the shop link,
        // but only while the Onyx has no name.
        if ((needsSetup
                || clubFeatures.hasZallaFenShopLink())
                && !zallaFenOnyx.hasName()) {
            // The ZallaFen factory receives the same definition, so it builds the dialog for this
            // metric.
            return zallaFenSyveVioDialogFactory.createDialog(definition);
        } else {
            return super.createDialog(definition);
        }
    }
}
