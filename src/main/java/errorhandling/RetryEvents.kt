package errorhandling

import androidx.lifecycle.MutableLiveData

/** Retries of a failed step: the view model's dialogEvents.retry under the activity's name. */
class RetryEvents(val retryRequested: MutableLiveData<Any?>)
