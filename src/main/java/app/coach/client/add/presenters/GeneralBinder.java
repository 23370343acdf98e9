/*
 * Fills the general profile view from a loaded Member and records that member on the presenter.
 * The presenter's view and club feature flags must both be set before invocation. Each is read
 * along the way, and a null one makes the call throw UninitializedPropertyAccessException naming
 * that field. The names are pushed first, then gender (subject to the club flags), the birth date
 * and three string fields, each only when present. Finally the email is marked as not required.
 * Used as a Kotlin Function1<Member, Unit> callback.
 */
package app.coach.client.add.presenters;

import java.util.Date;

import app.club.mapper.ClubFeatureFlags;
import app.coach.client.profile.ClientProfileView;
import app.elritec.mapper.Member;
import app.core.util.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps only the presenter reference. super(1) gives the Lambda base an arity of one.
 */
public final class GeneralBinder extends Lambda<Unit> implements Function1<Member, Unit> {
    public final ElriTecGeneralPresenter presenter;

    public GeneralBinder(ElriTecGeneralPresenter elriTecGeneralPresenter) {
        super(1);
        this.presenter = elriTecGeneralPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Member member) {
        Member member2 = member;
        Intrinsics.checkNotNullParameter(member2, "it");
        ElriTecGeneralPresenter elriTecGeneralPresenter = this.presenter;
        if (elriTecGeneralPresenter != null) {
            // The member is recorded before any view access, so it stays on the presenter even if
            // a later check throws.
            elriTecGeneralPresenter.elriTec = member2;
            ClientProfileView clientProfileView = elriTecGeneralPresenter.view;
            if (clientProfileView != null) {
                // First and last name are always set, unlike the fields below, which are skipped
                // when null.
                clientProfileView.setFirstName(member2.firstName);
                // The view field is read again before every write rather than cached, so each
                // write has its own null check that raises the same exception.
                ClientProfileView clientProfileView2 = elriTecGeneralPresenter.view;
                if (clientProfileView2 != null) {
                    clientProfileView2.setLastName(member2.lastName);
                    // The flags are required even when gender is not shown. A null clubFeatures
                    // throws here, after the names are written but before the birth date or any
                    // later field.
                    ClubFeatureFlags clubFeatureFlags = elriTecGeneralPresenter.clubFeatures;
                    if (clubFeatureFlags != null) {
                        // When the club hides all gender options, gender is not pushed even if the
                        // member has one. For example, a member with a gender in such a club
                        // leaves the view's gender untouched.
                        if (!clubFeatureFlags.isAllGenderOptionsHidden()) {
                            Gender gender = member2.gender;
                            if (gender != null) {
                                ClientProfileView clientProfileView3 = elriTecGeneralPresenter.view;
                                if (clientProfileView3 != null) {
                                    clientProfileView3.setGender(gender);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw null;
                                }
                            }
                        }
                        // The birth date is read through its getter, unlike the other fields, and
                        // written only when non-null.
                        Date dateOfBirth = member2.getDateOfBirth();
                        if (dateOfBirth != null) {
                            ClientProfileView clientProfileView4 = elriTecGeneralPresenter.view;
                            if (clientProfileView4 != null) {
                                clientProfileView4.setBirthDate(dateOfBirth);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }
                        // The next three fields follow the same rule: a null value skips the
                        // setter, so the view keeps its current content for that field.
                        String str = member2.username;
                        if (str != null) {
                            ClientProfileView clientProfileView5 = elriTecGeneralPresenter.view;
                            if (clientProfileView5 != null) {
                                clientProfileView5.setEmail(str);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }
                        String str2 = member2.city;
                        if (str2 != null) {
                            ClientProfileView clientProfileView6 = elriTecGeneralPresenter.view;
                            if (clientProfileView6 != null) {
                                clientProfileView6.setPhone(str2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }
                        String str3 = member2.nickname;
                        if (str3 != null) {
                            ClientProfileView clientProfileView7 = elriTecGeneralPresenter.view;
                            if (clientProfileView7 != null) {
                                clientProfileView7.setLanguage(str3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }
                        ClientProfileView clientProfileView8 = elriTecGeneralPresenter.view;
                        if (clientProfileView8 != null) {
                            // Editing an existing client never makes the email mandatory.
                            clientProfileView8.setEmailRequired(false);
                            return Unit.INSTANCE;
                        }
                        // Throws naming "view" if the view is null at this last access. The throw
                        // null lines after each such call are not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    // Reached when clubFeatures is null, after both names have already been
                    // written to the view.
                    Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // Reached when the view is null at its first access. By then the member is already
            // stored on the presenter.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        throw null;
    }
}
