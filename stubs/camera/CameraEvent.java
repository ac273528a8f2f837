package camera;

/**
 * Stand-in for the other vendor's (com.ixrevan.sns) camera event, delivered to its CameraX
 * screen through ObserverRouter kind 8. Only what the router names.
 */
public class CameraEvent {
}
