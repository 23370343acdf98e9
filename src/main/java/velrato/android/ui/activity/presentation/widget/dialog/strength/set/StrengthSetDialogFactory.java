package velrato.android.ui.activity.presentation.widget.dialog.strength.set;

/** The strength data presenter's set dialog factory (ActivityStrengthDataView gives it one). */
public final class StrengthSetDialogFactory {
}
