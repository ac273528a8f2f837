package survey.common

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Keeps each question point's view state (selection, comment, input) by point id for as long as
 * the survey screen lives, so a point shown again (e.g. after going back) restores it.
 */
class PointStateStore : ViewModel() {
    private val bundles = HashMap<Long, Bundle>()

    fun save(bundle: Bundle, pointId: Long) {
        bundles[pointId] = bundle
    }

    fun restore(pointId: Long): Bundle? = bundles[pointId]

    fun load(pointId: Long): Bundle? = restore(pointId)

    fun saveViewStateBundle(bundle: Bundle, pointId: Long) = save(bundle, pointId)

    fun loadViewStateBundle(pointId: Long): Bundle? = restore(pointId)

    fun saveStepAnswerData(bundle: Bundle, pointId: Long) = save(bundle, pointId)

    fun getStepAnswerData(pointId: Long): Bundle? = restore(pointId)
}
