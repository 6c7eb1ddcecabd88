/*
 * Declares an empty abstract class with no members to inherit.
 */
package app.base3

abstract class AbstractBase
