package app.core.presenter

import app.base3.LifecycleScopeHolder

/**
 * Base of the screen presenters: the lifecycle-bound coroutine scope of LifecycleScopeHolder (the
 * screen sets `lifecycle` when it builds the presenter) plus the screen-view tracking hook the
 * screen calls when it becomes visible. By default nothing is tracked.
 */
abstract class BasePresenter : LifecycleScopeHolder() {

    open fun trackScreen() {}
}
