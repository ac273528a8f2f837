// Stand-in for com.google.mlkit:barcode-scanning (BarcodeScannerOptions), which Maven Central does not serve.
package com.google.mlkit.vision.barcode;

/** Which barcode formats a scanner looks for; 0 means all of them, as in ML Kit. */
public class BarcodeScannerOptions {
    private final int barcodeFormats;

    public BarcodeScannerOptions(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public int getBarcodeFormats() {
        return barcodeFormats;
    }
}
