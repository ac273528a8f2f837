/*
 * Wraps a TransferMessage builder so that Kotlin code can set its fields inside a DSL block. The
 * key and rawData properties read and write straight through the builder, and each clear call
 * resets its field on that builder. Dsl instances come only from _create; the caller runs its
 * block and then calls _build to get the immutable message.
 */
package net.talriria.idseccomm.pb

object TransferMessageKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: net.talriria.idseccomm.pb.IDSecComm.TransferMessage.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: net.talriria.idseccomm.pb.IDSecComm.TransferMessage.Builder): Dsl = Dsl(builder)
        }

        /**
         * Builds from the same builder that the block changed, so every assignment made before
         * this call is in the result.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): net.talriria.idseccomm.pb.IDSecComm.TransferMessage = _builder.build()

        var key: com.google.protobuf.ByteString
            @JvmName("getKey")
            get() = _builder.getKey()
            @JvmName("setKey")
            set(value) {
                _builder.setKey(value)
            }
        /**
         * Resets key to the protobuf default for bytes fields, the empty ByteString.
         */
        fun clearKey() {
            _builder.clearKey()
        }

        var rawData: com.google.protobuf.ByteString
            @JvmName("getRawData")
            get() = _builder.getRawData()
            @JvmName("setRawData")
            set(value) {
                _builder.setRawData(value)
            }
        fun clearRawData() {
            _builder.clearRawData()
        }
    }
}
