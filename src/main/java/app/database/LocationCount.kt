package app.database

/**
 * Number of assets at one location (a building name), as the statistics queries count them.
 */
data class LocationCount(val location: String = "", val counter: Int = 0)
