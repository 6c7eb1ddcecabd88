/*
 * A singleton holding one mutable integer list and one string-keyed map, shared across the
 * process.
 */
package app.net

object SharedState {
    val integers = mutableListOf<Int>()
    val extras = mutableMapOf<String, Any>()
}
