/*
 * Gives MetaInfo messages Kotlin builder-style entry points: copy edits a builder taken from an
 * existing message, metaInfo starts from an empty builder, and each OrNull property turns an unset
 * sub-message field into null.
 */
package net.talriria.idface.dto.pb

/**
 * The receiver is left as is; the block edits the toBuilder copy, and _build returns a new
 * message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun VirtualCameraDetection.MetaInfo.copy(block: net.talriria.idface.dto.pb.MetaInfoKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo =
  net.talriria.idface.dto.pb.MetaInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasBrowser first because getBrowser on an unset field returns the default instance, not
 * null.
 */
public val net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfoOrBuilder.browserOrNull: VirtualCameraDetection.Browser?
  get() = if (hasBrowser()) getBrowser() else null

public val net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfoOrBuilder.engineOrNull: VirtualCameraDetection.Engine?
  get() = if (hasEngine()) getEngine() else null

public val net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfoOrBuilder.osOrNull: VirtualCameraDetection.Os?
  get() = if (hasOs()) getOs() else null

public val net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfoOrBuilder.platformOrNull: VirtualCameraDetection.PlatformInfo?
  get() = if (hasPlatform()) getPlatform() else null

@kotlin.jvm.JvmSynthetic
@JvmName("-initializemetaInfo")
public inline fun metaInfo(block: net.talriria.idface.dto.pb.MetaInfoKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo =
  net.talriria.idface.dto.pb.MetaInfoKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo.newBuilder()).apply { block() }._build()
