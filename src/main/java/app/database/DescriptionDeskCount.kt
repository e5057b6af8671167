/*
 * One grouped result: a location, floor and desk with its row count.
 */
package app.database

data class DescriptionDeskCount(
    val location: String = "",
    val floor: String = "",
    val desk: String = "",
    val counter: Int = 0
)
