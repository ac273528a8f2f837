/*
 * Kotlin DSL for building VirtualCameraDetection.CameraCheck messages: cameraCheck { } starts from
 * an empty builder and copy { } from an existing message. The Dsl forwards every property to the
 * wrapped builder. Most fields read back their protobuf default when unset, while rawPhoto,
 * rawPhotoInfo, metaInfo and frontCheck also track presence through has methods. The OrNull
 * extensions at the end turn that presence into Kotlin nullability and work on messages and
 * builders alike.
 */
package net.talriria.idface.dto.pb

@kotlin.jvm.JvmName("-initializecameraCheck")
public inline fun cameraCheck(block: net.talriria.idface.dto.pb.CameraCheckKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck =
  net.talriria.idface.dto.pb.CameraCheckKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck.newBuilder()).apply { block() }._build()
public object CameraCheckKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck = _builder.build()

    /**
     * Unset bytes fields such as photo read back as ByteString.EMPTY, never null.
     */
    public var photo: com.google.protobuf.ByteString
      @JvmName("getPhoto")
      get() = _builder.getPhoto()
      @JvmName("setPhoto")
      set(value) {
        _builder.setPhoto(value)
      }
    public fun clearPhoto() {
      _builder.clearPhoto()
    }

    /**
     * Reads 0 when unset, and clearing resets it to 0.
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    /**
     * An unset enum reads back as the Platform constant numbered zero.
     */
    public var platform: net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck.Platform
      @JvmName("getPlatform")
      get() = _builder.getPlatform()
      @JvmName("setPlatform")
      set(value) {
        _builder.setPlatform(value)
      }
    public fun clearPlatform() {
      _builder.clearPlatform()
    }

    public var usedTakePhotoMethod: net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck.TakePhotoMethod
      @JvmName("getUsedTakePhotoMethod")
      get() = _builder.getUsedTakePhotoMethod()
      @JvmName("setUsedTakePhotoMethod")
      set(value) {
        _builder.setUsedTakePhotoMethod(value)
      }
    public fun clearUsedTakePhotoMethod() {
      _builder.clearUsedTakePhotoMethod()
    }

    public var controlPhoto: com.google.protobuf.ByteString
      @JvmName("getControlPhoto")
      get() = _builder.getControlPhoto()
      @JvmName("setControlPhoto")
      set(value) {
        _builder.setControlPhoto(value)
      }
    public fun clearControlPhoto() {
      _builder.clearControlPhoto()
    }

    /**
     * Unlike photo, rawPhoto tracks presence: setting it to ByteString.EMPTY makes hasRawPhoto
     * return true, while clearRawPhoto makes it false again.
     */
    public var rawPhoto: com.google.protobuf.ByteString
      @JvmName("getRawPhoto")
      get() = _builder.getRawPhoto()
      @JvmName("setRawPhoto")
      set(value) {
        _builder.setRawPhoto(value)
      }
    public fun clearRawPhoto() {
      _builder.clearRawPhoto()
    }
    /**
     * @return Whether the rawPhoto field is set.
     */
    public fun hasRawPhoto(): kotlin.Boolean {
      return _builder.hasRawPhoto()
    }

    /**
     * When unset, the getter returns RawPhotoInfo's default instance, not null; hasRawPhotoInfo or
     * rawPhotoInfoOrNull tell the two cases apart.
     */
    public var rawPhotoInfo: net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo
      @JvmName("getRawPhotoInfo")
      get() = _builder.getRawPhotoInfo()
      @JvmName("setRawPhotoInfo")
      set(value) {
        _builder.setRawPhotoInfo(value)
      }
    public fun clearRawPhotoInfo() {
      _builder.clearRawPhotoInfo()
    }
    /**
     * @return Whether the rawPhotoInfo field is set.
     */
    public fun hasRawPhotoInfo(): kotlin.Boolean {
      return _builder.hasRawPhotoInfo()
    }
    /**
     * Declared as a member extension, so it is reachable only inside a Dsl block. It delegates to
     * the CameraCheckOrBuilder extension of the same name at the end of this file, since builders
     * implement that interface.
     */
    public val CameraCheckKt.Dsl.rawPhotoInfoOrNull: net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo?
      get() = _builder.rawPhotoInfoOrNull

    /**
     * The setter stores the whole MetaInfo message, replacing any earlier one rather than merging
     * field by field.
     */
    public var metaInfo: net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo
      @JvmName("getMetaInfo")
      get() = _builder.getMetaInfo()
      @JvmName("setMetaInfo")
      set(value) {
        _builder.setMetaInfo(value)
      }
    public fun clearMetaInfo() {
      _builder.clearMetaInfo()
    }
    /**
     * @return Whether the metaInfo field is set.
     */
    public fun hasMetaInfo(): kotlin.Boolean {
      return _builder.hasMetaInfo()
    }

    /**
     * Takes a FrontCheck message, for example one built with frontCheck { } from FrontCheckKt.
     */
    public var frontCheck: net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck
      @JvmName("getFrontCheck")
      get() = _builder.getFrontCheck()
      @JvmName("setFrontCheck")
      set(value) {
        _builder.setFrontCheck(value)
      }
    public fun clearFrontCheck() {
      _builder.clearFrontCheck()
    }
    /**
     * @return Whether the frontCheck field is set.
     */
    public fun hasFrontCheck(): kotlin.Boolean {
      return _builder.hasFrontCheck()
    }

    public var landmarks: kotlin.String
      @JvmName("getLandmarks")
      get() = _builder.getLandmarks()
      @JvmName("setLandmarks")
      set(value) {
        _builder.setLandmarks(value)
      }
    public fun clearLandmarks() {
      _builder.clearLandmarks()
    }
  }
}
/**
 * Example: existing.copy { timestamp = 5 } returns a new CameraCheck with timestamp 5 and every
 * other field, presence included, copied from existing, which stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck.copy(block: net.talriria.idface.dto.pb.CameraCheckKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck =
  net.talriria.idface.dto.pb.CameraCheckKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when metaInfo is unset, whereas getMetaInfo would give the default instance; the same
 * rule holds for the two extensions below.
 */
public val net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheckOrBuilder.metaInfoOrNull: net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo?
  get() = if (hasMetaInfo()) getMetaInfo() else null

public val net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheckOrBuilder.frontCheckOrNull: net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck?
  get() = if (hasFrontCheck()) getFrontCheck() else null

public val net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheckOrBuilder.rawPhotoInfoOrNull: net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo?
  get() = if (hasRawPhotoInfo()) getRawPhotoInfo() else null
