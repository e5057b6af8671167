/*
 * Fills in accessibility collection data for Compose semantics nodes. setCollectionItemInfo first
 * copies a node's declared CollectionItemInfo into the AccessibilityNodeInfoCompat. If the parent
 * is a selectable group, it then takes the siblings that carry Selected, asks
 * isLaidOutHorizontally how their bounds spread, and overwrites the node's position as a column in
 * one row or a row in one column. hasCollectionInfo reports whether a node declares a collection
 * or is a selectable group. The @JvmStatic companion functions can be called from Java as static
 * methods.
 */
package app.timeline

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import kotlin.math.abs

class CollectionInfoHelper {
    companion object {
        // Sums the center distances between neighbouring nodes and reports whether
        // they are spread further horizontally than vertically.
        @JvmStatic
        fun isLaidOutHorizontally(items: List<SemanticsNode>): Boolean {
            // Fewer than two nodes have no gaps to compare, so they count as a horizontal row.
            if (items.size < 2) return true
            // Centers (0,0), (10,2) and (20,3) give gaps (10,2) and (10,1). Their sum (20,3)
            // spreads wider than tall, so the result is true.
            val offsets = items.zipWithNext { a, b ->
                val x = abs(a.boundsInRoot.center.x - b.boundsInRoot.center.x)
                val y = abs(a.boundsInRoot.center.y - b.boundsInRoot.center.y)
                Offset(x, y)
            }
            // reduce throws on an empty list, but the size check above leaves at least one gap.
            val totalDistance: Offset = offsets.reduce { acc, offset -> acc + offset }
            // Equal totals return false, so a tie counts as vertical.
            return totalDistance.y < totalDistance.x
        }

        @JvmStatic
        fun hasCollectionInfo(item: SemanticsNode): Boolean {
            // Either property is enough, so a selectable group counts even without CollectionInfo.
            return item.config.getOrNull(SemanticsProperties.CollectionInfo) != null || item.config.getOrNull(SemanticsProperties.SelectableGroup) != null
        }

        // Fills the collection item info of a node, using its position among the selectable siblings.
        @JvmStatic
        fun setCollectionItemInfo(item: SemanticsNode, target: AccessibilityNodeInfoCompat) {
            // The node's own row, column and spans are overwritten below only when the parent is
            // a selectable group.
            val itemInfo = item.config.getOrNull(SemanticsProperties.CollectionItemInfo)
            if (itemInfo != null) {
                val selected = item.config.getOrNull(SemanticsProperties.Selected)
                // Heading is always false, and a node without Selected is reported as not
                // selected.
                target.setCollectionItemInfo(
                    CollectionItemInfoCompat.obtain(itemInfo.rowIndex, itemInfo.rowSpan, itemInfo.columnIndex, itemInfo.columnSpan, false, selected ?: false)
                )
            }

            // A node with no parent keeps the info set above.
            val parent = item.parent ?: return

            // Without SelectableGroup on the parent, the node keeps only its declared info.
            if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) == null) {
                return
            }

            // A parent without CollectionInfo passes this check and its children still get
            // positions.
            val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            // A negative row or column count on the parent stops before any index is assigned.
            if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
                return
            }

            // A node without Selected is never among the counted children, so it gets no computed
            // position.
            if (!item.config.contains(SemanticsProperties.Selected)) {
                return
            }

            // Only children carrying Selected get a position, so siblings without it are skipped
            // when counting.
            val selectableChildren = parent.children.filter { it.config.contains(SemanticsProperties.Selected) }
            if (selectableChildren.isEmpty()) {
                return
            }

            // The layout is judged from the selectable siblings only, taken in their child order.
            val isHorizontal = isLaidOutHorizontally(selectableChildren)

            // Semantics ids are unique within a tree, so at most one child matches. For example,
            // the third selectable child of a vertical group gets row 2, column 0.
            for ((index, child) in selectableChildren.withIndex()) {
                if (child.id == item.id) {
                    val rowIndex: Int
                    val columnIndex: Int

                    // Horizontal spread puts every item in row 0 with its position as the column;
                    // otherwise each item gets its own row.
                    if (isHorizontal) {
                        rowIndex = 0
                        columnIndex = index
                    } else {
                        rowIndex = index
                        columnIndex = 0
                    }

                    val selected = child.config.getOrNull(SemanticsProperties.Selected) ?: false

                    // Each computed cell spans one row and one column and is never a heading.
                    target.setCollectionItemInfo(
                        CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, false, selected)
                    )
                }
            }
        }
    }
}
