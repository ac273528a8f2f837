package net.talriria.idface.dto.pb;

public final class VirtualCameraDetection {
  private VirtualCameraDetection() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface RawPhotoInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getPixelFormat();
    com.google.protobuf.ByteString
        getPixelFormatBytes();

    int getLayouts();

    java.util.List<Integer> getOffsetsList();
    int getOffsetsCount();
    int getOffsets(int index);
  }
  public static final class RawPhotoInfo extends
      com.google.protobuf.GeneratedMessageLite<
          RawPhotoInfo, RawPhotoInfo.Builder> implements
      RawPhotoInfoOrBuilder {
    private RawPhotoInfo() {
      pixelFormat_ = "";
      offsets_ = emptyIntList();
    }
    public static final int PIXEL_FORMAT_FIELD_NUMBER = 1;
    private String pixelFormat_;
    @java.lang.Override
    public String getPixelFormat() {
      return pixelFormat_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPixelFormatBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pixelFormat_);
    }
    private void setPixelFormat(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      pixelFormat_ = value;
    }
    private void clearPixelFormat() {
      
      pixelFormat_ = getDefaultInstance().getPixelFormat();
    }
    private void setPixelFormatBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pixelFormat_ = value.toStringUtf8();
      
    }

    public static final int LAYOUTS_FIELD_NUMBER = 2;
    private int layouts_;
    @java.lang.Override
    public int getLayouts() {
      return layouts_;
    }
    private void setLayouts(int value) {
      
      layouts_ = value;
    }
    private void clearLayouts() {
      
      layouts_ = 0;
    }

    public static final int OFFSETS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.IntList offsets_;
    @java.lang.Override
    public java.util.List<Integer>
        getOffsetsList() {
      return offsets_;
    }
    @java.lang.Override
    public int getOffsetsCount() {
      return offsets_.size();
    }
    @java.lang.Override
    public int getOffsets(int index) {
      return offsets_.getInt(index);
    }
    private int offsetsMemoizedSerializedSize = -1;
    private void ensureOffsetsIsMutable() {
      com.google.protobuf.Internal.IntList tmp = offsets_;
      // The list's mutability flag is checked
      if (!tmp.isModifiable()) {
        offsets_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setOffsets(
        int index, int value) {
      ensureOffsetsIsMutable();
      com.google.protobuf.Internal.IntList list =
          offsets_;
      // Mutability and bounds checks, then the element is overwritten in the backing array
      int previous = list.setInt(index, value);
    }
    private void addOffsets(int value) {
      ensureOffsetsIsMutable();
      offsets_.addInt(value);
    }
    private void addAllOffsets(
        Iterable<? extends Integer> values) {
      ensureOffsetsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, offsets_);
    }
    private void clearOffsets() {
      offsets_ = emptyIntList();
    }

    public static RawPhotoInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RawPhotoInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RawPhotoInfo parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RawPhotoInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RawPhotoInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RawPhotoInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RawPhotoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RawPhotoInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RawPhotoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RawPhotoInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RawPhotoInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RawPhotoInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RawPhotoInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<RawPhotoInfo, Builder> implements
        RawPhotoInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getPixelFormat() {
        return instance.getPixelFormat();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPixelFormatBytes() {
        return instance.getPixelFormatBytes();
      }
      public Builder setPixelFormat(
          String value) {
        copyOnWrite();
        instance.setPixelFormat(value);
        return this;
      }
      public Builder clearPixelFormat() {
        copyOnWrite();
        instance.clearPixelFormat();
        return this;
      }
      public Builder setPixelFormatBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPixelFormatBytes(value);
        return this;
      }

      @java.lang.Override
      public int getLayouts() {
        return instance.getLayouts();
      }
      public Builder setLayouts(int value) {
        copyOnWrite();
        instance.setLayouts(value);
        return this;
      }
      public Builder clearLayouts() {
        copyOnWrite();
        instance.clearLayouts();
        return this;
      }

      @java.lang.Override
      public java.util.List<Integer>
          getOffsetsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOffsetsList());
      }
      @java.lang.Override
      public int getOffsetsCount() {
        return instance.getOffsetsCount();
      }
      @java.lang.Override
      public int getOffsets(int index) {
        return instance.getOffsets(index);
      }
      public Builder setOffsets(
          int index, int value) {
        copyOnWrite();
        instance.setOffsets(index, value);
        return this;
      }
      public Builder addOffsets(int value) {
        copyOnWrite();
        instance.addOffsets(value);
        return this;
      }
      public Builder addAllOffsets(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllOffsets(values);
        return this;
      }
      public Builder clearOffsets() {
        copyOnWrite();
        instance.clearOffsets();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RawPhotoInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "pixelFormat_",
              "layouts_",
              "offsets_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u0004\u0003\'";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RawPhotoInfo> parser = PARSER;
          if (parser == null) {
            synchronized (RawPhotoInfo.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final RawPhotoInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RawPhotoInfo();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RawPhotoInfo.class, DEFAULT_INSTANCE);
    }

    public static RawPhotoInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RawPhotoInfo> PARSER;

    public static com.google.protobuf.Parser<RawPhotoInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MetaInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getWidth();

    int getHeight();

    String getUsedCamera();
    com.google.protobuf.ByteString
        getUsedCameraBytes();

    boolean hasBrowser();
    Browser getBrowser();

    boolean hasEngine();
    Engine getEngine();

    boolean hasOs();
    Os getOs();

    boolean hasPlatform();
    PlatformInfo getPlatform();

    java.util.List<String>
        getCamerasOnDeviceList();
    int getCamerasOnDeviceCount();
    String getCamerasOnDevice(int index);
    com.google.protobuf.ByteString
        getCamerasOnDeviceBytes(int index);

    int getInitializationTime();
  }
  public static final class MetaInfo extends
      com.google.protobuf.GeneratedMessageLite<
          MetaInfo, MetaInfo.Builder> implements
      MetaInfoOrBuilder {
    private MetaInfo() {
      usedCamera_ = "";
      camerasOnDevice_ = emptyProtobufList();
    }
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;
    @java.lang.Override
    public int getWidth() {
      return width_;
    }
    private void setWidth(int value) {
      
      width_ = value;
    }
    private void clearWidth() {
      
      width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;
    @java.lang.Override
    public int getHeight() {
      return height_;
    }
    private void setHeight(int value) {
      
      height_ = value;
    }
    private void clearHeight() {
      
      height_ = 0;
    }

    public static final int USED_CAMERA_FIELD_NUMBER = 3;
    private String usedCamera_;
    @java.lang.Override
    public String getUsedCamera() {
      return usedCamera_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsedCameraBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(usedCamera_);
    }
    private void setUsedCamera(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      usedCamera_ = value;
    }
    private void clearUsedCamera() {
      
      usedCamera_ = getDefaultInstance().getUsedCamera();
    }
    private void setUsedCameraBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      usedCamera_ = value.toStringUtf8();
      
    }

    public static final int BROWSER_FIELD_NUMBER = 4;
    private Browser browser_;
    @java.lang.Override
    public boolean hasBrowser() {
      return browser_ != null;
    }
    @java.lang.Override
    public Browser getBrowser() {
      return browser_ == null ? Browser.getDefaultInstance() : browser_;
    }
    private void setBrowser(Browser value) {
      value.getClass();
  browser_ = value;
      
    }
    private void mergeBrowser(Browser value) {
      value.getClass();
  if (browser_ != null &&
          browser_ != Browser.getDefaultInstance()) {
    browser_ =
        Browser.newBuilder(browser_).mergeFrom(value).buildPartial();
  } else {
    browser_ = value;
  }
      
    }
    private void clearBrowser() {  browser_ = null;
      
    }

    public static final int ENGINE_FIELD_NUMBER = 5;
    private Engine engine_;
    @java.lang.Override
    public boolean hasEngine() {
      return engine_ != null;
    }
    @java.lang.Override
    public Engine getEngine() {
      return engine_ == null ? Engine.getDefaultInstance() : engine_;
    }
    private void setEngine(Engine value) {
      value.getClass();
  engine_ = value;
      
    }
    private void mergeEngine(Engine value) {
      value.getClass();
  if (engine_ != null &&
          engine_ != Engine.getDefaultInstance()) {
    engine_ =
        Engine.newBuilder(engine_).mergeFrom(value).buildPartial();
  } else {
    engine_ = value;
  }
      
    }
    private void clearEngine() {  engine_ = null;
      
    }

    public static final int OS_FIELD_NUMBER = 6;
    private Os os_;
    @java.lang.Override
    public boolean hasOs() {
      return os_ != null;
    }
    @java.lang.Override
    public Os getOs() {
      return os_ == null ? Os.getDefaultInstance() : os_;
    }
    private void setOs(Os value) {
      value.getClass();
  os_ = value;
      
    }
    private void mergeOs(Os value) {
      value.getClass();
  if (os_ != null &&
          os_ != Os.getDefaultInstance()) {
    os_ =
        Os.newBuilder(os_).mergeFrom(value).buildPartial();
  } else {
    os_ = value;
  }
      
    }
    private void clearOs() {  os_ = null;
      
    }

    public static final int PLATFORM_FIELD_NUMBER = 7;
    private PlatformInfo platform_;
    @java.lang.Override
    public boolean hasPlatform() {
      return platform_ != null;
    }
    @java.lang.Override
    public PlatformInfo getPlatform() {
      return platform_ == null ? PlatformInfo.getDefaultInstance() : platform_;
    }
    private void setPlatform(PlatformInfo value) {
      value.getClass();
  platform_ = value;
      
    }
    private void mergePlatform(PlatformInfo value) {
      value.getClass();
  if (platform_ != null &&
          platform_ != PlatformInfo.getDefaultInstance()) {
    platform_ =
        PlatformInfo.newBuilder(platform_).mergeFrom(value).buildPartial();
  } else {
    platform_ = value;
  }
      
    }
    private void clearPlatform() {  platform_ = null;
      
    }

    public static final int CAMERAS_ON_DEVICE_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<String> camerasOnDevice_;
    @java.lang.Override
    public java.util.List<String>
        getCamerasOnDeviceList() {
      return camerasOnDevice_;
    }
    @java.lang.Override
    public int getCamerasOnDeviceCount() {
      return camerasOnDevice_.size();
    }
    @java.lang.Override
    public String getCamerasOnDevice(int index) {
      return camerasOnDevice_.get(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCamerasOnDeviceBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          camerasOnDevice_.get(index));
    }
    private void ensureCamerasOnDeviceIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = camerasOnDevice_;
      // The list's mutability flag is checked
      if (!tmp.isModifiable()) {
        camerasOnDevice_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setCamerasOnDevice(
        int index, String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureCamerasOnDeviceIsMutable();
      camerasOnDevice_.set(index, value);
    }
    private void addCamerasOnDevice(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureCamerasOnDeviceIsMutable();
      camerasOnDevice_.add(value);
    }
    private void addAllCamerasOnDevice(
        Iterable<String> values) {
      ensureCamerasOnDeviceIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, camerasOnDevice_);
    }
    private void clearCamerasOnDevice() {
      camerasOnDevice_ = emptyProtobufList();
    }
    private void addCamerasOnDeviceBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureCamerasOnDeviceIsMutable();
      camerasOnDevice_.add(value.toStringUtf8());
    }

    public static final int INITIALIZATION_TIME_FIELD_NUMBER = 9;
    private int initializationTime_;
    @java.lang.Override
    public int getInitializationTime() {
      return initializationTime_;
    }
    private void setInitializationTime(int value) {
      
      initializationTime_ = value;
    }
    private void clearInitializationTime() {
      
      initializationTime_ = 0;
    }

    public static MetaInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaInfo parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetaInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetaInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MetaInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<MetaInfo, Builder> implements
        MetaInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getWidth() {
        return instance.getWidth();
      }
      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }
      public Builder clearWidth() {
        copyOnWrite();
        instance.clearWidth();
        return this;
      }

      @java.lang.Override
      public int getHeight() {
        return instance.getHeight();
      }
      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
      public Builder clearHeight() {
        copyOnWrite();
        instance.clearHeight();
        return this;
      }

      @java.lang.Override
      public String getUsedCamera() {
        return instance.getUsedCamera();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUsedCameraBytes() {
        return instance.getUsedCameraBytes();
      }
      public Builder setUsedCamera(
          String value) {
        copyOnWrite();
        instance.setUsedCamera(value);
        return this;
      }
      public Builder clearUsedCamera() {
        copyOnWrite();
        instance.clearUsedCamera();
        return this;
      }
      public Builder setUsedCameraBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUsedCameraBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasBrowser() {
        return instance.hasBrowser();
      }
      @java.lang.Override
      public Browser getBrowser() {
        return instance.getBrowser();
      }
      public Builder setBrowser(Browser value) {
        copyOnWrite();
        instance.setBrowser(value);
        return this;
        }
      public Builder setBrowser(
          Browser.Builder builderForValue) {
        copyOnWrite();
        instance.setBrowser(builderForValue.build());
          return this;
      }
      public Builder mergeBrowser(Browser value) {
        copyOnWrite();
        instance.mergeBrowser(value);
        return this;
      }
      public Builder clearBrowser() {  copyOnWrite();
        instance.clearBrowser();
        return this;
      }

      @java.lang.Override
      public boolean hasEngine() {
        return instance.hasEngine();
      }
      @java.lang.Override
      public Engine getEngine() {
        return instance.getEngine();
      }
      public Builder setEngine(Engine value) {
        copyOnWrite();
        instance.setEngine(value);
        return this;
        }
      public Builder setEngine(
          Engine.Builder builderForValue) {
        copyOnWrite();
        instance.setEngine(builderForValue.build());
          return this;
      }
      public Builder mergeEngine(Engine value) {
        copyOnWrite();
        instance.mergeEngine(value);
        return this;
      }
      public Builder clearEngine() {  copyOnWrite();
        instance.clearEngine();
        return this;
      }

      @java.lang.Override
      public boolean hasOs() {
        return instance.hasOs();
      }
      @java.lang.Override
      public Os getOs() {
        return instance.getOs();
      }
      public Builder setOs(Os value) {
        copyOnWrite();
        instance.setOs(value);
        return this;
        }
      public Builder setOs(
          Os.Builder builderForValue) {
        copyOnWrite();
        instance.setOs(builderForValue.build());
          return this;
      }
      public Builder mergeOs(Os value) {
        copyOnWrite();
        instance.mergeOs(value);
        return this;
      }
      public Builder clearOs() {  copyOnWrite();
        instance.clearOs();
        return this;
      }

      @java.lang.Override
      public boolean hasPlatform() {
        return instance.hasPlatform();
      }
      @java.lang.Override
      public PlatformInfo getPlatform() {
        return instance.getPlatform();
      }
      public Builder setPlatform(PlatformInfo value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
        }
      public Builder setPlatform(
          PlatformInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPlatform(builderForValue.build());
          return this;
      }
      public Builder mergePlatform(PlatformInfo value) {
        copyOnWrite();
        instance.mergePlatform(value);
        return this;
      }
      public Builder clearPlatform() {  copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      @java.lang.Override
      public java.util.List<String>
          getCamerasOnDeviceList() {
        return java.util.Collections.unmodifiableList(
            instance.getCamerasOnDeviceList());
      }
      @java.lang.Override
      public int getCamerasOnDeviceCount() {
        return instance.getCamerasOnDeviceCount();
      }
      @java.lang.Override
      public String getCamerasOnDevice(int index) {
        return instance.getCamerasOnDevice(index);
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCamerasOnDeviceBytes(int index) {
        return instance.getCamerasOnDeviceBytes(index);
      }
      public Builder setCamerasOnDevice(
          int index, String value) {
        copyOnWrite();
        instance.setCamerasOnDevice(index, value);
        return this;
      }
      public Builder addCamerasOnDevice(
          String value) {
        copyOnWrite();
        instance.addCamerasOnDevice(value);
        return this;
      }
      public Builder addAllCamerasOnDevice(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllCamerasOnDevice(values);
        return this;
      }
      public Builder clearCamerasOnDevice() {
        copyOnWrite();
        instance.clearCamerasOnDevice();
        return this;
      }
      public Builder addCamerasOnDeviceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addCamerasOnDeviceBytes(value);
        return this;
      }

      @java.lang.Override
      public int getInitializationTime() {
        return instance.getInitializationTime();
      }
      public Builder setInitializationTime(int value) {
        copyOnWrite();
        instance.setInitializationTime(value);
        return this;
      }
      public Builder clearInitializationTime() {
        copyOnWrite();
        instance.clearInitializationTime();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MetaInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "width_",
              "height_",
              "usedCamera_",
              "browser_",
              "engine_",
              "os_",
              "platform_",
              "camerasOnDevice_",
              "initializationTime_",
            };
            String info =
                "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\u0208" +
                "\u0004\t\u0005\t\u0006\t\u0007\t\b\u021a\t\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MetaInfo> parser = PARSER;
          if (parser == null) {
            synchronized (MetaInfo.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }



    private static final MetaInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MetaInfo();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MetaInfo.class, DEFAULT_INSTANCE);
    }

    public static MetaInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MetaInfo> PARSER;

    public static com.google.protobuf.Parser<MetaInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BrowserOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getName();
    com.google.protobuf.ByteString
        getNameBytes();

    String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();
  }
  public static final class Browser extends
      com.google.protobuf.GeneratedMessageLite<
          Browser, Browser.Builder> implements
      BrowserOrBuilder {
    private Browser() {
      name_ = "";
      version_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    @java.lang.Override
    public String getName() {
      return name_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      name_ = value;
    }
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    @java.lang.Override
    public String getVersion() {
      return version_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    private void setVersion(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      version_ = value;
    }
    private void clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
    }
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
      
    }

    public static Browser parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Browser parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Browser parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Browser parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Browser parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Browser parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Browser parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Browser parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Browser parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Browser parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Browser parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Browser parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Browser prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<Browser, Builder> implements
        BrowserOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getVersion() {
        return instance.getVersion();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Browser();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "name_",
              "version_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Browser> parser = PARSER;
          if (parser == null) {
            synchronized (Browser.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Browser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Browser();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Browser.class, DEFAULT_INSTANCE);
    }

    public static Browser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Browser> PARSER;

    public static com.google.protobuf.Parser<Browser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EngineOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getName();
    com.google.protobuf.ByteString
        getNameBytes();

    String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();
  }
  public static final class Engine extends
      com.google.protobuf.GeneratedMessageLite<
          Engine, Engine.Builder> implements
      EngineOrBuilder {
    private Engine() {
      name_ = "";
      version_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    @java.lang.Override
    public String getName() {
      return name_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      name_ = value;
    }
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    @java.lang.Override
    public String getVersion() {
      return version_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    private void setVersion(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      version_ = value;
    }
    private void clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
    }
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
      
    }

    public static Engine parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Engine parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Engine parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Engine parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Engine parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Engine parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Engine parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Engine parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Engine parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Engine parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Engine parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Engine parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Engine prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<Engine, Builder> implements
        EngineOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getVersion() {
        return instance.getVersion();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Engine();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "name_",
              "version_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Engine> parser = PARSER;
          if (parser == null) {
            synchronized (Engine.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Engine DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Engine();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Engine.class, DEFAULT_INSTANCE);
    }

    public static Engine getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Engine> PARSER;

    public static com.google.protobuf.Parser<Engine> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getName();
    com.google.protobuf.ByteString
        getNameBytes();

    String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();

    String getVersionName();
    com.google.protobuf.ByteString
        getVersionNameBytes();
  }
  public static final class Os extends
      com.google.protobuf.GeneratedMessageLite<
          Os, Os.Builder> implements
      OsOrBuilder {
    private Os() {
      name_ = "";
      version_ = "";
      versionName_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    @java.lang.Override
    public String getName() {
      return name_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      name_ = value;
    }
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    @java.lang.Override
    public String getVersion() {
      return version_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    private void setVersion(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      version_ = value;
    }
    private void clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
    }
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
      
    }

    public static final int VERSION_NAME_FIELD_NUMBER = 3;
    private String versionName_;
    @java.lang.Override
    public String getVersionName() {
      return versionName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(versionName_);
    }
    private void setVersionName(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      versionName_ = value;
    }
    private void clearVersionName() {
      
      versionName_ = getDefaultInstance().getVersionName();
    }
    private void setVersionNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      versionName_ = value.toStringUtf8();
      
    }

    public static Os parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Os parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Os parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Os parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Os parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Os parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Os parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Os parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Os parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Os parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Os parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Os parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Os prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<Os, Builder> implements
        OsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getVersion() {
        return instance.getVersion();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      @java.lang.Override
      public String getVersionName() {
        return instance.getVersionName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionNameBytes() {
        return instance.getVersionNameBytes();
      }
      public Builder setVersionName(
          String value) {
        copyOnWrite();
        instance.setVersionName(value);
        return this;
      }
      public Builder clearVersionName() {
        copyOnWrite();
        instance.clearVersionName();
        return this;
      }
      public Builder setVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionNameBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Os();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "name_",
              "version_",
              "versionName_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Os> parser = PARSER;
          if (parser == null) {
            synchronized (Os.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Os DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Os();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Os.class, DEFAULT_INSTANCE);
    }

    public static Os getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Os> PARSER;

    public static com.google.protobuf.Parser<Os> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PlatformInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getType();
    com.google.protobuf.ByteString
        getTypeBytes();

    String getVendor();
    com.google.protobuf.ByteString
        getVendorBytes();

    String getDeviceModel();
    com.google.protobuf.ByteString
        getDeviceModelBytes();
  }
  public static final class PlatformInfo extends
      com.google.protobuf.GeneratedMessageLite<
          PlatformInfo, PlatformInfo.Builder> implements
      PlatformInfoOrBuilder {
    private PlatformInfo() {
      type_ = "";
      vendor_ = "";
      deviceModel_ = "";
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    private String type_;
    @java.lang.Override
    public String getType() {
      return type_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    private void setType(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      type_ = value;
    }
    private void clearType() {
      
      type_ = getDefaultInstance().getType();
    }
    private void setTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();
      
    }

    public static final int VENDOR_FIELD_NUMBER = 2;
    private String vendor_;
    @java.lang.Override
    public String getVendor() {
      return vendor_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVendorBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(vendor_);
    }
    private void setVendor(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      vendor_ = value;
    }
    private void clearVendor() {
      
      vendor_ = getDefaultInstance().getVendor();
    }
    private void setVendorBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      vendor_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_MODEL_FIELD_NUMBER = 3;
    private String deviceModel_;
    @java.lang.Override
    public String getDeviceModel() {
      return deviceModel_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
    }
    private void setDeviceModel(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      deviceModel_ = value;
    }
    private void clearDeviceModel() {
      
      deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    private void setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceModel_ = value.toStringUtf8();
      
    }

    public static PlatformInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PlatformInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlatformInfo parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PlatformInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlatformInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PlatformInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlatformInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PlatformInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlatformInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PlatformInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlatformInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PlatformInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PlatformInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<PlatformInfo, Builder> implements
        PlatformInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getType() {
        return instance.getType();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      public Builder setType(
          String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      @java.lang.Override
      public String getVendor() {
        return instance.getVendor();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVendorBytes() {
        return instance.getVendorBytes();
      }
      public Builder setVendor(
          String value) {
        copyOnWrite();
        instance.setVendor(value);
        return this;
      }
      public Builder clearVendor() {
        copyOnWrite();
        instance.clearVendor();
        return this;
      }
      public Builder setVendorBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVendorBytes(value);
        return this;
      }

      @java.lang.Override
      public String getDeviceModel() {
        return instance.getDeviceModel();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceModelBytes() {
        return instance.getDeviceModelBytes();
      }
      public Builder setDeviceModel(
          String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }
      public Builder clearDeviceModel() {
        copyOnWrite();
        instance.clearDeviceModel();
        return this;
      }
      public Builder setDeviceModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceModelBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PlatformInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "vendor_",
              "deviceModel_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PlatformInfo> parser = PARSER;
          if (parser == null) {
            synchronized (PlatformInfo.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PlatformInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PlatformInfo();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PlatformInfo.class, DEFAULT_INSTANCE);
    }

    public static PlatformInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PlatformInfo> PARSER;

    public static com.google.protobuf.Parser<PlatformInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FrontCheckOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean getNotNativeFunction();

    boolean getOverrideToString();

    boolean getPrototypeInconsistencies();

    boolean getOverrideFunctionName();

    boolean getImmutableStreamId();

    boolean getTooManyVideoElements();

    boolean getOpenConsole();

    boolean getModuleIntegrity();

    boolean getOverrideVideoSrc();

    boolean getListenerInconsistencies();

    boolean getRootedDevice();
  }
  public static final class FrontCheck extends
      com.google.protobuf.GeneratedMessageLite<
          FrontCheck, FrontCheck.Builder> implements
      FrontCheckOrBuilder {
    private FrontCheck() {
    }
    public static final int NOT_NATIVE_FUNCTION_FIELD_NUMBER = 1;
    private boolean notNativeFunction_;
    @java.lang.Override
    public boolean getNotNativeFunction() {
      return notNativeFunction_;
    }
    private void setNotNativeFunction(boolean value) {
      
      notNativeFunction_ = value;
    }
    private void clearNotNativeFunction() {
      
      notNativeFunction_ = false;
    }

    public static final int OVERRIDE_TO_STRING_FIELD_NUMBER = 2;
    private boolean overrideToString_;
    @java.lang.Override
    public boolean getOverrideToString() {
      return overrideToString_;
    }
    private void setOverrideToString(boolean value) {
      
      overrideToString_ = value;
    }
    private void clearOverrideToString() {
      
      overrideToString_ = false;
    }

    public static final int PROTOTYPE_INCONSISTENCIES_FIELD_NUMBER = 3;
    private boolean prototypeInconsistencies_;
    @java.lang.Override
    public boolean getPrototypeInconsistencies() {
      return prototypeInconsistencies_;
    }
    private void setPrototypeInconsistencies(boolean value) {
      
      prototypeInconsistencies_ = value;
    }
    private void clearPrototypeInconsistencies() {
      
      prototypeInconsistencies_ = false;
    }

    public static final int OVERRIDE_FUNCTION_NAME_FIELD_NUMBER = 4;
    private boolean overrideFunctionName_;
    @java.lang.Override
    public boolean getOverrideFunctionName() {
      return overrideFunctionName_;
    }
    private void setOverrideFunctionName(boolean value) {
      
      overrideFunctionName_ = value;
    }
    private void clearOverrideFunctionName() {
      
      overrideFunctionName_ = false;
    }

    public static final int IMMUTABLE_STREAM_ID_FIELD_NUMBER = 5;
    private boolean immutableStreamId_;
    @java.lang.Override
    public boolean getImmutableStreamId() {
      return immutableStreamId_;
    }
    private void setImmutableStreamId(boolean value) {
      
      immutableStreamId_ = value;
    }
    private void clearImmutableStreamId() {
      
      immutableStreamId_ = false;
    }

    public static final int TOO_MANY_VIDEO_ELEMENTS_FIELD_NUMBER = 6;
    private boolean tooManyVideoElements_;
    @java.lang.Override
    public boolean getTooManyVideoElements() {
      return tooManyVideoElements_;
    }
    private void setTooManyVideoElements(boolean value) {
      
      tooManyVideoElements_ = value;
    }
    private void clearTooManyVideoElements() {
      
      tooManyVideoElements_ = false;
    }

    public static final int OPEN_CONSOLE_FIELD_NUMBER = 7;
    private boolean openConsole_;
    @java.lang.Override
    public boolean getOpenConsole() {
      return openConsole_;
    }
    private void setOpenConsole(boolean value) {
      
      openConsole_ = value;
    }
    private void clearOpenConsole() {
      
      openConsole_ = false;
    }

    public static final int MODULE_INTEGRITY_FIELD_NUMBER = 8;
    private boolean moduleIntegrity_;
    @java.lang.Override
    public boolean getModuleIntegrity() {
      return moduleIntegrity_;
    }
    private void setModuleIntegrity(boolean value) {
      
      moduleIntegrity_ = value;
    }
    private void clearModuleIntegrity() {
      
      moduleIntegrity_ = false;
    }

    public static final int OVERRIDE_VIDEO_SRC_FIELD_NUMBER = 9;
    private boolean overrideVideoSrc_;
    @java.lang.Override
    public boolean getOverrideVideoSrc() {
      return overrideVideoSrc_;
    }
    private void setOverrideVideoSrc(boolean value) {
      
      overrideVideoSrc_ = value;
    }
    private void clearOverrideVideoSrc() {
      
      overrideVideoSrc_ = false;
    }

    public static final int LISTENER_INCONSISTENCIES_FIELD_NUMBER = 10;
    private boolean listenerInconsistencies_;
    @java.lang.Override
    public boolean getListenerInconsistencies() {
      return listenerInconsistencies_;
    }
    private void setListenerInconsistencies(boolean value) {
      
      listenerInconsistencies_ = value;
    }
    private void clearListenerInconsistencies() {
      
      listenerInconsistencies_ = false;
    }

    public static final int ROOTED_DEVICE_FIELD_NUMBER = 11;
    private boolean rootedDevice_;
    @java.lang.Override
    public boolean getRootedDevice() {
      return rootedDevice_;
    }
    private void setRootedDevice(boolean value) {
      
      rootedDevice_ = value;
    }
    private void clearRootedDevice() {
      
      rootedDevice_ = false;
    }

    public static FrontCheck parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FrontCheck parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FrontCheck parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FrontCheck parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FrontCheck parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FrontCheck parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FrontCheck parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FrontCheck parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FrontCheck parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FrontCheck parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FrontCheck parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FrontCheck parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FrontCheck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<FrontCheck, Builder> implements
        FrontCheckOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean getNotNativeFunction() {
        return instance.getNotNativeFunction();
      }
      public Builder setNotNativeFunction(boolean value) {
        copyOnWrite();
        instance.setNotNativeFunction(value);
        return this;
      }
      public Builder clearNotNativeFunction() {
        copyOnWrite();
        instance.clearNotNativeFunction();
        return this;
      }

      @java.lang.Override
      public boolean getOverrideToString() {
        return instance.getOverrideToString();
      }
      public Builder setOverrideToString(boolean value) {
        copyOnWrite();
        instance.setOverrideToString(value);
        return this;
      }
      public Builder clearOverrideToString() {
        copyOnWrite();
        instance.clearOverrideToString();
        return this;
      }

      @java.lang.Override
      public boolean getPrototypeInconsistencies() {
        return instance.getPrototypeInconsistencies();
      }
      public Builder setPrototypeInconsistencies(boolean value) {
        copyOnWrite();
        instance.setPrototypeInconsistencies(value);
        return this;
      }
      public Builder clearPrototypeInconsistencies() {
        copyOnWrite();
        instance.clearPrototypeInconsistencies();
        return this;
      }

      @java.lang.Override
      public boolean getOverrideFunctionName() {
        return instance.getOverrideFunctionName();
      }
      public Builder setOverrideFunctionName(boolean value) {
        copyOnWrite();
        instance.setOverrideFunctionName(value);
        return this;
      }
      public Builder clearOverrideFunctionName() {
        copyOnWrite();
        instance.clearOverrideFunctionName();
        return this;
      }

      @java.lang.Override
      public boolean getImmutableStreamId() {
        return instance.getImmutableStreamId();
      }
      public Builder setImmutableStreamId(boolean value) {
        copyOnWrite();
        instance.setImmutableStreamId(value);
        return this;
      }
      public Builder clearImmutableStreamId() {
        copyOnWrite();
        instance.clearImmutableStreamId();
        return this;
      }

      @java.lang.Override
      public boolean getTooManyVideoElements() {
        return instance.getTooManyVideoElements();
      }
      public Builder setTooManyVideoElements(boolean value) {
        copyOnWrite();
        instance.setTooManyVideoElements(value);
        return this;
      }
      public Builder clearTooManyVideoElements() {
        copyOnWrite();
        instance.clearTooManyVideoElements();
        return this;
      }

      @java.lang.Override
      public boolean getOpenConsole() {
        return instance.getOpenConsole();
      }
      public Builder setOpenConsole(boolean value) {
        copyOnWrite();
        instance.setOpenConsole(value);
        return this;
      }
      public Builder clearOpenConsole() {
        copyOnWrite();
        instance.clearOpenConsole();
        return this;
      }

      @java.lang.Override
      public boolean getModuleIntegrity() {
        return instance.getModuleIntegrity();
      }
      public Builder setModuleIntegrity(boolean value) {
        copyOnWrite();
        instance.setModuleIntegrity(value);
        return this;
      }
      public Builder clearModuleIntegrity() {
        copyOnWrite();
        instance.clearModuleIntegrity();
        return this;
      }

      @java.lang.Override
      public boolean getOverrideVideoSrc() {
        return instance.getOverrideVideoSrc();
      }
      public Builder setOverrideVideoSrc(boolean value) {
        copyOnWrite();
        instance.setOverrideVideoSrc(value);
        return this;
      }
      public Builder clearOverrideVideoSrc() {
        copyOnWrite();
        instance.clearOverrideVideoSrc();
        return this;
      }

      @java.lang.Override
      public boolean getListenerInconsistencies() {
        return instance.getListenerInconsistencies();
      }
      public Builder setListenerInconsistencies(boolean value) {
        copyOnWrite();
        instance.setListenerInconsistencies(value);
        return this;
      }
      public Builder clearListenerInconsistencies() {
        copyOnWrite();
        instance.clearListenerInconsistencies();
        return this;
      }

      @java.lang.Override
      public boolean getRootedDevice() {
        return instance.getRootedDevice();
      }
      public Builder setRootedDevice(boolean value) {
        copyOnWrite();
        instance.setRootedDevice(value);
        return this;
      }
      public Builder clearRootedDevice() {
        copyOnWrite();
        instance.clearRootedDevice();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FrontCheck();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "notNativeFunction_",
              "overrideToString_",
              "prototypeInconsistencies_",
              "overrideFunctionName_",
              "immutableStreamId_",
              "tooManyVideoElements_",
              "openConsole_",
              "moduleIntegrity_",
              "overrideVideoSrc_",
              "listenerInconsistencies_",
              "rootedDevice_",
            };
            String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0007\u0002" +
                "\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\u0008\u0007" +
                "\t\u0007\n\u0007\u000b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FrontCheck> parser = PARSER;
          if (parser == null) {
            synchronized (FrontCheck.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final FrontCheck DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FrontCheck();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        FrontCheck.class, DEFAULT_INSTANCE);
    }

    public static FrontCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FrontCheck> PARSER;

    public static com.google.protobuf.Parser<FrontCheck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CameraCheckOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    com.google.protobuf.ByteString getPhoto();

    com.google.protobuf.ByteString getControlPhoto();

    boolean hasMetaInfo();
    MetaInfo getMetaInfo();

    String getLandmarks();
    com.google.protobuf.ByteString
        getLandmarksBytes();

    int getPlatformValue();
    CameraCheck.Platform getPlatform();

    boolean hasFrontCheck();
    FrontCheck getFrontCheck();

    int getUsedTakePhotoMethodValue();
    CameraCheck.TakePhotoMethod getUsedTakePhotoMethod();

    boolean hasRawPhoto();
    com.google.protobuf.ByteString getRawPhoto();

    boolean hasRawPhotoInfo();
    RawPhotoInfo getRawPhotoInfo();

    long getTimestamp();
  }
  public static final class CameraCheck extends
      com.google.protobuf.GeneratedMessageLite<
          CameraCheck, CameraCheck.Builder> implements
      CameraCheckOrBuilder {
    private CameraCheck() {
      photo_ = com.google.protobuf.ByteString.EMPTY;
      controlPhoto_ = com.google.protobuf.ByteString.EMPTY;
      landmarks_ = "";
      rawPhoto_ = com.google.protobuf.ByteString.EMPTY;
    }
    public enum TakePhotoMethod
        implements com.google.protobuf.Internal.EnumLite {
      FROM_CANVAS(0),
      TAKE_PHOTO(1),
      STREAM_TRACK_PROCESSOR(2),
      UNRECOGNIZED(-1),
      ;

      public static final int FROM_CANVAS_VALUE = 0;
      public static final int TAKE_PHOTO_VALUE = 1;
      public static final int STREAM_TRACK_PROCESSOR_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static TakePhotoMethod valueOf(int value) {
        return forNumber(value);
      }

      public static TakePhotoMethod forNumber(int value) {
        switch (value) {
          case 0: return FROM_CANVAS;
          case 1: return TAKE_PHOTO;
          case 2: return STREAM_TRACK_PROCESSOR;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          TakePhotoMethod> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<TakePhotoMethod>() {
              @java.lang.Override
              public TakePhotoMethod findValueByNumber(int number) {
                return TakePhotoMethod.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return TakePhotoMethodVerifier.INSTANCE;
      }

      public static final class TakePhotoMethodVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TakePhotoMethodVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return TakePhotoMethod.forNumber(number) != null;
              }

              private TakePhotoMethodVerifier() {}
            };

      private final int value;

      private TakePhotoMethod(int value) {
        this.value = value;
      }

    }

    public enum Platform
        implements com.google.protobuf.Internal.EnumLite {
      DESKTOP(0),
      ANDROID(1),
      IOS(3),
      UNRECOGNIZED(-1),
      ;

      public static final int DESKTOP_VALUE = 0;
      public static final int ANDROID_VALUE = 1;
      public static final int IOS_VALUE = 3;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Platform valueOf(int value) {
        return forNumber(value);
      }

      public static Platform forNumber(int value) {
        switch (value) {
          case 0: return DESKTOP;
          case 1: return ANDROID;
          case 3: return IOS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Platform> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
              @java.lang.Override
              public Platform findValueByNumber(int number) {
                return Platform.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return PlatformVerifier.INSTANCE;
      }

      public static final class PlatformVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PlatformVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return Platform.forNumber(number) != null;
              }

              private PlatformVerifier() {}
            };

      private final int value;

      private Platform(int value) {
        this.value = value;
      }

    }

    private int bitField0_;
    public static final int PHOTO_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString photo_;
    @java.lang.Override
    public com.google.protobuf.ByteString getPhoto() {
      return photo_;
    }
    private void setPhoto(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      photo_ = value;
    }
    private void clearPhoto() {
      
      photo_ = getDefaultInstance().getPhoto();
    }

    public static final int CONTROL_PHOTO_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString controlPhoto_;
    @java.lang.Override
    public com.google.protobuf.ByteString getControlPhoto() {
      return controlPhoto_;
    }
    private void setControlPhoto(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      controlPhoto_ = value;
    }
    private void clearControlPhoto() {
      
      controlPhoto_ = getDefaultInstance().getControlPhoto();
    }

    public static final int META_INFO_FIELD_NUMBER = 3;
    private MetaInfo metaInfo_;
    @java.lang.Override
    public boolean hasMetaInfo() {
      return metaInfo_ != null;
    }
    @java.lang.Override
    public MetaInfo getMetaInfo() {
      return metaInfo_ == null ? MetaInfo.getDefaultInstance() : metaInfo_;
    }
    private void setMetaInfo(MetaInfo value) {
      value.getClass();
  metaInfo_ = value;
      
    }
    private void mergeMetaInfo(MetaInfo value) {
      value.getClass();
  if (metaInfo_ != null &&
          metaInfo_ != MetaInfo.getDefaultInstance()) {
    metaInfo_ =
        MetaInfo.newBuilder(metaInfo_).mergeFrom(value).buildPartial();
  } else {
    metaInfo_ = value;
  }
      
    }
    private void clearMetaInfo() {  metaInfo_ = null;
      
    }

    public static final int LANDMARKS_FIELD_NUMBER = 4;
    private String landmarks_;
    @java.lang.Override
    public String getLandmarks() {
      return landmarks_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLandmarksBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(landmarks_);
    }
    private void setLandmarks(
        String value) {
      java.lang.Class<?> valueClass = value.getClass();
      
      landmarks_ = value;
    }
    private void clearLandmarks() {
      
      landmarks_ = getDefaultInstance().getLandmarks();
    }
    private void setLandmarksBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      landmarks_ = value.toStringUtf8();
      
    }

    public static final int PLATFORM_FIELD_NUMBER = 5;
    private int platform_;
    @java.lang.Override
    public int getPlatformValue() {
      return platform_;
    }
    @java.lang.Override
    public Platform getPlatform() {
      Platform result = Platform.forNumber(platform_);
      return result == null ? Platform.UNRECOGNIZED : result;
    }
    private void setPlatformValue(int value) {
      
      platform_ = value;
    }
    private void setPlatform(Platform value) {
      platform_ = value.getNumber();
      
    }
    private void clearPlatform() {
      
      platform_ = 0;
    }

    public static final int FRONT_CHECK_FIELD_NUMBER = 6;
    private FrontCheck frontCheck_;
    @java.lang.Override
    public boolean hasFrontCheck() {
      return frontCheck_ != null;
    }
    @java.lang.Override
    public FrontCheck getFrontCheck() {
      return frontCheck_ == null ? FrontCheck.getDefaultInstance() : frontCheck_;
    }
    private void setFrontCheck(FrontCheck value) {
      value.getClass();
  frontCheck_ = value;
      
    }
    private void mergeFrontCheck(FrontCheck value) {
      value.getClass();
  if (frontCheck_ != null &&
          frontCheck_ != FrontCheck.getDefaultInstance()) {
    frontCheck_ =
        FrontCheck.newBuilder(frontCheck_).mergeFrom(value).buildPartial();
  } else {
    frontCheck_ = value;
  }
      
    }
    private void clearFrontCheck() {  frontCheck_ = null;
      
    }

    public static final int USED_TAKE_PHOTO_METHOD_FIELD_NUMBER = 7;
    private int usedTakePhotoMethod_;
    @java.lang.Override
    public int getUsedTakePhotoMethodValue() {
      return usedTakePhotoMethod_;
    }
    @java.lang.Override
    public TakePhotoMethod getUsedTakePhotoMethod() {
      TakePhotoMethod result = TakePhotoMethod.forNumber(usedTakePhotoMethod_);
      return result == null ? TakePhotoMethod.UNRECOGNIZED : result;
    }
    private void setUsedTakePhotoMethodValue(int value) {
      
      usedTakePhotoMethod_ = value;
    }
    private void setUsedTakePhotoMethod(TakePhotoMethod value) {
      usedTakePhotoMethod_ = value.getNumber();
      
    }
    private void clearUsedTakePhotoMethod() {
      
      usedTakePhotoMethod_ = 0;
    }

    public static final int RAW_PHOTO_FIELD_NUMBER = 8;
    private com.google.protobuf.ByteString rawPhoto_;
    @java.lang.Override
    public boolean hasRawPhoto() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString getRawPhoto() {
      return rawPhoto_;
    }
    private void setRawPhoto(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000001;
      rawPhoto_ = value;
    }
    private void clearRawPhoto() {  bitField0_ = (bitField0_ & ~0x00000001);
      rawPhoto_ = getDefaultInstance().getRawPhoto();
    }

    public static final int RAW_PHOTO_INFO_FIELD_NUMBER = 9;
    private RawPhotoInfo rawPhotoInfo_;
    @java.lang.Override
    public boolean hasRawPhotoInfo() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public RawPhotoInfo getRawPhotoInfo() {
      return rawPhotoInfo_ == null ? RawPhotoInfo.getDefaultInstance() : rawPhotoInfo_;
    }
    private void setRawPhotoInfo(RawPhotoInfo value) {
      value.getClass();
  rawPhotoInfo_ = value;
  bitField0_ |= 0x00000002;
    }
    private void mergeRawPhotoInfo(RawPhotoInfo value) {
      value.getClass();
  if (rawPhotoInfo_ != null &&
          rawPhotoInfo_ != RawPhotoInfo.getDefaultInstance()) {
    rawPhotoInfo_ =
        RawPhotoInfo.newBuilder(rawPhotoInfo_).mergeFrom(value).buildPartial();
  } else {
    rawPhotoInfo_ = value;
  }
  bitField0_ |= 0x00000002;
    }
    private void clearRawPhotoInfo() {  rawPhotoInfo_ = null;
  bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 10;
    private long timestamp_;
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static CameraCheck parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CameraCheck parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CameraCheck parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CameraCheck parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CameraCheck parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CameraCheck parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CameraCheck parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CameraCheck parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CameraCheck parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CameraCheck parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CameraCheck parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CameraCheck parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CameraCheck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<CameraCheck, Builder> implements
        CameraCheckOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public com.google.protobuf.ByteString getPhoto() {
        return instance.getPhoto();
      }
      public Builder setPhoto(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoto(value);
        return this;
      }
      public Builder clearPhoto() {
        copyOnWrite();
        instance.clearPhoto();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getControlPhoto() {
        return instance.getControlPhoto();
      }
      public Builder setControlPhoto(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setControlPhoto(value);
        return this;
      }
      public Builder clearControlPhoto() {
        copyOnWrite();
        instance.clearControlPhoto();
        return this;
      }

      @java.lang.Override
      public boolean hasMetaInfo() {
        return instance.hasMetaInfo();
      }
      @java.lang.Override
      public MetaInfo getMetaInfo() {
        return instance.getMetaInfo();
      }
      public Builder setMetaInfo(MetaInfo value) {
        copyOnWrite();
        instance.setMetaInfo(value);
        return this;
        }
      public Builder setMetaInfo(
          MetaInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setMetaInfo(builderForValue.build());
          return this;
      }
      public Builder mergeMetaInfo(MetaInfo value) {
        copyOnWrite();
        instance.mergeMetaInfo(value);
        return this;
      }
      public Builder clearMetaInfo() {  copyOnWrite();
        instance.clearMetaInfo();
        return this;
      }

      @java.lang.Override
      public String getLandmarks() {
        return instance.getLandmarks();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLandmarksBytes() {
        return instance.getLandmarksBytes();
      }
      public Builder setLandmarks(
          String value) {
        copyOnWrite();
        instance.setLandmarks(value);
        return this;
      }
      public Builder clearLandmarks() {
        copyOnWrite();
        instance.clearLandmarks();
        return this;
      }
      public Builder setLandmarksBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLandmarksBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPlatformValue() {
        return instance.getPlatformValue();
      }
      public Builder setPlatformValue(int value) {
        copyOnWrite();
        instance.setPlatformValue(value);
        return this;
      }
      @java.lang.Override
      public Platform getPlatform() {
        return instance.getPlatform();
      }
      public Builder setPlatform(Platform value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      @java.lang.Override
      public boolean hasFrontCheck() {
        return instance.hasFrontCheck();
      }
      @java.lang.Override
      public FrontCheck getFrontCheck() {
        return instance.getFrontCheck();
      }
      public Builder setFrontCheck(FrontCheck value) {
        copyOnWrite();
        instance.setFrontCheck(value);
        return this;
        }
      public Builder setFrontCheck(
          FrontCheck.Builder builderForValue) {
        copyOnWrite();
        instance.setFrontCheck(builderForValue.build());
          return this;
      }
      public Builder mergeFrontCheck(FrontCheck value) {
        copyOnWrite();
        instance.mergeFrontCheck(value);
        return this;
      }
      public Builder clearFrontCheck() {  copyOnWrite();
        instance.clearFrontCheck();
        return this;
      }

      @java.lang.Override
      public int getUsedTakePhotoMethodValue() {
        return instance.getUsedTakePhotoMethodValue();
      }
      public Builder setUsedTakePhotoMethodValue(int value) {
        copyOnWrite();
        instance.setUsedTakePhotoMethodValue(value);
        return this;
      }
      @java.lang.Override
      public TakePhotoMethod getUsedTakePhotoMethod() {
        return instance.getUsedTakePhotoMethod();
      }
      public Builder setUsedTakePhotoMethod(TakePhotoMethod value) {
        copyOnWrite();
        instance.setUsedTakePhotoMethod(value);
        return this;
      }
      public Builder clearUsedTakePhotoMethod() {
        copyOnWrite();
        instance.clearUsedTakePhotoMethod();
        return this;
      }

      @java.lang.Override
      public boolean hasRawPhoto() {
        return instance.hasRawPhoto();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString getRawPhoto() {
        return instance.getRawPhoto();
      }
      public Builder setRawPhoto(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRawPhoto(value);
        return this;
      }
      public Builder clearRawPhoto() {
        copyOnWrite();
        instance.clearRawPhoto();
        return this;
      }

      @java.lang.Override
      public boolean hasRawPhotoInfo() {
        return instance.hasRawPhotoInfo();
      }
      @java.lang.Override
      public RawPhotoInfo getRawPhotoInfo() {
        return instance.getRawPhotoInfo();
      }
      public Builder setRawPhotoInfo(RawPhotoInfo value) {
        copyOnWrite();
        instance.setRawPhotoInfo(value);
        return this;
        }
      public Builder setRawPhotoInfo(
          RawPhotoInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setRawPhotoInfo(builderForValue.build());
          return this;
      }
      public Builder mergeRawPhotoInfo(RawPhotoInfo value) {
        copyOnWrite();
        instance.mergeRawPhotoInfo(value);
        return this;
      }
      public Builder clearRawPhotoInfo() {  copyOnWrite();
        instance.clearRawPhotoInfo();
        return this;
      }

      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CameraCheck();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "photo_",
              "controlPhoto_",
              "metaInfo_",
              "landmarks_",
              "platform_",
              "frontCheck_",
              "usedTakePhotoMethod_",
              "rawPhoto_",
              "rawPhotoInfo_",
              "timestamp_",
            };
            String info =
                "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\n\u0002\n\u0003" +
                "\t\u0004\u0208\u0005\f\u0006\t\u0007\f\u0008\u100a\u0000\t\u1009\u0001\n\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CameraCheck> parser = PARSER;
          if (parser == null) {
            synchronized (CameraCheck.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final CameraCheck DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CameraCheck();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CameraCheck.class, DEFAULT_INSTANCE);
    }

    public static CameraCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CameraCheck> PARSER;

    public static com.google.protobuf.Parser<CameraCheck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
