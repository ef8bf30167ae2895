/*
 * Abstract base that adds no members; everything it offers is inherited from ListsKt.
 */
package collections;

abstract class BaseIterables extends ListsKt {
}
