/*
 * Comment field styles, each pairing a numeric id with a height dimension resource.
 */
package com.talsano.surveys.entities.attributes

import androidx.annotation.DimenRes
import com.talsano.surveys.R

internal enum class MicroTalsanoCommentFieldStyle(val id: Int, @DimenRes val height: Int) {
    NESTED(0, R.dimen.talsano_comment_message_height),
    STANDALONE(1, R.dimen.talsano_comment_field_height);

    companion object {

        /**
         * Unknown ids fall back to STANDALONE, so fromId(7) returns STANDALONE.
         */
        fun fromId(id: Int): MicroTalsanoCommentFieldStyle =
            entries.firstOrNull { it.id == id } ?: STANDALONE
    }
}
