// Stand-in for the BrimeLio session-replay SDK's controller (renamed analytics SDK; not served by a registry).
package x9;

/** The replay controller: u is its attached view root (null when detached), o its session; r() captures a frame. */
public class c {
    public Object u;
    public y9.b o;
    public int capturedFrames;

    public void r() {
        this.capturedFrames++;
    }
}
