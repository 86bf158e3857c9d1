/*
 * Stand-in for the owner of a TreeNode (only the type is used).
 */
package unnamed;

public class RootNode {
}
