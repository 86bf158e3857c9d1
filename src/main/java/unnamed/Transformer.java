/*
 * Single-method mapping from one object to another; ListOption.onSelect uses it to receive the
 * overlay cursor index.
 */
package unnamed;

public interface Transformer extends kotlin.Function<Object> {

    Object transform(Object obj);
}
