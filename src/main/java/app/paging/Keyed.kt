package app.paging

/**
 * Allows items to provide a stable key for DiffUtil comparisons.
 */
interface Keyed {
    /**
     * Null is a valid key, so two items with null keys match each other.
     */
    val key: Any?
}
