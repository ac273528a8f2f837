// Stand-in for the device camera below CameraX (Robolectric has no camera): it takes the picture that a run names.
package devicecamera;

import android.net.Uri;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

/**
 * The camera a run points at a picture file. Under Robolectric CameraX finds no camera, so the
 * screens' ImageCapture has nothing to take a picture with; this stand-in does what the device
 * would do for ImageCapture.takePicture(OutputFileOptions(file), executor, callback): it writes the
 * picture the run names (a JPEG, with its EXIF as the file has it) to the file the code asked for
 * and reports it saved to the code's callback on the code's executor. The code's own callback then
 * decodes the file, reads its EXIF and hands the result on.
 */
public final class CameraStandIn {
    private static volatile File picture;

    private CameraStandIn() {
    }

    /** The picture the camera sees from now on. */
    public static void pointAt(File pictureFile) {
        picture = pictureFile;
    }

    /** Takes the picture into output, then calls callback.onImageSaved (or onError) on executor. */
    public static void takePicture(File output, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        File source = picture;
        executor.execute(() -> {
            try {
                if (source == null) {
                    throw new IOException("The camera points at no picture");
                }
                Files.copy(source.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(new androidx.camera.core.ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(output)));
        });
    }
}
