/*
 * Offers two ways to build a RawPhotoInfo message: copy edits a builder filled from an existing
 * message, and rawPhotoInfo starts from an empty one.
 */
package net.talriria.idface.dto.pb

/**
 * Offsets already in the receiver stay in the copy, so adding to offsets in the block appends
 * after them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun VirtualCameraDetection.RawPhotoInfo.copy(block: net.talriria.idface.dto.pb.RawPhotoInfoKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo =
  net.talriria.idface.dto.pb.RawPhotoInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
@JvmName("-initializerawPhotoInfo")
public inline fun rawPhotoInfo(block: net.talriria.idface.dto.pb.RawPhotoInfoKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo =
  net.talriria.idface.dto.pb.RawPhotoInfoKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo.newBuilder()).apply { block() }._build()
