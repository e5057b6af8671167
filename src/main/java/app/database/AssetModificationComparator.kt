package app.database

class AssetModificationComparator<T> : Comparator<AssetModification> {
    /**
     * Ascending by dateModified, earliest first, using its natural ordering.
     */
    override fun compare(a: AssetModification, b: AssetModification): Int {
        return compareValues(a.dateModified, b.dateModified)
    }
}
