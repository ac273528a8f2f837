/*
 * Kotlin DSL for building VirtualCameraDetection.FrontCheck messages, which in this Dsl consist of
 * eleven Boolean flags. frontCheck { } fills a fresh builder, and copy { } fills one seeded from
 * an existing message. Each property reads and writes the wrapped builder directly, and _build
 * produces the immutable result. None of the flags has a has method here, so a flag set to false,
 * cleared or never set looks the same in the built message.
 */
package net.talriria.idface.dto.pb

/**
 * Java callers cannot reach this function by its hyphenated JVM name and build through
 * VirtualCameraDetection.FrontCheck.newBuilder() instead.
 */
@kotlin.jvm.JvmName("-initializefrontCheck")
public inline fun frontCheck(block: net.talriria.idface.dto.pb.FrontCheckKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck =
  net.talriria.idface.dto.pb.FrontCheckKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck.newBuilder()).apply { block() }._build()
public object FrontCheckKt {
  // ProtoDslMarker keeps a nested block, such as a frontCheck { } inside cameraCheck { }, from
  // implicitly writing to the outer Dsl.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck.Builder): Dsl = Dsl(builder)
    }

    /**
     * If the block sets nothing, frontCheck { } yields a message with all eleven flags false.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck = _builder.build()

    /**
     * Each flag reads false until set. Since none tracks presence, a false flag is left out of the
     * serialized bytes, the same as clearing it.
     */
    public var openConsole: kotlin.Boolean
      @JvmName("getOpenConsole")
      get() = _builder.getOpenConsole()
      @JvmName("setOpenConsole")
      set(value) {
        _builder.setOpenConsole(value)
      }
    public fun clearOpenConsole() {
      _builder.clearOpenConsole()
    }

    public var listenerInconsistencies: kotlin.Boolean
      @JvmName("getListenerInconsistencies")
      get() = _builder.getListenerInconsistencies()
      @JvmName("setListenerInconsistencies")
      set(value) {
        _builder.setListenerInconsistencies(value)
      }
    public fun clearListenerInconsistencies() {
      _builder.clearListenerInconsistencies()
    }

    public var prototypeInconsistencies: kotlin.Boolean
      @JvmName("getPrototypeInconsistencies")
      get() = _builder.getPrototypeInconsistencies()
      @JvmName("setPrototypeInconsistencies")
      set(value) {
        _builder.setPrototypeInconsistencies(value)
      }
    public fun clearPrototypeInconsistencies() {
      _builder.clearPrototypeInconsistencies()
    }

    public var overrideFunctionName: kotlin.Boolean
      @JvmName("getOverrideFunctionName")
      get() = _builder.getOverrideFunctionName()
      @JvmName("setOverrideFunctionName")
      set(value) {
        _builder.setOverrideFunctionName(value)
      }
    public fun clearOverrideFunctionName() {
      _builder.clearOverrideFunctionName()
    }

    public var overrideToString: kotlin.Boolean
      @JvmName("getOverrideToString")
      get() = _builder.getOverrideToString()
      @JvmName("setOverrideToString")
      set(value) {
        _builder.setOverrideToString(value)
      }
    public fun clearOverrideToString() {
      _builder.clearOverrideToString()
    }

    public var notNativeFunction: kotlin.Boolean
      @JvmName("getNotNativeFunction")
      get() = _builder.getNotNativeFunction()
      @JvmName("setNotNativeFunction")
      set(value) {
        _builder.setNotNativeFunction(value)
      }
    public fun clearNotNativeFunction() {
      _builder.clearNotNativeFunction()
    }

    public var overrideVideoSrc: kotlin.Boolean
      @JvmName("getOverrideVideoSrc")
      get() = _builder.getOverrideVideoSrc()
      @JvmName("setOverrideVideoSrc")
      set(value) {
        _builder.setOverrideVideoSrc(value)
      }
    public fun clearOverrideVideoSrc() {
      _builder.clearOverrideVideoSrc()
    }

    public var moduleIntegrity: kotlin.Boolean
      @JvmName("getModuleIntegrity")
      get() = _builder.getModuleIntegrity()
      @JvmName("setModuleIntegrity")
      set(value) {
        _builder.setModuleIntegrity(value)
      }
    public fun clearModuleIntegrity() {
      _builder.clearModuleIntegrity()
    }

    public var immutableStreamId: kotlin.Boolean
      @JvmName("getImmutableStreamId")
      get() = _builder.getImmutableStreamId()
      @JvmName("setImmutableStreamId")
      set(value) {
        _builder.setImmutableStreamId(value)
      }
    public fun clearImmutableStreamId() {
      _builder.clearImmutableStreamId()
    }

    public var tooManyVideoElements: kotlin.Boolean
      @JvmName("getTooManyVideoElements")
      get() = _builder.getTooManyVideoElements()
      @JvmName("setTooManyVideoElements")
      set(value) {
        _builder.setTooManyVideoElements(value)
      }
    public fun clearTooManyVideoElements() {
      _builder.clearTooManyVideoElements()
    }

    public var rootedDevice: kotlin.Boolean
      @JvmName("getRootedDevice")
      get() = _builder.getRootedDevice()
      @JvmName("setRootedDevice")
      set(value) {
        _builder.setRootedDevice(value)
      }
    public fun clearRootedDevice() {
      _builder.clearRootedDevice()
    }
  }
}
/**
 * Example: existing.copy { rootedDevice = true } returns a new FrontCheck with rootedDevice true
 * and the other ten flags copied from existing, which is left unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck.copy(block: net.talriria.idface.dto.pb.FrontCheckKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.FrontCheck =
  net.talriria.idface.dto.pb.FrontCheckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
