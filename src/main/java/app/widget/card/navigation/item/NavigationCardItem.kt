/*
 * One navigation card entry: an icon, an optional resource or custom title and subtitle, and a
 * type.
 */
package app.widget.card.navigation.item

data class NavigationCardItem(
    val iconResId: Int,
    val titleResId: Int? = null,
    val subtitleResId: Int? = null,
    val customTitle: String? = null,
    val customSubtitle: String? = null,
    val type: String = ""
)
