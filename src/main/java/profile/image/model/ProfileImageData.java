/*
 * Holds a profile image uploader together with a WelriNexUseCase.
 */
package profile.image.model;

import app.welrinex.usecase.WelriNexUseCase;
import app.profile.image.action.ProfileImageUploader;

public final class ProfileImageData {
  public ProfileImageUploader imageUploader;

  public WelriNexUseCase userProfile;
}
