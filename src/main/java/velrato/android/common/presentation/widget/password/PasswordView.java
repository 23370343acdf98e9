package velrato.android.common.presentation.widget.password;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.common.presentation.widget.password.PasswordEditorActionListener;
import res.StringResources;

/**
 * A specialized EditText that is used for passwords. It shows a hint and sets
 * the field to password-mode.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * Public so the editor action handler created in the constructor can reach it; stays null
     * until setOnActionDoneListener is called.
     */
    public ActionDoneListener actionDoneListener;

    public PasswordView(Context context, AttributeSet attrs) {
       super(context, attrs);

       // Just an EditText with the right input type and hint.
       setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
       // The password transformation masks the typed characters; the input type alone only tells
       // the keyboard what to offer.
       setTransformationMethod(PasswordTransformationMethod.getInstance());
       setHint(StringResources.input_hint_password);

       // Set the editor action to "Done" to proceed.
       setImeOptions(EditorInfo.IME_ACTION_DONE);
       setOnEditorActionListener(new PasswordEditorActionListener(this));

       // The password variation switches the field to a monospace face, so the default typeface is
       // put back afterwards.
       setTypeface(Typeface.DEFAULT);
    }

    public void setOnActionDoneListener(ActionDoneListener listener) {
        this.actionDoneListener = listener;
    }

    public interface ActionDoneListener {
        public void onActionDone();
    }
}
