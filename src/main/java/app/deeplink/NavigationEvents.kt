package app.deeplink

import rx.subjects.PublishSubject

class NavigationEvents {

    companion object {
        /**
         * Shared by every instance; subscribers receive only events sent after they subscribe.
         * DeepLinkHandler sends the virtual cycling link on primarySubject and the Meraki wifi link on
         * secondarySubject.
         */
        val primarySubject: PublishSubject<Void> = PublishSubject.create<Void>()
        val secondarySubject: PublishSubject<Void> = PublishSubject.create<Void>()
    }
}
