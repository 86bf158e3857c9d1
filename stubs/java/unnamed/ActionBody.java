/*
 * Stand-in for the library value that FactoryRenderer.renderFactory draws next to its content
 * (DispatchCallback kind 0 replays that call); no member of it is called.
 */
package unnamed;

public interface ActionBody {
}
