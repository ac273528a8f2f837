// Stand-in for the plugin engine's activity binding type.
package sc;

public interface b {
}
