package velrato.android.virtuagym.presentation.widget.bottomnavigation.model

import androidx.annotation.DrawableRes
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

/** A tab of the home screen's bottom navigation: its title and icon. */
class NavItem(title: String, @DrawableRes iconResId: Int) : AHBottomNavigationItem(title, iconResId)
