// Stand-in for com.google.mlkit:barcode-scanning (BarcodeScanning), which Maven Central does not serve; the
// codes in a frame are decoded with ZXing (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scanning.DetectedCode;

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
            public Task<List<DetectedCode>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("This detector is already closed!"));
                }
                // The returned task is already complete, because ZXing decodes the frame here on
                // the calling thread; ML Kit's process instead runs detection in the background
                // and completes its task later.
                return Tasks.forResult(decode(image, options.getBarcodeFormats()));
            }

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

    /** ML Kit's format values, in ZXing's BarcodeFormat order where ML Kit has one (0: none). */
    private static int formatOf(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return 1;
            case CODE_39: return 2;
            case CODE_93: return 4;
            case CODABAR: return 8;
            case DATA_MATRIX: return 16;
            case EAN_13: return 32;
            case EAN_8: return 64;
            case ITF: return 128;
            case QR_CODE: return 256;
            case UPC_A: return 512;
            case UPC_E: return 1024;
            case PDF_417: return 2048;
            case AZTEC: return 4096;
            default: return 0;
        }
    }

    /** Decodes the luminance (Y) plane of the frame; points are turned upright by the frame's rotation. */
    private static List<DetectedCode> decode(InputImage input, int formats) {
        // Codes are found by ZXing reading only the frame's first (luminance) plane, not by ML
        // Kit's model, so the codes found in a given frame need not match what ML Kit would
        // report.
        Image image = input.image;
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] luminance = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * plane.getRowStride());
            for (int column = 0; column < width; column++) {
                luminance[row * width + column] = buffer.get(buffer.position() + column * plane.getPixelStride());
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(bitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<DetectedCode> codes = new ArrayList<>();
        for (Result result : results) {
            int format = formatOf(result.getBarcodeFormat());
            if (format == 0 || (formats != 0 && (formats & format) == 0)) {
                continue;
            }
            ResultPoint[] found = result.getResultPoints();
            Point[] corners = new Point[found == null ? 0 : found.length];
            Rect box = null;
            for (int i = 0; i < corners.length; i++) {
                corners[i] = upright(found[i], width, height, input.rotationDegrees);
                if (box == null) {
                    box = new Rect(corners[i].x, corners[i].y, corners[i].x, corners[i].y);
                } else {
                    box.union(corners[i].x, corners[i].y);
                }
            }
            String text = result.getText();
            byte[] bytes = result.getRawBytes() != null ? result.getRawBytes() : text.getBytes(StandardCharsets.UTF_8);
            codes.add(new DetectedCode(new DetectedCode.Source() {
                @Override
                public String rawValue() {
                    return text;
                }

                @Override
                public byte[] rawBytes() {
                    return bytes;
                }

                @Override
                public int format() {
                    return format;
                }
            }, box, corners));
        }
        return codes;
    }

    private static Point upright(ResultPoint point, int width, int height, int rotationDegrees) {
        int x = Math.round(point.getX());
        int y = Math.round(point.getY());
        switch (rotationDegrees) {
            case 90: return new Point(height - 1 - y, x);
            case 180: return new Point(width - 1 - x, height - 1 - y);
            case 270: return new Point(y, width - 1 - x);
            default: return new Point(x, y);
        }
    }
}
