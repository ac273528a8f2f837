package app.prefetch

/** The screen orientations an audience rule can name ("portrait", "landscape"). */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE;

    companion object
}
