package survey.point

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * Loads the survey header's remote images into their views: the company logo as it is, the avatar
 * cropped to a circle. A blank URL loads nothing; the listener (may be null) hears the request's end.
 */
class SurveyImageLoadersFacade {
    private var loader: ImageLoader? = null

    fun loadCompanyLogo(listener: ImageRequest.Listener?, view: ImageView, url: String?) {
        load(listener, view, url, false)
    }

    fun loadAvatar(listener: ImageRequest.Listener?, view: ImageView, url: String?) {
        load(listener, view, url, true)
    }

    private fun load(listener: ImageRequest.Listener?, view: ImageView, url: String?, circle: Boolean) {
        if (url.isNullOrBlank()) {
            return
        }
        val imageLoader = loader ?: ImageLoader(view.context.applicationContext).also { loader = it }
        val request = ImageRequest.Builder(view.context).data(url).target(view).listener(listener)
        if (circle) {
            request.transformations(CircleCropTransformation())
        }
        imageLoader.enqueue(request.build())
    }
}
