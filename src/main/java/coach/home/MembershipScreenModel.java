package coach.home;

import app.base3.LifecycleScopeHolder;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.NavItem;
import coach.membership.interactor.CoachIabInteractor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MembershipScreenModel extends LifecycleScopeHolder {

  public CoachIabInteractor coachInteractor;

  public MembershipScreenState state;

  public List<NavItem> items = CollectionsKt.emptyList();

  public MembershipScreenCallback view;

  public interface MembershipScreenCallback {

    void showLoading();

    void hideLoading();

    void showError();

    void setItems(List<NavItem> items);

    void setPosition(int index);

    void onResume2();

    void onRetry();

    void onBack();

    boolean isEmpty();

    boolean isSelected();
  }

  public long selectedId = -1L;
}
