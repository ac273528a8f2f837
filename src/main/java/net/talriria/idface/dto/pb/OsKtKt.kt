/*
 * Offers two ways to build an Os message: copy starts from a builder filled from an existing
 * message, while os starts from an empty one.
 */
package net.talriria.idface.dto.pb

/**
 * The receiver is left as is; edits go to the toBuilder copy.
 */
@kotlin.jvm.JvmSynthetic
public inline fun VirtualCameraDetection.Os.copy(block: net.talriria.idface.dto.pb.OsKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.Os =
  net.talriria.idface.dto.pb.OsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
@JvmName("-initializeos")
public inline fun `os`(block: net.talriria.idface.dto.pb.OsKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.Os =
  net.talriria.idface.dto.pb.OsKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.Os.newBuilder()).apply { block() }._build()
