/*
 * Supplies a Comparator that orders building modification records by their modification date alone
 * and ignores every other field.
 */
package app.database

class BuildingModificationComparator<T> : Comparator<BuildingModification> {
    /**
     * Ascending by date_modified, earliest first, and equal dates compare as zero.
     */
    override fun compare(a: BuildingModification, b: BuildingModification): Int {
        return compareValues(a.date_modified, b.date_modified)
    }
}
