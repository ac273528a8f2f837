package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The picker's answer to the document upload (request 104, a PDF): a file that says it is a PDF but
 * lacks the %PDF signature is refused with the accepted-formats dialog, which lists PDF; a PDF of
 * 5 MiB or more with the size dialog (B12). DocumentCameraTest has the picture upload's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PickedFileDialogsTest {
    private static final String TOKEN = "picked-file-token";
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    /** The documents provider the picker hands back: each file's type, size and content. */
    public static class PickedFiles extends ContentProvider {
        static final Map<String, String> TYPES = new HashMap<>();
        static final Map<String, File> FILES = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return TYPES.get(uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.SIZE});
            cursor.addRow(new Object[] {FILES.get(uri.getLastPathSegment()).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(FILES.get(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void aPickedFileWithoutThePdfSignatureOrTooLargeIsRefusedWithItsDialog() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        sdk = SdkRun.start(TOKEN, null);
        SdkRun.settle(sdk, 15);
        Robolectric.setupContentProvider(PickedFiles.class, "picked");

        // Said to be a PDF, but without the %PDF signature.
        AlertDialog formats = pick("notes.pdf", "application/pdf", "plain text".getBytes());
        assertEquals(sdk.getString(R.string.gallaza_text_031d), shadowOf(formats).getTitle().toString());
        assertEquals(sdk.getString(R.string.gallaza_text_031c) + " .pdf.", shadowOf(formats).getMessage().toString());
        formats.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        byte[] large = new byte[5 << 20];
        System.arraycopy("%PDF-1.7".getBytes(), 0, large, 0, 8);
        AlertDialog size = pick("scan.pdf", "application/pdf", large);
        assertEquals(sdk.getString(R.string.gallaza_text_034d), shadowOf(size).getTitle().toString());
        assertEquals(sdk.getString(R.string.gallaza_text_034c), shadowOf(size).getMessage().toString());
    }

    /** The picker's OK for request 104 with this file, and the dialog the SDK then shows. */
    private AlertDialog pick(String name, String type, byte[] content) throws IOException, InterruptedException {
        File file = File.createTempFile("picked", name);
        Files.write(file.toPath(), content);
        PickedFiles.TYPES.put(name, type);
        PickedFiles.FILES.put(name, file);
        sdk.onActivityResult(104, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/" + name)));
        SdkRun.settle(sdk, 5);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
