/*
 * Forwards a call to CameraFragment.fetch, passing request, data and callback as given and
 * unwrapping fetcher, components and options from their Ref holders.
 */
package image.transform

import coroutines.TaskScope
import fetching.FetchSource
import kotlin.jvm.internal.Ref
import pipeline.ComponentSet
import pipeline.PipelineListener
import request.DecodeOptions
import request.LoadRequest

class FetchSuspendLambda(
    val engine: CameraFragment,
    val fetcherRef: Ref.ObjectRef<*>,
    val componentsRef: Ref.ObjectRef<*>,
    val request: LoadRequest,
    val data: Any?,
    val optionsRef: Ref.ObjectRef<*>,
    val callback: PipelineListener,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        // Elements are read at call time, so later assignments to the refs take effect.
        return CameraFragment.fetch(
            engine,
            fetcherRef.element as FetchSource,
            componentsRef.element as ComponentSet,
            request,
            data,
            optionsRef.element as DecodeOptions,
            callback,
        )
    }
}
