/*
 * Builds the email editing dialog. It is an AlertDialog whose field is prefilled from the app
 * preferences' email, limited by an email character filter and a 60-character cap, with its OK
 * button wired to EditEmailClickListener. Apart from dialogView, the dependency fields are not
 * assigned here, so they must be set before the dialog is used. The click listener and the result
 * actions read these fields back and share progressDialog and listener through them.
 */
package app.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import velrato.android.virtuagym.pro.pft.R;

import app.login.restricted.RestrictedLoginLoader;
import app.base2.BaseApplication;
import app.network.NetworkDetector;
import app.measure.quantity.ProfileMapper;
import ui.dialog.DialogFactory;
import app.ui.dialog.loading.LoadingDialog;
import app.input.filter.CharacterInputFilter;
import app.input.filter.InputFilterType;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmailDialogFragment extends DialogFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checked on OK only for a changed, valid address.
     */
    public NetworkDetector networkDetector;
    public AlertDialog dialogView;
    public DialogFactory dialogFactory;
    /**
     * Supplies the stored profile that the entry is compared with and then written into.
     */
    public ProfileMapper userMapper;
    public RestrictedLoginLoader userRequester;
    /**
     * Optional; when it is null, the success action skips the callback.
     */
    public EmailChangedListener listener;
    /**
     * Assigned by the click listener for each request and closed by whichever result action runs.
     */
    public LoadingDialog progressDialog;

    public interface EmailChangedListener {
        void onSuccess();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit_email, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button gets a null listener here and its real listener after show, so the
        // dialog stays open until code calls dismiss.
        builder.setView(view).setTitle(R.string.user_profile_edit_email).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.dialog_button_ok, null);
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
        // AlertDialog builds its content views and buttons when shown, so the field lookups and
        // getButton below must follow show.
        alertDialog.show();
        AlertDialog alertDialog2 = this.dialogView;
        if (alertDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        ((EditText) alertDialog2.findViewById(ViewIds.input_email)).setText(BaseApplication.appPrefs.getEmail());
        // Allows only email characters, up to 60 of them. The filters are set after the text is
        // written, so they govern later edits.
        InputFilter[] inputFilterArr = {new CharacterInputFilter(InputFilterType.EMAIL), new InputFilter.LengthFilter(60)};
        AlertDialog alertDialog3 = this.dialogView;
        if (alertDialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        EditText editText = (EditText) alertDialog3.findViewById(ViewIds.input_email);
        Intrinsics.checkNotNullExpressionValue(editText, "dialogView.input_email");
        editText.setFilters(inputFilterArr);
        AlertDialog alertDialog4 = this.dialogView;
        if (alertDialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        // Replaces the default dismiss on click with validation and the server request.
        alertDialog4.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new EditEmailClickListener(this));
        AlertDialog alertDialog5 = this.dialogView;
        if (alertDialog5 != null) {
            return alertDialog5;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
    }
}
