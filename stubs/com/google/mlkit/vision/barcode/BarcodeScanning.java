// Stand-in for com.google.mlkit:barcode-scanning (BarcodeScanning), which Maven Central does not serve.
package com.google.mlkit.vision.barcode;

/** Makes barcode scanner clients, as ML Kit's BarcodeScanning does; without options, for all formats. */
public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions(0));
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner() {
            private boolean closed;

            @Override
            public void close() {
                closed = true;
            }

            @Override
            public String toString() {
                return "BarcodeScanner(formats=" + options.getBarcodeFormats() + ", closed=" + closed + ")";
            }
        };
    }
}
