/*
 * One grouped per-floor result with its row count under counter.
 */
package app.database

data class DescriptionFloorCount (
    val location: String = "",
    val floor: String = "",
    val counter: Int = 0
)
