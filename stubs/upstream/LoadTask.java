// Stand-in for Media3's Loader.Loadable (androidx.media3:media3-exoplayer): a load that runs on a loader thread and
// can be cancelled.
package upstream;

import java.io.IOException;

public interface LoadTask {
    void a() throws IOException;

    void c();
}
