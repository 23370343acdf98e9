package velrato.android.virtuagym.presentation.widget.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import app.core.di.support.ComponentFactory
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation

/** The home screen's bottom navigation; the selected tab takes the club's accent colour. */
class BottomNavigationBar(context: Context, attrs: AttributeSet?) : AHBottomNavigation(context, attrs) {
    init {
        if (!isInEditMode) {
            setAccentColor(ComponentFactory.getAccentColor(context))
        }
    }
}
