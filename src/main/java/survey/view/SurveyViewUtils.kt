/*
 * Helpers for survey views. applyCardSpacing sizes a card for fullscreen or non-fullscreen
 * display, and bindHeader fills a micro-survey header from the survey theme. bindHeader picks
 * either the company logo or the avatar with its short message for the header image, passes the
 * resulting header flag to the header, then sets the progress value and progress-bar visibility.
 * obtainLogger creates a shared pool on first use under a lock and obtains SafeLogger instances
 * from it.
 */
package survey.view

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import cache.ObjectPool
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.presentation.base.views.MicroProgressBar
import com.talsano.surveys.presentation.base.views.MicroSurveyHeader
import surveyheader.HeaderViewDelegate
import survey.point.PointContext as SurveyPointContext
import androidx.core.view.ViewCompat

object SurveyViewUtils {
    @JvmStatic
    fun applyCardSpacing(cardView: CardView, isFullscreen: Boolean) {
        // The cast requires the card's parent to supply margin layout params; any other params
        // type throws ClassCastException.
        val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
        // Fullscreen cards wrap their content and get a top margin from the gap dimension;
        // otherwise they match the parent height with no top margin.
        val height = if (isFullscreen) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        val margin = if (isFullscreen) cardView.resources.getDimension(R.dimen.cs__card_and_header_vertical_gap) else 0f
        // getDimension returns pixels as a float, and toInt drops the fraction.
        params.setMargins(0, margin.toInt(), 0, 0)
        params.height = height
        cardView.layoutParams = params
    }

    @JvmStatic
    fun bindHeader(
        microSurveyHeader: MicroSurveyHeader,
        surveyPointContext: SurveyPointContext,
        surveyPoint: SurveyPoint
    ) {
        val surveyInternal = surveyPointContext.surveyInternal
        val theme = surveyInternal?.theme
        val themeSettings = theme?.settings
        val headerDelegate = HeaderViewDelegate(0)
        ViewCompat.setAccessibilityDelegate(microSurveyHeader.e, headerDelegate)
        // A null theme or null settings count as no personalization, and null or blank strings
        // count as absent.
        val hasPersonalization = themeSettings?.personalization ?: false
        val hasAvatar = !themeSettings?.avatarImage.isNullOrBlank()
        val hasShortMessage = !themeSettings?.shortTextMessage.isNullOrBlank()
        val hasLogo = !themeSettings?.companyLogo.isNullOrBlank()

        var isHeader = false
        val avatar = microSurveyHeader.c
        val surveyImageLoadersFacade = surveyPointContext.surveyImageLoader
        // The logo takes priority: with personalization on and both a logo and an avatar set, only
        // the logo is loaded and the short message is left untouched.
        if (hasPersonalization && hasLogo) {
            isHeader = true
            val layoutParams = avatar.layoutParams
            // The logo keeps its natural width, whereas the avatar branch below fixes the width to
            // the avatar size dimension.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            avatar.layoutParams = layoutParams
            val companyLogo = themeSettings?.companyLogo
            surveyImageLoadersFacade.loadCompanyLogo(null, avatar, companyLogo)
            avatar.visibility = if (companyLogo.isNullOrBlank()) View.GONE else View.VISIBLE
        } else if (hasPersonalization && (hasAvatar || hasShortMessage)) {
            isHeader = true
            val avatarPx = microSurveyHeader.resources.getDimension(R.dimen.cs__personalization_avatar_size).toInt()
            val layoutParams = avatar.layoutParams
            layoutParams.width = avatarPx
            avatar.layoutParams = layoutParams
            val avatarImage = themeSettings?.avatarImage
            surveyImageLoadersFacade.loadAvatar(null, avatar, avatarImage)
            avatar.visibility = if (avatarImage.isNullOrBlank()) View.GONE else View.VISIBLE
            microSurveyHeader.d.setText(themeSettings?.shortTextMessage ?: "")
        }

        // isHeader is true only when one of the two branches above configured the header image.
        microSurveyHeader.b(isHeader)

        // Share of the longest remaining path that has already been answered, in percent
        val progress: Double = surveyPointContext.surveyInternal?.let {
            // For example, 3 answers with a maxPath of 7 gives 100 * 3 / 10 = 30.0; if both are
            // zero the division yields NaN, and with no survey the value is 0.0.
            val count = it.answerCount
            val maxPath = surveyPoint.maxPath
            100 * (count.toDouble() / (count + maxPath))
        } ?: 0.0

        val surveySettings = surveyInternal?.settings
        // A missing settings object hides the bar, though the progress value is still assigned.
        val showProgressBar = surveySettings != null && surveySettings.showProgressBar
        val microProgressBar: MicroProgressBar = microSurveyHeader.f
        microProgressBar.progressValue = progress
        microProgressBar.visibility = if (!showProgressBar) View.GONE else View.VISIBLE
    }

    /**
     * Created by the first obtainLogger call and then shared by every later call.
     */
    @JvmField
    var instance: ObjectPool? = null

    @JvmStatic
    @Synchronized
    fun obtainLogger(loggerName: String): SafeLogger {
        // New options are built on every call; the pool's getOrCreate decides what is returned for
        // them.
        val options = SafeLoggerOptions(loggerName, true, 1)
        synchronized(SurveyViewUtils::class.java) {
            // The null check runs inside the lock, so concurrent first calls create only one pool.
            if (instance == null) {
                instance = ObjectPool(3)
            }
            // The cast throws ClassCastException if the pool returns anything other than a
            // SafeLogger.
            return instance!!.getOrCreate(options) as SafeLogger
        }
    }
}
