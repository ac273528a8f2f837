// Stand-in for Huawei HMS ML Kit's document skew analyzer setting (Huawei's repository, served by no reachable registry).
package com.huawei.hms.mlsdk.dsc;

/** The analyzer's settings; the stand-in has none beyond the defaults. */
public class MLDocumentSkewCorrectionAnalyzerSetting {
    private MLDocumentSkewCorrectionAnalyzerSetting() {
    }

    public static class Factory {
        public MLDocumentSkewCorrectionAnalyzerSetting create() {
            return new MLDocumentSkewCorrectionAnalyzerSetting();
        }
    }
}
