// Stand-in for the device camera's still capture: Robolectric's camera has no sensor, so the shot hands CameraX's saved-file callback a picture the run names.
package app.camera.ui;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * CameraX's {@code ImageCapture.takePicture} to a file, at the point where the sensor's JPEG would be
 * written: the next picture of the system property {@link #PICTURES_PROPERTY} (paths separated by
 * the path separator, one per shot, the last one kept for further shots) is written to the file the
 * code asked for, and the code's callback gets the saved file on the code's executor. Without a
 * picture the shot fails as a closed camera does. Used with
 * {@code @Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core")}.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {
    public static final String PICTURES_PROPERTY = "gallaza.documentPictures";

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        String pictures = System.getProperty(PICTURES_PROPERTY, "");
        if (pictures.isEmpty()) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "no picture supplied", null)));
            return;
        }
        int next = pictures.indexOf(File.pathSeparatorChar);
        if (next >= 0) {
            System.setProperty(PICTURES_PROPERTY, pictures.substring(next + 1));
            pictures = pictures.substring(0, next);
        }
        File file = options.getFile();
        try {
            Files.write(file.toPath(), Files.readAllBytes(Paths.get(pictures)));
        } catch (java.io.IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }
}
