/*
 * Entry points for the TransferMessage DSL: each one wraps a builder in a Dsl, runs the block on
 * it, then builds the message.
 */
package net.talriria.idseccomm.pb

/**
 * Builds a `TransferMessage` with the DSL.
 */
@kotlin.jvm.JvmName("_initializetransferMessage")
inline fun transferMessage(block: net.talriria.idseccomm.pb.TransferMessageKt.Dsl.() -> kotlin.Unit): net.talriria.idseccomm.pb.IDSecComm.TransferMessage =
  net.talriria.idseccomm.pb.TransferMessageKt.Dsl._create(net.talriria.idseccomm.pb.IDSecComm.TransferMessage.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's own builder, so fields the block leaves alone keep their values; the
 * receiver itself stays unchanged.
 */
inline fun net.talriria.idseccomm.pb.IDSecComm.TransferMessage.copy(block: net.talriria.idseccomm.pb.TransferMessageKt.Dsl.() -> kotlin.Unit): net.talriria.idseccomm.pb.IDSecComm.TransferMessage =
  net.talriria.idseccomm.pb.TransferMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
