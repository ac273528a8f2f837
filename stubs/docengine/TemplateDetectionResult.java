// Stand-in for the native document-recognition engine's template detection (vendor SDK, served by no registry).
package docengine;

/** One document template found in the image, with the quadrangle it lies in. */
public class TemplateDetectionResult {
    private final Quadrangle quadrangle;

    public TemplateDetectionResult(Quadrangle quadrangle) {
        this.quadrangle = quadrangle;
    }

    public Quadrangle GetQuadrangle() {
        return quadrangle;
    }
}
