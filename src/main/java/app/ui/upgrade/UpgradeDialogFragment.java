/*
 * Builds an upgrade prompt dialog. Its text joins two resource strings, its picture depends on the
 * coach's membership tier, and both buttons take the accent color. The Upgrade button gets
 * UpgradeClickListener, which dismisses this dialog and navigates, while Cancel keeps the default
 * dismiss. navigator, accentColor and coachMembershipInteractor are not assigned here and must be
 * set before the dialog is created or clicked; an unset one throws
 * UninitializedPropertyAccessException naming it.
 */
package app.ui.upgrade;

import android.content.DialogInterface;
import android.view.WindowManager;
import app.deeplink.Navigator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import velrato.android.virtuagym.pro.pft.R;

import coach.membership.interactor.CoachMembershipInteractor;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.HasColor;
import app.club.mapper.SubscriptionPlan;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeDialogFragment extends DialogFragment {
    /**
     * Read only by UpgradeClickListener.
     */
    public Navigator navigator;
    /**
     * Colors both buttons; required.
     */
    public ColorItem accentColor;
    public AlertDialog dialogView;
    /**
     * Asked once per dialog for the tier that picks the picture.
     */
    public CoachMembershipInteractor coachMembershipInteractor;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_upgrade_membership, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button's null listener is replaced after show by UpgradeClickListener.
        builder.setView(view).setTitle(R.string.upgrade_membership).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.dialog_button_upgrade, null);
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        this.dialogView = create;
        if (create == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Window window = create.getWindow();
        if (window != null) {
            // Show the soft keyboard when the dialog opens
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        AlertDialog alertDialog = this.dialogView;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        // Content views and buttons exist only after show, so every lookup below follows it.
        alertDialog.show();
        String string = getResources().getString(R.string.warning_limit_clients_reached);
        String string2 = getResources().getString(R.string.upgrade_to_add_clients);
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append(" ");
        sb.append(string2);
        // The two strings are joined with a single space; for example, "A" and "B" give "A B".
        String sb2 = sb.toString();
        AlertDialog alertDialog2 = this.dialogView;
        if (alertDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        TextView textView = (TextView) alertDialog2.findViewById(ViewIds.description);
        textView.setText(sb2);
        CoachMembershipInteractor coachMembershipInteractor = this.coachMembershipInteractor;
        if (coachMembershipInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coachMembershipInteractor");
            throw null;
        } else if (coachMembershipInteractor.getMembershipType() == SubscriptionPlan.Tier.GOLD) {
            AlertDialog alertDialog3 = this.dialogView;
            if (alertDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
            ((ImageView) alertDialog3.findViewById(ViewIds.image)).setImageResource(R.drawable.ic_spaceship_diamond);
        } else {
            AlertDialog alertDialog4 = this.dialogView;
            if (alertDialog4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
            ((ImageView) alertDialog4.findViewById(ViewIds.image)).setImageResource(R.drawable.ic_spaceship_gold);
        }
        AlertDialog alertDialog5 = this.dialogView;
        if (alertDialog5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Button button = alertDialog5.getButton(DialogInterface.BUTTON_POSITIVE);
        AlertDialog alertDialog6 = this.dialogView;
        if (alertDialog6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Button button2 = alertDialog6.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Only the positive button gets a custom listener; the negative button keeps the dialog's
        // default dismiss.
        button.setOnClickListener(new UpgradeClickListener(this));
        HasColor hasColor = this.accentColor;
        if (hasColor != null) {
            // Both buttons take the same accent color, and the listener is already attached when
            // an unset accentColor throws.
            button.setTextColor(hasColor.getColor());
            HasColor hasColor2 = this.accentColor;
            if (hasColor2 != null) {
                button2.setTextColor(hasColor2.getColor());
                AlertDialog alertDialog7 = this.dialogView;
                if (alertDialog7 != null) {
                    return alertDialog7;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("accentColor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accentColor");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
