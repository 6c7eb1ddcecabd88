package app.type

/**
 * The type a typed Coroutine callback asks for; no callback of that kind is set in this app.
 */
class TypeInfo
