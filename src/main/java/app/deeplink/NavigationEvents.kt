package app.deeplink

import rx.subjects.PublishSubject

class NavigationEvents {

    companion object {
        /**
         * Shared by every instance; subscribers receive only events sent after they subscribe.
         */
        val primarySubject: PublishSubject<Void> = PublishSubject.create<Void>()
        val secondarySubject: PublishSubject<Void> = PublishSubject.create<Void>()
    }
}
