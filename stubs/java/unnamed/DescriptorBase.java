/*
 * Stand-in for a library's descriptor base class (kotlin-reflect's package-level descriptor): built
 * from its package and its module.
 */
package unnamed;

public abstract class DescriptorBase {
    public final PackageRef packageRef;
    public final ModuleRef module;

    public DescriptorBase(PackageRef packageRef, ModuleRef module) {
        this.packageRef = packageRef;
        this.module = module;
    }
}
