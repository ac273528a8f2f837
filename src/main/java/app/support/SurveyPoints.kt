package app.support

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/** Reads the survey point a question fragment shows. */
object SurveyPoints {
    /** The "SURVEY_POINT" argument; throws when it is missing. */
    @JvmStatic
    fun from(fragment: Fragment): Parcelable =
        requireNotNull(BundleCompat.getParcelable(fragment.requireArguments(), "SURVEY_POINT", Parcelable::class.java)) {
            "SURVEY_POINT argument missing"
        }
}
