// Stand-in for the sqflite plugin's operation result (a Flutter plugin's Android part, served by no registry): failure side.
package app.sqlite;

import java.util.HashMap;

public interface SqlResultListener {
    void reportSqliteError(String message, HashMap details);
}
