package net.talriria.idseccomm.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IDSecComm {
    private IDSecComm() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static final class TransferMessage extends GeneratedMessageLite<IDSecComm.TransferMessage, IDSecComm.TransferMessage.Builder> implements IDSecComm.TransferMessageOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int RAW_DATA_FIELD_NUMBER = 2;
        private static final IDSecComm.TransferMessage DEFAULT_INSTANCE = new IDSecComm.TransferMessage();
        private static volatile Parser PARSER = null;

        private ByteString key_;
        private ByteString rawData_;

        static {
            GeneratedMessageLite.registerDefaultInstance(TransferMessage.class, DEFAULT_INSTANCE);
        }

        private TransferMessage() {
            key_ = ByteString.EMPTY;
            rawData_ = ByteString.EMPTY;
        }

        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }

        private void clearRawData() {
            rawData_ = getDefaultInstance().getRawData();
        }

        public static void clearKeyOf(IDSecComm.TransferMessage message) {
            message.clearKey();
        }

        public static void clearRawDataOf(IDSecComm.TransferMessage message) {
            message.clearRawData();
        }

        public static void setKeyOf(IDSecComm.TransferMessage message, ByteString value) {
            message.setKey(value);
        }

        public static IDSecComm.TransferMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setRawDataOf(IDSecComm.TransferMessage message, ByteString value) {
            message.setRawData(value);
        }

        public static IDSecComm.TransferMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IDSecComm.TransferMessage.Builder newBuilder() {
            return (IDSecComm.TransferMessage.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static IDSecComm.TransferMessage parseDelimitedFrom(InputStream is) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, is);
        }

        public static IDSecComm.TransferMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setKey(ByteString v) {
            v.getClass();
            key_ = v;
        }

        private void setRawData(ByteString v) {
            v.getClass();
            rawData_ = v;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new IDSecComm.TransferMessage();
                case NEW_BUILDER:
                    return new IDSecComm.TransferMessage.Builder(0);
                case BUILD_MESSAGE_INFO:
                    Object fieldNames[] = {"key_", "rawData_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", (Object[])fieldNames);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = TransferMessage.PARSER;
                    if(parser == null) {
                        synchronized(TransferMessage.class) {
                            parser = TransferMessage.PARSER;
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                TransferMessage.PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return ((byte)1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public ByteString getKey() {
            return key_;
        }

        @Override
        public ByteString getRawData() {
            return rawData_;
        }

        public static IDSecComm.TransferMessage.Builder newBuilder(IDSecComm.TransferMessage msg) {
            return (IDSecComm.TransferMessage.Builder)DEFAULT_INSTANCE.createBuilder(msg);
        }

        public static IDSecComm.TransferMessage parseDelimitedFrom(InputStream is, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, is, extensionRegistry);
        }

        public static IDSecComm.TransferMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IDSecComm.TransferMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IDSecComm.TransferMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IDSecComm.TransferMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IDSecComm.TransferMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IDSecComm.TransferMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IDSecComm.TransferMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IDSecComm.TransferMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IDSecComm.TransferMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IDSecComm.TransferMessage, IDSecComm.TransferMessage.Builder> implements IDSecComm.TransferMessageOrBuilder {
            private Builder() {
                super(IDSecComm.TransferMessage.defaultInstance());
            }

            public Builder(int marker) {
                this();
            }

            public IDSecComm.TransferMessage.Builder clearKey() {
                this.copyOnWrite();
                TransferMessage.clearKeyOf(((IDSecComm.TransferMessage)this.instance));
                return this;
            }

            public IDSecComm.TransferMessage.Builder clearRawData() {
                this.copyOnWrite();
                TransferMessage.clearRawDataOf(((IDSecComm.TransferMessage)this.instance));
                return this;
            }

            @Override  // net.talriria.idseccomm.pb.IDSecComm$TransferMessageOrBuilder
            public ByteString getKey() {
                return ((IDSecComm.TransferMessage)this.instance).getKey();
            }

            @Override  // net.talriria.idseccomm.pb.IDSecComm$TransferMessageOrBuilder
            public ByteString getRawData() {
                return ((IDSecComm.TransferMessage)this.instance).getRawData();
            }

            public IDSecComm.TransferMessage.Builder setKey(ByteString value) {
                this.copyOnWrite();
                TransferMessage.setKeyOf(((IDSecComm.TransferMessage)this.instance), value);
                return this;
            }

            public IDSecComm.TransferMessage.Builder setRawData(ByteString value) {
                this.copyOnWrite();
                TransferMessage.setRawDataOf(((IDSecComm.TransferMessage)this.instance), value);
                return this;
            }
        }

    }

    public interface TransferMessageOrBuilder extends MessageLiteOrBuilder {
        @Override  // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        ByteString getKey();

        ByteString getRawData();

        @Override  // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

}
