package idcheckmapping

import io.reactivex.functions.Function
import okhttp3.ResponseBody
import org.json.JSONObject

/** Reads the ID check's answer (liveliness/verify-id/v3) as its JSON object. */
class IdCheckResultMapper : Function<ResponseBody, JSONObject> {
    override fun apply(body: ResponseBody): JSONObject = JSONObject(body.string())

    companion object {
        @JvmField
        val DEFAULT = IdCheckResultMapper()
    }
}
