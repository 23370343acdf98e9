/*
 * Applies a level picked for the visible name: it stores the level's technical string in the
 * presenter's cached privacy model and redraws the visible name row; it makes no network call.
 */
package app.settings.privacy.presenter;

import app.profile.privacy.VisibilityLevel;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateVisibleNamePrivacy extends Lambda<Unit> implements Function1<VisibilityLevel, Unit> {
    public final PrivacySettingsPresenter presenter;

    public UpdateVisibleNamePrivacy(PrivacySettingsPresenter privacySettingsPresenter) {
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
        // Overwrites the old value; re-picking the same level still reassigns the field and
        // redraws the row.
        userPrivacy.visibleName = technicalValue;
        this.presenter.getView().showVisibleNameOption(selected);
        return Unit.INSTANCE;
    }
}
