// Stand-in for Huawei HMS ML Kit's document skew analyzer (Huawei's repository, served by no reachable registry).
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

/**
 * Detects a document's corners in a frame. Without the vendor's model the stand-in reports the
 * frame's own corners (a level document filling the frame); a frame without a bitmap fails.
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
        int right = bitmap.getWidth() - 1;
        int bottom = bitmap.getHeight() - 1;
        return Task.forResult(new MLDocumentSkewDetectResult(0, new Point(0, 0), new Point(right, 0), new Point(0, bottom), new Point(right, bottom)));
    }

    public void stop() {
        stopped = true;
    }
}
