/*
 * Callbacks for going back and for navigating on, given the referring screen's tag.
 */
package app.intent;

public interface NavigationListener {

  void onBack();

  void onNavigate(String referringScreenTag);
}
