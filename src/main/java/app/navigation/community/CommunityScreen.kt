package app.navigation.community

/**
 * A page of the home screen's tabs. The home screen tells the page when it is entered or left,
 * shown, selected or moved, when its first layout is ready, when the navigation changes and when
 * the user taps the current tab again (scroll to top). A page overrides only the events it acts
 * on; the others do nothing. A page that does not track its visibility, resumed or active state
 * reports false for it.
 */
interface CommunityScreen {
    fun onEnterScreen() {}

    fun onLeaveScreen() {}

    fun onFragmentShown() {}

    fun onLayoutReady() {}

    fun onNavigationChanged(position: Int) {}

    fun onPositionChanged(position: Int) {}

    fun onPositionSelected(position: Int) {}

    fun scrollToTop() {}

    fun setTitle(title: String) {}

    fun setScreenTitle(title: String) {}

    fun dismissSnackbar(notificationId: Int) {}

    fun hideNavigationFab() {}

    fun isScreenVisible(): Boolean = false

    fun isScreenResumed(): Boolean = false

    fun isActive(): Boolean = false

    fun onShown() {}

    fun onHidden() {}

    fun onAttachedToView() {}

    fun setInactive() {}

    fun setActionBarTitle(title: String) {}

    fun reloadPage() {}

    fun onProfileImageSet(profileImageId: Int) {}

    fun onProfileImageError(errorCode: Int) {}
}
