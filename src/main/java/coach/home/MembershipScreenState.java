/*
 * Builds the coach home tab list from the activity's strings and the club feature flags.
 * getNavItems reuses a single list instance and clears it on each call, so MembershipScreenModel,
 * which reads items, sees the latest build. activity and membershipRepository must be set before
 * the call.
 */
package coach.home;

import android.app.Activity;

import app.club.mapper.ClubFeatureFlags;
import app.coach.clients.view.listeners.ElriTecListFragment;
import app.week.detail.ScheduleWebFragment;
import coach.account.view.CoachAccountFragment;
import coach.library.view.CoachHomeLibraryFragment;
import velrato.android.virtuagym.pro.pft.R;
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

  /**
   * The coach home's tabs, built anew: the client list, the club's staff schedule (only when the
   * club has the schedule), the library and the account.
   */
  public final List<NavItem> getNavItems() {
    // Clearing first stops repeated calls from piling up duplicate tabs; each call also creates
    // fresh fragments.
    items.clear();
    items.add(new NavItem(activity.getString(R.string.clients), R.drawable.ic_person, new ElriTecListFragment()));
    // The schedule tab shifts the later indexes: with it, the library is at 2 and the account at
    // 3; without it, they are at 1 and 2.
    if (membershipRepository.isScheduleEnabled()) {
      ScheduleWebFragment schedule = new ScheduleWebFragment();
      schedule.setStaffSchedule(true);
      items.add(new NavItem(activity.getString(R.string.coach_schedule), R.drawable.ic_plan, schedule));
    }
    items.add(new NavItem(activity.getString(R.string.library), R.drawable.ic_level, new CoachHomeLibraryFragment()));
    items.add(new NavItem(activity.getString(R.string.account), R.drawable.ic_note, new CoachAccountFragment()));
    // The returned list is the field itself, not a copy.
    return items;
  }
}
