/*
 * Contract for a suspending source that returns one whole list.
 */
package app.paging

interface SuspendLoader<T> {
    suspend fun load(): List<T>
}
