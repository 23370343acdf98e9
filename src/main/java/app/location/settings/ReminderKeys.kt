package app.location.settings

import app.core.util.SingleRunner

/**
 * Exposes one shared reminder-enabled subject through the companion, so every instance sees the
 * same key.
 */
class ReminderKeys : SingleRunner() {
    
    companion object {
        
        /**
         * Subject that emits boolean updates to its subscribers.
         */
        @JvmField
        val reminderEnabledKey: rx.subjects.PublishSubject<Boolean> = rx.subjects.PublishSubject.create()
    }
    
}
