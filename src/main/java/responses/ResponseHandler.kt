package responses

import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException

/**
 * Turns the reply Bundle of a messaging registration request into its token ([kind] 6). The
 * request's own failure is passed on as an IOException; a reply without a token fails with the
 * error it names (RST as INSTANCE_ID_RESET), or SERVICE_NOT_AVAILABLE when it names none.
 */
class ResponseHandler<T>(val owner: Any?, val kind: Int) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? {
        val reply = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        reply.getString("registration_id")?.let { return it }
        reply.getString("unregistered")?.let { return it }
        val error = reply.getString("error")
        if (error == "RST") {
            throw IOException("INSTANCE_ID_RESET")
        }
        throw IOException(error ?: "SERVICE_NOT_AVAILABLE")
    }
}
