package app.survey.reader

import app.codec.ElementParser
import element.ReadElementResult

// Peeks the next token type and reads the element that starts with it
internal suspend fun DeepRecursiveScope<Unit, ReadElementResult>.readElement(parser: ElementParser): ReadElementResult {
    // Only boolean, object and null tokens can start an element. Any other token type fails the
    // read.
    return when (parser.tokenizer.peekTokenType()) {
        1.toByte() -> parser.readBoolean(true)
        0.toByte() -> parser.readBoolean(false)

        // Composite structure, read recursively
        6.toByte() -> parser.readObject(this)

        8.toByte() -> parser.readNull()
        else -> parser.tokenizer.fail("Can't begin reading element, unexpected token")
    }
}
