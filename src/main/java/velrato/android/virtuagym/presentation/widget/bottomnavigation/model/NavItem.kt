package velrato.android.virtuagym.presentation.widget.bottomnavigation.model

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

/** A tab of the home screen's bottom navigation: its title, icon and the page it shows. */
class NavItem(title: String, @DrawableRes iconResId: Int, val fragment: Fragment) :
    AHBottomNavigationItem(title, iconResId)
