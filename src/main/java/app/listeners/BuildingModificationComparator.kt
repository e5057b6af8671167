/*
 * Generic over T, so it fits where an erased Comparator is expected; each element is cast before
 * its date is compared.
 */
package app.listeners

import app.database.BuildingModification

/**
 * Sorts by dateModified, oldest first. An element that is not a BuildingModification throws
 * ClassCastException.
 */
class BuildingModificationComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as BuildingModification).dateModified, (o2 as BuildingModification).dateModified)
}
