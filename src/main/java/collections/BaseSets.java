/*
 * Declares an empty abstract base with no members or behaviour of its own.
 */
package collections;

abstract class BaseSets {
}
