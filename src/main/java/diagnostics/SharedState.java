/*
 * Holds one SharedInstance, created when the class initializes, in a static field.
 */
package diagnostics;

import shared.SharedInstance;

public abstract class SharedState {
    public static final SharedInstance sharedInstance = new SharedInstance();
}
