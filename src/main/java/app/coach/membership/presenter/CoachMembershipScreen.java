package app.coach.membership.presenter;

import app.base3.LifecycleScopeHolder;
import coach.membership.interactor.CoachMembershipInteractor;

public final class CoachMembershipScreen extends LifecycleScopeHolder {

  /**
   * This interface is used to define the callbacks called from the presenter to the view.
   */
  public interface CoachMembershipScreenView {

    void startConfetti();

    void stopConfetti();

    void showDialog();

    void setSilverMembershipText();

    void setGoldMembershipText();

    void setDiamondMembershipText();

    void setSilverIcon();

    void setGoldIcon();

    void setDiamondIcon();
  }

  /** View reference to update the UI. */
  public CoachMembershipScreenView view;

  public CoachMembershipInteractor membershipInteractor;
}
