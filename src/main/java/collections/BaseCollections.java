package collections;

/**
 * Joins the iterable queries and, through them, the list factories.
 */
abstract class BaseCollections extends IterablesKt {
}
