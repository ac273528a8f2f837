/*
 * Kotlin DSL for building VirtualCameraDetection.Browser protobuf messages with a name and a
 * version string. browser { } runs the block on a Dsl wrapping an empty builder, and copy { } runs
 * it on one wrapping toBuilder() of an existing message. In both cases each Dsl property read,
 * write or clear goes straight to that builder, and _build turns it into an immutable message.
 */
package net.talriria.idface.dto.pb

@kotlin.jvm.JvmName("-initializebrowser")
public inline fun browser(block: net.talriria.idface.dto.pb.BrowserKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.Browser =
  net.talriria.idface.dto.pb.BrowserKt.Dsl._create(net.talriria.idface.dto.pb.VirtualCameraDetection.Browser.newBuilder()).apply { block() }._build()
public object BrowserKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.Browser.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi because the public inline functions are
       * expanded into callers' code and call them there.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.Browser.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.Browser = _builder.build()

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    public var version: kotlin.String
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    public fun clearVersion() {
      _builder.clearVersion()
    }
  }
}
/**
 * The receiver is left unchanged; fields the block does not touch keep the receiver's values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun net.talriria.idface.dto.pb.VirtualCameraDetection.Browser.copy(block: net.talriria.idface.dto.pb.BrowserKt.Dsl.() -> kotlin.Unit): net.talriria.idface.dto.pb.VirtualCameraDetection.Browser =
  net.talriria.idface.dto.pb.BrowserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
