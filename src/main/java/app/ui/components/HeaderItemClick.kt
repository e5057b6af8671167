/*
 * A stateless no-op click callback, so the single companion instance can serve every header.
 */
package app.ui.components

/** The menu's header item: a title, so a click on it does nothing. */
internal class HeaderItemClick : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = HeaderItemClick()
    }
}
