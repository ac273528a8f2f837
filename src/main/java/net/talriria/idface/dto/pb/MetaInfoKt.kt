package net.talriria.idface.dto.pb

/**
 * DSL over the MetaInfo builder. Every property and list call writes straight through to the
 * wrapped builder, so nothing is held back until _build.
 */
public object MetaInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo.Builder
  ) {
    public companion object {
      /**
       * This is internal but published, so the public inline metaInfo and copy functions can call
       * it from caller code. JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call makes a new immutable message from the builder's state at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.MetaInfo = _builder.build()

    /**
     * Puts list of cameras present on the device
     * @param value The camerasOnDevice to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCamerasOnDevice")
     public fun com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>.add(value: kotlin.String) {
      // Appends at the end of the list. Duplicate camera names are kept, since the list does not
      // deduplicate.
      _builder.addCamerasOnDevice(value)
    }

    /**
     * Puts list of cameras present on the device
     * @param value The camerasOnDevice to add.
     */
    @kotlin.jvm.JvmName("plusAssignCamerasOnDevice")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }

    /**
     * Puts list of cameras present on the device
     * @param values The camerasOnDevice to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCamerasOnDevice")
     public fun com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllCamerasOnDevice(values)
    }

    /**
     * Puts list of cameras present on the device
     * @param values The camerasOnDevice to add.
     */
    @kotlin.jvm.JvmName("plusAssignAllCamerasOnDevice")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }

    /**
     * Puts list of cameras present on the device
     * @param index The index to set the value at.
     * @param value The camerasOnDevice to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCamerasOnDevice")
     public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must lie in 0 until the list size. Any other index throws IndexOutOfBoundsException.
      _builder.setCamerasOnDevice(index, value)
    }

    /**
     * Puts list of cameras present on the device
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCamerasOnDevice")
     public fun com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>.clear() {
      _builder.clearCamerasOnDevice()
    }


    /**
     * Puts list of cameras present on the device
     */
    public val camerasOnDevice: com.google.protobuf.kotlin.DslList<kotlin.String, CamerasOnDeviceProxy>
      /**
       * Returns a read-only List view. Changes go through the add, set and clear extensions, which
       * are members of Dsl and so only resolve within its scope.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCamerasOnDeviceList()
      )

    /**
     * Marker type for the camerasOnDevice list.
     */
    public class CamerasOnDeviceProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Puts height
     */
    public var height: kotlin.Int
      /**
       * This int field has no presence check, so 0 reads the same as never set. clearHeight also
       * leaves 0.
       */
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }
    /**
     * Puts height
     */
    public fun clearHeight() {
      _builder.clearHeight()
    }

    /**
     * Puts initialization time
     */
    public var initializationTime: kotlin.Int
      @JvmName("getInitializationTime")
      get() = _builder.getInitializationTime()
      @JvmName("setInitializationTime")
      set(value) {
        _builder.setInitializationTime(value)
      }
    /**
     * Puts initialization time
     */
    public fun clearInitializationTime() {
      _builder.clearInitializationTime()
    }

    /**
     * Puts browser info
     */
    public var browser: net.talriria.idface.dto.pb.VirtualCameraDetection.Browser
      /**
       * Reading an unset browser gives the default instance, never null. Use hasBrowser or
       * browserOrNull to tell the two apart.
       */
      @JvmName("getBrowser")
      get() = _builder.getBrowser()
      @JvmName("setBrowser")
      set(value) {
        _builder.setBrowser(value)
      }
    /**
     * Puts browser info
     */
    public fun clearBrowser() {
      _builder.clearBrowser()
    }
    /**
     * Puts browser info
     * @return Whether the browser field is set.
     */
    public fun hasBrowser(): kotlin.Boolean {
      return _builder.hasBrowser()
    }

    /**
     * Puts info about engine
     */
    public var engine: net.talriria.idface.dto.pb.VirtualCameraDetection.Engine
      /**
       * As with browser, an unset engine reads as the default instance, so check hasEngine first.
       */
      @JvmName("getEngine")
      get() = _builder.getEngine()
      @JvmName("setEngine")
      set(value) {
        _builder.setEngine(value)
      }
    /**
     * Puts info about engine
     */
    public fun clearEngine() {
      _builder.clearEngine()
    }
    /**
     * Puts info about engine
     * @return Whether the engine field is set.
     */
    public fun hasEngine(): kotlin.Boolean {
      return _builder.hasEngine()
    }

    /**
     * Puts OS info
     */
    public var os: net.talriria.idface.dto.pb.VirtualCameraDetection.Os
      @JvmName("getOs")
      get() = _builder.getOs()
      @JvmName("setOs")
      set(value) {
        _builder.setOs(value)
      }
    /**
     * Puts OS info
     */
    public fun clearOs() {
      _builder.clearOs()
    }
    /**
     * Puts OS info
     * @return Whether the os field is set.
     */
    public fun hasOs(): kotlin.Boolean {
      return _builder.hasOs()
    }

    /**
     * Puts name of the used camera
     */
    public var usedCamera: kotlin.String
      /**
       * An unset camera name reads as an empty string.
       */
      @JvmName("getUsedCamera")
      get() = _builder.getUsedCamera()
      @JvmName("setUsedCamera")
      set(value) {
        _builder.setUsedCamera(value)
      }
    /**
     * Puts name of the used camera
     */
    public fun clearUsedCamera() {
      _builder.clearUsedCamera()
    }

    /**
     * Puts width
     */
    public var width: kotlin.Int
      @JvmName("getWidth")
      get() = _builder.getWidth()
      @JvmName("setWidth")
      set(value) {
        _builder.setWidth(value)
      }
    /**
     * Puts width
     */
    public fun clearWidth() {
      _builder.clearWidth()
    }

    /**
     * Puts platform info
     */
    public var platform: net.talriria.idface.dto.pb.VirtualCameraDetection.PlatformInfo
      @JvmName("getPlatform")
      get() = _builder.getPlatform()
      @JvmName("setPlatform")
      set(value) {
        _builder.setPlatform(value)
      }
    /**
     * Puts platform info
     */
    public fun clearPlatform() {
      _builder.clearPlatform()
    }
    /**
     * Puts platform info
     * @return Whether the platform field is set.
     */
    public fun hasPlatform(): kotlin.Boolean {
      return _builder.hasPlatform()
    }
  }
}
