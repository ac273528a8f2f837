// Stand-in for the native document-recognition engine's recognition result (vendor SDK, served by no registry).
package docengine;

import java.util.ArrayList;
import java.util.List;

/** The result of a recognition session: the document templates it found in the image. */
public class IdResult {
    private final List<TemplateDetectionResult> templateDetectionResults = new ArrayList<>();

    public IdResult(List<TemplateDetectionResult> results) {
        templateDetectionResults.addAll(results);
    }

    public int GetTemplateDetectionResultsCount() {
        return templateDetectionResults.size();
    }

    public TemplateDetectionResult GetTemplateDetectionResult(int index) {
        return templateDetectionResults.get(index);
    }
}
