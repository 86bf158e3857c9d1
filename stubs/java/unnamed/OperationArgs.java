/*
 * Stand-in for the arguments of one recorded runtime operation: get(i) is the i-th object argument.
 */
package unnamed;

public interface OperationArgs {
    Object get(int index);
}
