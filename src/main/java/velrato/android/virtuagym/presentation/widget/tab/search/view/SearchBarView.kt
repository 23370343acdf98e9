package velrato.android.virtuagym.presentation.widget.tab.search.view

/**
 * A tab page under the home screen's search bar: told when the bar's title, the shown page or the
 * selected tab changes.
 */
interface SearchBarView {
    fun onTitleChanged(title: String)

    fun onPageChanged(position: Int)

    fun onTabChanged(position: Int)
}
