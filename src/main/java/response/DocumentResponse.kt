package response

import com.squareup.moshi.Json

/** The server's answer to document/get-v2: the text it read from the uploaded document photos ("" before any). */
class DocumentResponse(
    @field:Json(name = "text")
    val text: String = "",
)
