package steps

/** The title and subtitle of a camera onboarding screen. */
sealed class OnBoardingTitle

/** Texts from string resources; the subtitle can be changed per step (card or passport, face). */
class ResourceTitle(
    @JvmField var titleRes: Int,
    @JvmField var subtitleRes: Int,
) : OnBoardingTitle() {
    /** subtitleRes under the face-authentication screen's name. */
    val descriptionRes: Int
        get() = subtitleRes
}

/** Texts given as they are (for example the partner's own step texts). */
class TextTitle(
    @JvmField val title: String,
    @JvmField val subtitle: String,
) : OnBoardingTitle() {
    /** subtitle under the face-authentication screen's name. */
    val description: String
        get() = subtitle
}

/** No title: the title views are left as they are. */
object EmptyTitle : OnBoardingTitle()

/** The onboarding screen shown before the camera of a step (its jsonName, e.g. "FRONT"). */
class OnBoardingStep(
    @JvmField val stepName: String,
    @JvmField var title: OnBoardingTitle,
)
