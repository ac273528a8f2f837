package app.results;

import app.identity.FileHandler;
import app.photos.PhotoDependencies;

/**
 * Loads the results with the photo dependencies and the shared file handler (BackActionProvider 27).
 */
public final class ResultsLoader {
    public final PhotoDependencies photoDependencies;
    public final FileHandler fileHandler;

    public ResultsLoader(PhotoDependencies photoDependencies, FileHandler fileHandler) {
        this.photoDependencies = photoDependencies;
        this.fileHandler = fileHandler;
    }
}
