package app.home.tabs;

import android.app.Activity;

import app.club.mapper.ClubFeatureFlags;
import app.navigation.tab.NavigationTab;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for the home navigation tabs and their dependencies. It has no logic, so every
 * field is filled from outside.
 */
public final class HomeTabsHolder {

  /* Dependencies */
  public Activity activity;
  public ClubFeatureFlags clubFeatures;
  public UserProfileManager userDetails;

  /* Properties */
  public NavigationTab primaryTab;
  public NavigationTab quaternaryTab;
  public NavigationTab secondaryTab;
  public NavigationTab tertiaryTab;
  public NavigationTab quinaryTab;
  /**
   * Final list that is filled in place; a presenter uses its size to find the last tab for the
   * unread badge.
   */
  public final List<NavigationTab> tabs = new ArrayList<>();
}
