/*
 * Applies a level picked for awards visibility: it writes the level's technical string into the
 * presenter's cached privacy model and redraws the awards row; it makes no network call.
 */
package app.settings.privacy.presenter;

import app.profile.privacy.VisibilityLevel;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateAwardsPrivacy extends Lambda<Unit> implements Function1<VisibilityLevel, Unit> {
    public final PrivacySettingsPresenter presenter;

    public UpdateAwardsPrivacy(PrivacySettingsPresenter privacySettingsPresenter) {
        super(1);
        this.presenter = privacySettingsPresenter;
    }

    @Override
    public Unit invoke(VisibilityLevel visibilityLevel) {
        VisibilityLevel selected = visibilityLevel;
        Intrinsics.e(selected, "it");
        // Throws unless a load has already stored the model, so this must run after a successful
        // fetch.
        UserPrivacyJsonModel userPrivacy = PrivacySettingsPresenter.getUserPrivacy(this.presenter);
        String technicalValue = selected.getTechnicalValue();
        Objects.requireNonNull(userPrivacy);
        Intrinsics.e(technicalValue, "<set-?>");
        // Replaces the old value outright; choosing the level already shown still reassigns the
        // field and redraws the row.
        userPrivacy.awardsVisibility = technicalValue;
        this.presenter.getView().showAwardsOption(selected);
        return Unit.INSTANCE;
    }
}
