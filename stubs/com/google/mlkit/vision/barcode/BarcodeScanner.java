// Stand-in for com.google.mlkit:barcode-scanning (BarcodeScanner), which Maven Central does not serve.
package com.google.mlkit.vision.barcode;

import java.io.Closeable;

/** A barcode scanner client; closing it releases it, as in ML Kit. */
public interface BarcodeScanner extends Closeable {
    @Override
    void close();
}
