/*
 * On any click of the card, shows the nutrition app prompt through the card presenter's
 * foodAppNavigator and ignores the clicked view; foodAppNavigator must be set before the first
 * click.
 */
package app.nutrition.history.card;

import android.view.View;

import app.deeplink.NutritionAppPrompt;

import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;

import o1.v.c.Intrinsics;

public final class NutritionHistoryCardClickListener implements View.OnClickListener {
	public final NutritionHistoryCard card;

	public NutritionHistoryCardClickListener(NutritionHistoryCard card) {
		this.card = card;
	}

	@Override
	public final void onClick(View it) {
		NutritionAppPrompt navigator = this.card.getPresenter().foodAppNavigator;
		if (navigator != null) {
			navigator.showNutritionAppPrompt();
		} else {
			Intrinsics.m("foodAppNavigator");
			throw null;
		}
	}
}
