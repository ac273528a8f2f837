// Stand-in for the sqflite plugin's operation result (a Flutter plugin's Android part, served by no registry): success side.
package app.results;

import java.io.Serializable;

public interface ResultCallback {
    void deliverResult(Serializable result);
}
