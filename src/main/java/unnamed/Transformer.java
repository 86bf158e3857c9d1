/*
 * Single-method mapping from one object to another; ListOption.onSelect uses it to receive the
 * overlay cursor index.
 */
package unnamed;

public interface Transformer extends ActionSubject {

    Object transform(Object obj);
}
