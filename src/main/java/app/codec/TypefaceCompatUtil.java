/*
 * Helpers for loading fonts from files. They copy a raw resource or a stream into a file, create a
 * uniquely named temp file in the cache directory, and map a content URI into read-only memory.
 * Failures are reported as false or null instead of as exceptions.
 */
package app.codec;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class TypefaceCompatUtil {
    /**
     * The resource stream is closed even when the copy throws. The return value is the one from
     * writeStreamToFile.
     */
    public static boolean copyRawResource(File file, Resources resources, int resId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resId);
            return writeStreamToFile(file, stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static boolean writeStreamToFile(File tempFile, InputStream inputStreamLoader) {
        // Disk writes are allowed under StrictMode for this call only. The finally block restores
        // the previous policy.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            // false means truncate, so any earlier content in the file is replaced.
            out = new FileOutputStream(tempFile, false);
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                // stream.
                int readLen = inputStreamLoader.read(buffer);
                if (readLen == -1) {
                    break;
                }
                out.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            // On failure, the partly written file is left in place and the caller gets false.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static File createTempFontFile(Context context) {
        File file = context.getCacheDir();
        if (file == null) {
            return null;
        }
        // The name includes the process and thread ids. For example, pid 1234 and tid 56 give
        // ".font1234-56-0" through ".font1234-56-99".
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file2 = new File(file, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the next number is
                // tried. An IOException also moves on to the next name.
                if (file2.createNewFile()) {
                    return file2;
                }
            } catch (IOException e) {
            }
        }
        // All 100 names were taken or failed.
        return null;
    }

    /**
     * The returned buffer stays usable after the stream and descriptor are closed, because a
     * MappedByteBuffer keeps its mapping until it is garbage-collected.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try (ParcelFileDescriptor openFileDescriptor =
                     context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                return map;
            }
        } catch (IOException e) {
            // An open or map failure gives null, the same as a missing descriptor.
            return null;
        }
    }
}
