package net.talriria.idface.dto.pb

/**
 * DSL over the RawPhotoInfo builder. layouts and pixelFormat are single values, and offsets is a
 * repeated Int list edited through the extensions below.
 */
public object RawPhotoInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): net.talriria.idface.dto.pb.VirtualCameraDetection.RawPhotoInfo = _builder.build()

    /**
     * Puts number of RAW image layouts
     */
    public var layouts: kotlin.Int
      /**
       * Unset reads as 0, and this DSL has no presence check, so 0 layouts and never set look
       * alike.
       */
      @JvmName("getLayouts")
      get() = _builder.getLayouts()
      @JvmName("setLayouts")
      set(value) {
        _builder.setLayouts(value)
      }
    /**
     * Puts number of RAW image layouts
     */
    public fun clearLayouts() {
      _builder.clearLayouts()
    }

    /**
     * Puts pixel format of RAW image
     */
    public var pixelFormat: kotlin.String
      @JvmName("getPixelFormat")
      get() = _builder.getPixelFormat()
      @JvmName("setPixelFormat")
      set(value) {
        _builder.setPixelFormat(value)
      }
    /**
     * Puts pixel format of RAW image
     */
    public fun clearPixelFormat() {
      _builder.clearPixelFormat()
    }

    /**
     * Marker type for the offsets list.
     */
    public class OffsetsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Puts RAW image offsets
     */
    public val offsets: com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>
      /**
       * A read-only view. Write through add, +=, addAll, set and clear, which are Dsl members and
       * so only resolve within its scope.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOffsetsList()
      )
    /**
     * Puts RAW image offsets
     * @param value The offsets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addOffsets")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>.add(value: kotlin.Int) {
      /**
       * Appends at the end. Duplicate offsets are kept.
       */
      _builder.addOffsets(value)
    }/**
     * Puts RAW image offsets
     * @param value The offsets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignOffsets")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>.plusAssign(value: kotlin.Int) {
      add(value)
    }
    /**
     * Puts RAW image offsets
     * @param values The offsets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllOffsets")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Appends every element in iteration order. An empty Iterable leaves the list as it is.
      _builder.addAllOffsets(values)
    }/**
     * Puts RAW image offsets
     * @param values The offsets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllOffsets")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      addAll(values)
    }
    /**
     * Puts RAW image offsets
     * @param index The index to set the value at.
     * @param value The offsets to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setOffsets")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // index must lie in 0 until the offsets size. Otherwise IndexOutOfBoundsException is thrown.
      _builder.setOffsets(index, value)
    }/**
     * Puts RAW image offsets
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearOffsets")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, OffsetsProxy>.clear() {
      _builder.clearOffsets()
    }
  }
}
