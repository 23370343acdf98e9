/*
 * Builds injection components for activities, views and settings views from static state held in a
 * companion object. Each builder first checks that its factory field is set and throws
 * NullPointerException if not, then takes the graph from ViewUtils.getAppGraph rather than the
 * appGraph field. The factory fields must therefore be assigned before any builder is called.
 */
package component.holder

import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ble.gatt.BluetoothController
import app.core.view.ViewUtils
import app.di.activity.ActivityHolder
import app.di.component.AchievementComponent
import app.di.component.CoachCardComponent
import app.di.component.CoachRouting
import app.di.component.ConnectFragmentComponent
import app.di.component2.AppGraph
import app.di.module.ViewContextModule
import app.di3.ComponentProvider
import app.di3.ComponentProvider as ViewComponentFactory
import app.habit.di.component.HabitComponent
import app.habit.di.HabitFeature as HabitComponentFactory
import app.inject.module.SettingsModule

abstract class AchievementsComponentFactory : dagger.internal.Factory<CleanAchievementInstancesAction> {

    companion object {
        lateinit var appGraph: AppGraph
        var viewComponentFactory: ViewComponentFactory? = null
        var habitComponentFactory: HabitComponentFactory? = null

        @JvmStatic
        fun createActivityComponent(fragmentActivity: FragmentActivity): CoachRouting {
            if (habitComponentFactory == null) {
                throw NullPointerException()
            }
            val component = ViewUtils.getAppGraph<AppGraph>()
            return ConnectFragmentComponent(ActivityHolder(fragmentActivity), component)
        }

        @JvmStatic
        fun createViewComponent(view: View): ComponentProvider {
            if (viewComponentFactory == null) {
                throw NullPointerException()
            }
            return AchievementComponent(
                    ViewUtils.getAppGraph<AppGraph>()
            )
        }

        @JvmStatic
        fun createSettingsViewComponent(view: View): HabitComponent {
            if (habitComponentFactory == null) {
                throw NullPointerException()
            }
            val component = ViewUtils.getAppGraph<AppGraph>()
            return CoachCardComponent(ViewContextModule(view), SettingsModule(), component)
        }

        /**
         * The controller's context must be non-null or the non-null assertion throws; the adapter
         * is taken from the system BluetoothManager service.
         */
        fun setBluetoothAdapter(controller: BluetoothController) {
            val service =
                controller.context!!.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            controller.adapter = service.adapter
        }
    }
}
