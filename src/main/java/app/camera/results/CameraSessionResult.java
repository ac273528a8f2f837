/*
 * Common abstract parent of the image and PDF results, with no members of its own.
 */
package app.camera.results;

public abstract class CameraSessionResult {
}
