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

  /** Shows the text of the tier the coach now has; the free tier gets no confirmation. */
  public void setMembershipText() {
    switch (membershipInteractor.getMembershipType()) {
      case SILVER:
        view.setSilverMembershipText();
        break;
      case GOLD:
        view.setGoldMembershipText();
        break;
      case DIAMOND:
        view.setDiamondMembershipText();
        break;
      default:
        break;
    }
  }

  public void setMembershipIcon() {
    switch (membershipInteractor.getMembershipType()) {
      case SILVER:
        view.setSilverIcon();
        break;
      case GOLD:
        view.setGoldIcon();
        break;
      case DIAMOND:
        view.setDiamondIcon();
        break;
      default:
        break;
    }
  }

  public void startConfetti() {
    view.startConfetti();
  }

  public void stopConfetti() {
    view.stopConfetti();
  }
}
