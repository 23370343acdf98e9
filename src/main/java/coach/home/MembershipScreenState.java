package coach.home;

import android.app.Activity;

import app.club.mapper.ClubFeatureFlags;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.NavItem;

import java.util.ArrayList;
import java.util.List;

public final class MembershipScreenState {

  public Activity activity;

  public final List<NavItem> items = new ArrayList<>();

  public NavItem selectedIabItem;

  public NavItem pendingIabItem;

  public NavItem restoredIabItem;

  public NavItem lastIabItem;

  public ClubFeatureFlags membershipRepository;
}
