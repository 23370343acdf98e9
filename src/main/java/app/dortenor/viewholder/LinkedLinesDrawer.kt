package app.dortenor.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import kotlin.math.roundToInt

/**
 * Draws linked lines for a [DorteNorViewHolder].
 */
class LinkedLinesDrawer(
    val linkedViewHolder: DorteNorViewHolder<*, *>
) : Runnable {

    /**
     * Runs posted after layout; row tops come from their laid out view holders, so rows not yet
     * laid out are missing from the positions.
     */
    override fun run() {
        // First of all, we calculate the tops for each of our items, so we can align the line icons.
        val listItemPositions = mutableListOf<Int>()

        val adapter = linkedViewHolder.adapter
        var guideBottom = 0
        for (i in 0 until adapter.itemCount) {
            val vh = linkedViewHolder.itemView.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(i)
            if (vh != null) {
                val top = vh.itemView.y.roundToInt()
                listItemPositions.add(top)

                val guide = vh.itemView.findViewById<View>(R.id.guide)
                // Ends up as the guide's bottom in the last found row, which sets where the
                // vertical line stops.
                guideBottom = top + guide.y.roundToInt()
            }
        }

        // Only draw once every item of the list has a laid out view holder.
        if (adapter.itemCount == listItemPositions.size) {
            val dimensionConverter = linkedViewHolder.dimensionConverter
            val lineMarginY = dimensionConverter.dpToPx(16f)
            val lineMarginX = dimensionConverter.dpToPx(64f)
            val lineWidth = dimensionConverter.dpToPx(2f)

            // First draw the vertical line from an XML drawable.
            val line = ImageView(linkedViewHolder.itemView.context, null)
            line.setBackgroundResource(R.drawable.linked_activities_line)
            val lineDrawable = (line.background as LayerDrawable).getDrawable(0) as GradientDrawable
            // Dashed stroke in the primary color: width 3, dashes of 5 and gaps of 3.
            lineDrawable.setStroke(3, linkedViewHolder.primaryColor.getColor(), 5f, 3f)
            // Software layer, since dashed strokes are not drawn with hardware acceleration.
            line.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            line.x = lineMarginX.toFloat()
            line.y = lineMarginY.toFloat()
            // Height is guideBottom, yet the line starts 16dp down, so it ends 16dp below the last
            // guide.
            line.layoutParams = RelativeLayout.LayoutParams(lineWidth, guideBottom)
            linkedViewHolder.itemView.findViewById<RelativeLayout>(R.id.link_container).addView(line)

            // Then add the relevant link icons on top.
            val linkWidth = dimensionConverter.dpToPx(16f)
            val listItemsMinusFirst = listItemPositions.size - 1
            // One link icon between each pair of rows, centred on each row's top except the first;
            // with a single row the range is empty.
            for (i in 1..listItemsMinusFirst) {
                // 72dp minus the 16dp icon puts the icon at 56dp, ending 8dp past the line at
                // 64dp.
                val linkXOffset = dimensionConverter.dpToPx(72f) - linkWidth
                val linkYOffset = listItemPositions[i] - Math.round(linkWidth / 2f)

                val flatUnlinkedLine = BrandAwareImageView(linkedViewHolder.itemView.context, null)
                flatUnlinkedLine.setImageResource(R.drawable.ic_link_variant)
                flatUnlinkedLine.isFormIcon = true
                flatUnlinkedLine.x = linkXOffset.toFloat()
                flatUnlinkedLine.y = linkYOffset.toFloat()
                flatUnlinkedLine.layoutParams = RelativeLayout.LayoutParams(linkWidth, linkWidth)

                // Add a white strip over the dashed line at the height of the icon.
                val lineTip = ImageView(linkedViewHolder.itemView.context)
                // A 1dp white strip over the line at the icon's height, added before the icon so
                // the icon is drawn on top.
                lineTip.x = dimensionConverter.dpToPx(64f).toFloat()
                lineTip.y = flatUnlinkedLine.y
                lineTip.layoutParams = RelativeLayout.LayoutParams(dimensionConverter.dpToPx(1f), linkWidth)
                lineTip.setBackgroundColor(Color.WHITE)
                linkedViewHolder.itemView.findViewById<RelativeLayout>(R.id.link_container).addView(lineTip)

                linkedViewHolder.itemView.findViewById<RelativeLayout>(R.id.link_container).addView(flatUnlinkedLine)
            }
        }
    }
}
