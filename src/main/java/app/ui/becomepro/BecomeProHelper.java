/*
 * Either shows a prompt about a locked feature or goes straight to the upgrade callback.
 * showBecomePro reads the user profile. With a metric weight preference it builds the message from
 * the enum's string resource, opens a titled dialog and hands its buttons to a
 * BecomeProDialogListener. Otherwise it calls the listener at once. The three injected fields must
 * be filled before the call.
 */
package app.ui.becomepro;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import res.R;

import app.common.di.ResourceResolver;
import ui.dialog.DialogFactory;
import app.feedback.dialog.textres.TextResDialog;
import app.userprofile.UserProfileManager;

import kotlin.jvm.internal.Intrinsics;

public final class BecomeProHelper {

	/**
	 * Receives the message type whose prompt led to the upgrade request.
	 */
	public static interface BecomeProListener {
		void onUpgradeRequested(BecomeProHelper.BecomeProMessageType messageType);
	}

	public final void showBecomePro(BecomeProMessageType becomeProMessageType, BecomeProListener listener) {
		Intrinsics.checkNotNullParameter(becomeProMessageType, "becomeProMessageType");
		Intrinsics.checkNotNullParameter(listener, "listener");
		// Each injected field is checked before use, and an uninitialized-property exception is
		// thrown if injection has not run.
		if (this.userDetails == null) {
			Intrinsics.throwUninitializedPropertyAccessException("userDetails");
			throw null;
		} else {
			if (this.userDetails.hasMetricWeightPref()) {
				String message;
				// Only FOOD_APP_USAGE has a placeholder, which is filled with the app name; the
				// other types use their string as is.
				if (becomeProMessageType == BecomeProMessageType.FOOD_APP_USAGE) {
					if (this.resourceRetriever == null) {
						Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
						throw null;
					}

					String appName = this.resourceRetriever.getString(R.string.app_name);
					if (this.resourceRetriever == null) {
						Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
						throw null;
					}

					message = this.resourceRetriever.getFormattedSingle(becomeProMessageType.getTranslation(), appName);
				} else {
					if (this.resourceRetriever == null) {
						Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
						throw null;
					}

					message = this.resourceRetriever.getString(becomeProMessageType.getTranslation());
				}

				if (this.dialogFactory == null) {
					Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
					throw null;
				}

				TextResDialog dialog = this.dialogFactory.createTitledButtonDialog(R.string.become_pro_become_pro, message, R.string.learn_more);
				// Confirm forwards the type to the caller's listener and dismisses the dialog;
				// cancel just cancels it.
				dialog.listener = new BecomeProDialogListener(listener, becomeProMessageType);
				dialog.show();
			} else {
				// No dialog is shown here; the listener gets the request directly.
				listener.onUpgradeRequested(becomeProMessageType);
			}

		}
	}

	@Inject
	public ResourceResolver resourceRetriever;

	@Inject
	@NotNull
	public UserProfileManager userDetails;

	@Inject
	@NotNull
	public DialogFactory dialogFactory;

	public static enum BecomeProMessageType {
		WORKOUT_VIEW(R.string.become_pro_view_pro_workout),
		WORKOUT_CREATE(R.string.become_pro_create_more_workouts),
		ACTIVITY_ANIMATION(R.string.become_pro_play_video_of_pro_activity),
		ACTIVITY_TRACK_HEART(R.string.become_pro_track_heart_rate),
		CHALLENGE_JOIN(R.string.become_pro_join_challenge),
		ADD_METRIC(R.string.become_pro_add_new_metric_value),
		FOOD_CUSTOM_PLAN(R.string.become_pro_custom_diet_plan),
		FOOD_CREATE_MEAL(R.string.become_pro_create_new_meal),
		FOOD_APP_USAGE(R.string.become_pro_nutrition_branded_non_pro),
		ACTIVITY_INSTRUCTIONS(R.string.become_pro_activity_instructions),
		MINDVIBE(R.string.become_pro_mindvibe),
		VIDEO_ON_DEMAND(R.string.become_pro_vod);

		/**
		 * String resource id for the dialog message. It has a public setter, so a change applies
		 * to every later use of that constant.
		 */
		public int translation;

		public final int getTranslation() {
			return translation;
		}

		public final void setTranslation(int translation) {
			this.translation = translation;
		}

		private BecomeProMessageType(int translation) {
			this.translation = translation;
		}
	}
}
