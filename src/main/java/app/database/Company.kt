package app.database

/**
 * Company
 * @param id The id of the company
 * @param name The name of the company
 */
data class Company(
    var id: String = "",
    var name: String = ""
)
