package app.photos;

/**
 * What the results loader needs of the photos (StateObjectProvider's default slot, 16);
 * BackActionProvider 27 hands it to the ResultsLoader with the FileHandler.
 */
public final class PhotoDependencies {
}
