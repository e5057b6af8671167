/*
 * Emits one lazy-list item per string, drawn by ChangeDetailItemContent from the list and index.
 */
package app.listeners

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    val list: List<String>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(list.size) {
            ChangeDetailItemContent(list)(this, it)
        }
    }
}
