package survey

/** What one workspace integration receives with an answer: its provider and the fields sent. */
class IntegrationPayload(
    val provider: String,
    val fields: Map<String, Any?>,
)
