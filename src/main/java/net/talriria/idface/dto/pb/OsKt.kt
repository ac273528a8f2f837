/*
 * Wraps an Os builder so Kotlin code can read, set and clear the name, version and versionName
 * strings as plain properties. Each accessor forwards straight to the builder, so the builder
 * holds all state. The os and copy functions bind a builder through _create, run the caller's
 * block, then call _build to get the message.
 */
package net.talriria.idface.dto.pb

public object OsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.Os.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.Os.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.Os = _builder.build()

    /**
     * Puts name of OS
     */
    public var name: kotlin.String
      /**
       * Reads go to the builder each time, so they show any earlier set or clear in the same
       * block.
       */
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * Puts name of OS
     */
    public fun clearName() {
      // Resets name to its default value through the builder; the other two fields keep what they
      // hold.
      _builder.clearName()
    }

    /**
     * Puts version of OS
     */
    public var version: kotlin.String
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    /**
     * Puts version of OS
     */
    public fun clearVersion() {
      _builder.clearVersion()
    }

    /**
     * Puts "version name" of OS
     */
    public var versionName: kotlin.String
      @JvmName("getVersionName")
      get() = _builder.getVersionName()
      @JvmName("setVersionName")
      set(value) {
        _builder.setVersionName(value)
      }
    /**
     * Puts "version name" of OS
     */
    public fun clearVersionName() {
      _builder.clearVersionName()
    }
  }
}
