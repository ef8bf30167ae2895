/*
 * Declares an abstract subclass of BaseCollections that adds no members.
 */
package collections;

public abstract class AbstractCollections extends BaseCollections {
}
