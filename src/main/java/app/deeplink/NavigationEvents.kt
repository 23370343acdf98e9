package app.deeplink

import app.core.util.Navigator
import rx.subjects.PublishSubject

class NavigationEvents : Navigator() {

    companion object {
        /**
         * Shared by every instance; subscribers receive only events sent after they subscribe.
         */
        val primarySubject: PublishSubject<Void> = PublishSubject.create<Void>()
        val secondarySubject: PublishSubject<Void> = PublishSubject.create<Void>()
    }
}
