package app.status

import com.gallaza.gallazaSdk.idenfycore.networking.Status

/** One recorded step and how its processing stands (LOADING until updated). */
class StatusItem {
    var stepName: String = ""
    var status: Status = Status.LOADING
}
