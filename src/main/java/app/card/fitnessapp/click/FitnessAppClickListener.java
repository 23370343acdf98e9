/*
 * Handles clicks on the fitness app card by launching another app through the presenter's
 * navigator. The target package is read from app preferences, with a fixed default package when
 * none is stored. The result is returned as Unit so the handler can serve as a one-argument Kotlin
 * function.
 */
package app.card.fitnessapp.click;

import android.view.View;

import app.base2.BaseApplication;
import app.intent.IntentLauncher;
import app.deeplink.Navigator;

import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FitnessAppClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final FitnessAppCard card;

    @Override
    public Unit invoke(View value) {
        View it = (View) value;
        Intrinsics.e(it, "it");
        Navigator navigator = card.getPresenter().navigator;
        // Both navigator and its externalActionHandler must be set before a click; if either is
        // null, the branch ends in a thrown exception and no app is launched.
        if (navigator != null) {
            String apppackage = BaseApplication.appPrefs.prefs
                    .getString("primary_club.android_application_id", "velrato.virtuagym.client.android");
            IntentLauncher externalActionHandler = navigator.externalActionHandler;
            if (externalActionHandler == null) {
                Intrinsics.m("externalActionHandler");
                throw null;
            }
            externalActionHandler.launchApp(apppackage);
        } else {
            Intrinsics.m("navigator");
            throw null;
        }
        return Unit.INSTANCE;
    }


    public FitnessAppClickListener(FitnessAppCard card) {
        // The arity of 1 matches Function1's single View argument.
        super(1);
        this.card = card;
    }
}
