// Stand-in for com.google.mlkit:barcode-scanning (BarcodeScanner), which Maven Central does not serve.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

import scanning.DetectedCode;

/** A barcode scanner client; closing it releases it, as in ML Kit. */
public interface BarcodeScanner extends Closeable {
    /** The codes found in the frame (none when it holds none). */
    Task<List<DetectedCode>> process(InputImage image);

    @Override
    void close();
}
