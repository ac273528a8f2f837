/*
 * Offers two ways to build a PlatformInfo message: copy edits a builder filled from an existing
 * message, and platformInfo fills an empty one.
 */
package net.talriria.idface.dto.pb

@kotlin.jvm.JvmSynthetic
public inline fun VirtualCameraDetection.PlatformInfo.copy(block: net.talriria.idface.dto.pb.PlatformInfoKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo =
  net.talriria.idface.dto.pb.PlatformInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Fields the block leaves alone keep their default values, because the builder comes from
 * newBuilder.
 */
@kotlin.jvm.JvmSynthetic
@JvmName("-initializeplatformInfo")
public inline fun platformInfo(block: net.talriria.idface.dto.pb.PlatformInfoKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo =
  net.talriria.idface.dto.pb.PlatformInfoKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo.newBuilder()).apply { block() }._build()
