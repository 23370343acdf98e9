/*
 * Supplies the held activity to injection as an AppCompatActivity, casting on each get.
 */
package app.di.activity

import androidx.appcompat.app.AppCompatActivity

class AppCompatActivityProvider(val activityHolder: ActivityHolder) :
    dagger.internal.Factory<AppCompatActivity> {
    override fun get(): AppCompatActivity {
        return activityHolder.activity as AppCompatActivity
    }
}
