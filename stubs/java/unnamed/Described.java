/*
 * Stand-in for the library interface of descriptors that give their Details.
 */
package unnamed;

public interface Described {
    Details details();
}
