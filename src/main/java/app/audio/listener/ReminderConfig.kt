/*
 * Holds injected references to a context, a ResourceResolver, an IntentLauncher, a WifiConnector
 * and a ReminderCallbacks listener. Each is lateinit, so reading one before it is assigned throws.
 */
package app.audio.listener

import android.content.Context
import app.common.di.ResourceResolver
import app.intent.IntentLauncher
import app.wifi.connect2.WifiConnector

class ReminderConfig {
    
    lateinit var context: Context
    lateinit var settings: ResourceResolver
    lateinit var preferences: IntentLauncher
    lateinit var repository: WifiConnector
    lateinit var callbacks: ReminderCallbacks
    
    interface ReminderCallbacks {
        fun onEnabled()
        
        fun onDisabled()
        
        fun onScheduled()
        
        fun onCancelled()
    }
    
    companion object
    
}
