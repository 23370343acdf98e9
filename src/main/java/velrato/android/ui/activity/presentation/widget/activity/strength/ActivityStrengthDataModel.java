package velrato.android.ui.activity.presentation.widget.activity.strength;

/** The strength data presenter's model (ActivityStrengthDataView gives it one). */
public final class ActivityStrengthDataModel {
}
