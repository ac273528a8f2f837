/*
 * Wraps a PlatformInfo builder so Kotlin code can read, set and clear deviceModel, type and vendor
 * as plain string properties. Each accessor forwards to the one builder passed to _create, and
 * _build turns that builder into the message after the caller's block has run.
 */
package net.talriria.idface.dto.pb

public object PlatformInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo.Builder
  ) {
    public companion object {
      /**
       * Builds a Dsl around the builder it is given without copying it, so every later set or
       * clear changes that builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo = _builder.build()

    public var deviceModel: kotlin.String
      /**
       * The getter reads the builder on each access, so it returns the value last set in the
       * block.
       */
      @JvmName("getDeviceModel")
      get() = _builder.getDeviceModel()
      @JvmName("setDeviceModel")
      set(value) {
        _builder.setDeviceModel(value)
      }
    /**
     * Resets deviceModel to its default, leaving type and vendor untouched.
     */
    public fun clearDeviceModel() {
      _builder.clearDeviceModel()
    }

    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    public var vendor: kotlin.String
      @JvmName("getVendor")
      get() = _builder.getVendor()
      @JvmName("setVendor")
      set(value) {
        _builder.setVendor(value)
      }
    public fun clearVendor() {
      _builder.clearVendor()
    }
  }
}
