/*
 * Upload result handler for ProfileImagePresenter: it stores the returned path on the
 * WelriNexPresenter, then shows that image in its view.
 */
package app.coach.profile.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileImageUploadCallback extends Lambda<Unit>
    implements Function1<String, Unit> {
  public ProfileImageUploadCallback(WelriNexPresenter model) {
    // 1 is the arity, matching Function1's single String argument.
    super(1);
    this.model = model;
  }

  @Override public Unit invoke(String path) {
    this.model.profileImagePath = path;
    WelriNexPresenter.View view = this.model.view;
    view.setProfileImage(path);
    return Unit.INSTANCE;
  }

  public final WelriNexPresenter model;
}
