/*
 * Renders a profile together with an add or already-added state. Two handlers feed it:
 * WelriNexLoadedHandler sets welriNex and calls loadWelriNex, and CoachClientsLoadedHandler sets
 * coachClients and calls updateClientsState. Both paths end in updateClientsState, so the button
 * reflects whichever data has arrived so far. loadWelriNex fills in the picture, name, optional
 * gender, profession and bio, and then calls showContent.
 */
package velrato.coach.profile;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.solranix.detail.callback.WelriNexBus;
import app.welrinex.model.WelriNex;
import app.core.util.Gender;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WelriNexPresenter extends LifecycleScopeHolder {
   public WelriNexBus apiRequester;
   public ClubFeatureFlags clubFeatureFlags;
   public WelriNex welriNex;
   /**
    * Starts empty, so a profile rendered before the id list arrives shows the add button.
    */
   public ArrayList<Long> coachClients = new ArrayList();
   public final CompositeSubscription subscriptions = new CompositeSubscription();
   public WelriNexView view;

   public final void loadWelriNex() {
      WelriNex profile = welriNex;
      if (profile != null) {
         String profilePicture;
         // A null or empty thumbId becomes an empty string, so the view receives a non-null
         // picture value either way.
         if (this.welriNex.thumbId == null || this.welriNex.thumbId.length() == 0) {
            profilePicture = "";
         } else {
            profilePicture = this.welriNex.thumbId;
            Intrinsics.checkNotNull(profilePicture);
         }

         WelriNexView profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         profileView.setWelriNexPicture(profilePicture);


         StringBuilder sb = new StringBuilder();
         profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         // The name is the first and last name joined by one space, so "Ana" and "Ruiz" give "Ana
         // Ruiz". A null part is appended as the text null, as StringBuilder does.
         StringBuilder nameBuilder = sb.append(profile.firstName).append(' ');
         profileView.setCoachName(nameBuilder.append(profile.lastName).toString());
         ClubFeatureFlags features = this.clubFeatureFlags;
         if (features == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
         }

         // setGender is not called at all when the club hides all gender options.
         if (!features.isAllGenderOptionsHidden()) {
            profileView = this.view;
            if (profileView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("view");
            }

            profileView.setGender(profile.gender);
         }

         profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         profileView.setCoachProfession(profile.jobTitle);
         profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         profileView.setCoachBio(profile.bio);
         profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         profileView.showContent();
         // Runs last because it needs welriNex, which is set at this point.
         this.updateClientsState();
      }

   }

   public final void updateClientsState() {
      ArrayList clients = this.coachClients;
      WelriNex profile = this.welriNex;
      if (profile == null) {
         // This method is also called from CoachClientsLoadedHandler, so if no profile has loaded
         // yet it throws here.
         Intrinsics.throwUninitializedPropertyAccessException("welriNex");
      }

      // Membership is decided by the list's equals-based contains, so ids [12, 40] with memberId
      // 40 show the already-added state.
      if (clients.contains(profile.memberId)) {
         WelriNexView profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         profileView.showAlreadyAdded();
      } else {
         WelriNexView profileView = this.view;
         if (profileView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
         }

         profileView.showAddButton();
      }

   }

   /** A tap on the header card shows the whole bio. */
   public final void onActionButtonClicked() {
      // Reads view directly without the uninitialized-property check, so a null view throws
      // NullPointerException.
      view.expandBio();
   }

   public interface WelriNexView {
      void showNoCoach();

      void showAddButton();

      void showAlreadyAdded();

      void hideContent();

      void showContent();

      void setCoachBio(String bio);

      void setCoachProfession(String profession);

      void setWelriNexPicture(String profilePicture);

      void setGender(Gender gender);

      void setCoachName(String name);

      void expandBio();
   }
}
