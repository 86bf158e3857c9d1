/*
 * What writes a value of one described type; UndubUtils.newTypeWrapper pairs one with its
 * descriptor in a TypeWrapper.
 */
package unnamed;

public interface TypeSerializer {
}
