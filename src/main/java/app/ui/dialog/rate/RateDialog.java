/*
 * Asks the user to rate the app, with three buttons wired up in updateTitle. Rate and no thanks
 * both store app.rate_done as true, and rate also opens the store page for this package. Remind
 * later and cancel save the current time as the remind timestamp. Each handler does nothing while
 * callback is null and assumes callback is a RateController whose state holds a context and a
 * reminder.
 */
package app.ui.dialog.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.base2.BaseApplication;
import app.ui.dialog3.BaseDialog;
import app.units.Timestamp;
import res.IdResources;
import res.LayoutResources;
import res.StringResources;

public class RateDialog extends BaseDialog {

	public interface RateCallback {

	}

	public RateDialog(Context context) {
		super(context);
	}

	@Override
	public int getContentLayoutId() {
		return LayoutResources.dialog_rate;
	}

	@Override
	public int getInnerLayoutId() {
		return LayoutResources.dialog_content_text;
	}

	public RateCallback callback;
	public Button rateButton;
	public Button noThanksButton;
	public Button remindButton;

	@Override
	public void updateTitle() {
		super.updateTitle();

		rateButton = (Button) findViewById(IdResources.button_rate);
		noThanksButton = (Button) findViewById(IdResources.button_no_thanks);
		remindButton = (Button) findViewById(IdResources.button_remind_later);

		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					// Throws ClassCastException if callback is any other RateCallback.
					RateController controller = (RateController) callback;
					BaseApplication.appPrefs.prefs.edit().putBoolean("app.rate_done", true).apply();
					RateState state = controller.state;
					Uri uri = Uri.parse("market://details?id=" + state.context.getPackageName());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// NO_HISTORY keeps the store screen off the back stack, and NEW_TASK allows
					// starting from a non-Activity context.
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						controller.state.context.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// No app handles the store link; rating stays marked done.
					}
					// The dialog is dismissed whether or not the store opened.
					dismiss();
				}
			}
		});

		noThanksButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					BaseApplication.appPrefs.prefs.edit().putBoolean("app.rate_done", true).apply();
					dismiss();
				}
			}
		});

		remindButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remind later leaves rate_done untouched and only records now as the remind time.
				if (callback != null) {
					((RateController) callback).state.reminder.saveRemindTime(Timestamp.Companion.now());
					dismiss();
				}
			}
		});

		// Cancelling, such as with back or an outside tap, is handled like remind later.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (callback != null) {
					((RateController) callback).state.reminder.saveRemindTime(Timestamp.Companion.now());
					dismiss();
				}
			}
		});

		rateButton.setTextColor(getThemeColor());
		noThanksButton.setTextColor(getThemeColor());
		remindButton.setTextColor(getThemeColor());
	}

	@Override
	public void setupContent() {
		TextView text = (TextView) findViewById(IdResources.text);
		// Fills the inner text view with the rate prompt.
		text.setText(StringResources.dialog_rate_app_text);
	}
}
