package g

/** The activity as a caller that results of started activities come back to. */
typealias a_2 = androidx.activity.result.ActivityResultCaller
