// Stand-in for Huawei HMS ML Kit's document skew analyzer (Huawei's repository, served by no reachable registry).
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

/**
 * Detects a document's corners in a frame: the document is the frame's bright region (pixels of
 * luminance above half), and its corners are that region's extreme pixels (top-left: least x + y,
 * bottom-right: most x + y, top-right: most x - y, bottom-left: least x - y), so a straight document
 * gives level edges and a tilted one slanted edges. A frame without a bright region gives result
 * code 1 (no document); a frame without a bitmap fails.
 */
public class MLDocumentSkewCorrectionAnalyzer {
    private final MLDocumentSkewCorrectionAnalyzerSetting setting;
    private boolean stopped;

    MLDocumentSkewCorrectionAnalyzer(MLDocumentSkewCorrectionAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLDocumentSkewDetectResult> asyncDocumentSkewDetect(MLFrame frame) {
        Bitmap bitmap = frame == null ? null : frame.getPreviewBitmap();
        if (stopped || bitmap == null) {
            return Task.forException(new IllegalArgumentException(stopped ? "Analyzer stopped" : "Frame has no bitmap"));
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Point leftTop = null, rightTop = null, leftBottom = null, rightBottom = null;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                if (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff) <= 128000) {
                    continue;
                }
                if (leftTop == null) {
                    leftTop = new Point(x, y);
                    rightTop = new Point(x, y);
                    leftBottom = new Point(x, y);
                    rightBottom = new Point(x, y);
                }
                if (x + y < leftTop.x + leftTop.y) leftTop.set(x, y);
                if (x + y > rightBottom.x + rightBottom.y) rightBottom.set(x, y);
                if (x - y > rightTop.x - rightTop.y) rightTop.set(x, y);
                if (x - y < leftBottom.x - leftBottom.y) leftBottom.set(x, y);
            }
        }
        if (leftTop == null) {
            return Task.forResult(new MLDocumentSkewDetectResult(1, new Point(), new Point(), new Point(), new Point()));
        }
        return Task.forResult(new MLDocumentSkewDetectResult(0, leftTop, rightTop, leftBottom, rightBottom));
    }

    public void stop() {
        stopped = true;
    }
}
