package com.dorbetor.elearning;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class User extends GeneratedMessageLite<User, User.Builder> implements MessageLiteOrBuilder {
    private static final User DEFAULT_INSTANCE;
    public static final int FIRST_NAME_FIELD_NUMBER = 4;
    public static final int GENDER_FIELD_NUMBER = 5;
    public static final int GROUP_TYPE_FIELD_NUMBER = 2;
    public static final int IS_LOGIN_FIELD_NUMBER = 7;
    public static final int LAST_NAME_FIELD_NUMBER = 3;
    private static volatile Parser<User> PARSER = null;
    public static final int PHOTO_FIELD_NUMBER = 6;
    public static final int REF_ID_FIELD_NUMBER = 8;
    public static final int TOKEN_FIELD_NUMBER = 9;
    public static final int _ID_FIELD_NUMBER = 1;
    private String Id_ = "";
    private String firstName_ = "";
    private String gender_ = "";
    private int groupType_;
    private int isLogin_;
    private String lastName_ = "";
    private String photo_ = "";
    private String refId_ = "";
    private String token_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<User, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(User.DEFAULT_INSTANCE);
        }

        public String getId() {
            return instance.getId();
        }

        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public int getGroupType() {
            return instance.getGroupType();
        }

        public Builder setGroupType(int value) {
            copyOnWrite();
            instance.setGroupType(value);
            return this;
        }

        public String getLastName() {
            return instance.getLastName();
        }

        public Builder setLastName(String value) {
            copyOnWrite();
            instance.setLastName(value);
            return this;
        }

        public String getFirstName() {
            return instance.getFirstName();
        }

        public Builder setFirstName(String value) {
            copyOnWrite();
            instance.setFirstName(value);
            return this;
        }

        public String getGender() {
            return instance.getGender();
        }

        public Builder setGender(String value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }

        public String getPhoto() {
            return instance.getPhoto();
        }

        public Builder setPhoto(String value) {
            copyOnWrite();
            instance.setPhoto(value);
            return this;
        }

        public int getIsLogin() {
            return instance.getIsLogin();
        }

        public Builder setIsLogin(int value) {
            copyOnWrite();
            instance.setIsLogin(value);
            return this;
        }

        public String getRefId() {
            return instance.getRefId();
        }

        public Builder setRefId(String value) {
            copyOnWrite();
            instance.setRefId(value);
            return this;
        }

        public String getToken() {
            return instance.getToken();
        }

        public Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001Ȉ\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\bȈ\tȈ", new Object[]{"Id_", "groupType_", "lastName_", "firstName_", "gender_", "photo_", "isLogin_", "refId_", "token_"});
            case NEW_MUTABLE_INSTANCE:
                return new User();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<User> parser = PARSER;
                if (parser == null) {
                    synchronized (User.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        User defaultInstance = new User();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(User.class, defaultInstance);
    }

    private User() {
    }

    public String getId() {
        return this.Id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.Id_);
    }

    public int getGroupType() {
        return this.groupType_;
    }

    public String getLastName() {
        return this.lastName_;
    }

    public ByteString getLastNameBytes() {
        return ByteString.copyFromUtf8(this.lastName_);
    }

    public String getFirstName() {
        return this.firstName_;
    }

    public ByteString getFirstNameBytes() {
        return ByteString.copyFromUtf8(this.firstName_);
    }

    public String getGender() {
        return this.gender_;
    }

    public ByteString getGenderBytes() {
        return ByteString.copyFromUtf8(this.gender_);
    }

    public String getPhoto() {
        return this.photo_;
    }

    public ByteString getPhotoBytes() {
        return ByteString.copyFromUtf8(this.photo_);
    }

    public int getIsLogin() {
        return this.isLogin_;
    }

    public String getRefId() {
        return this.refId_;
    }

    public ByteString getRefIdBytes() {
        return ByteString.copyFromUtf8(this.refId_);
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    public final void setId(String id) {
        Objects.requireNonNull(id);
        this.Id_ = id;
    }

    private void clearId() {
        this.Id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.Id_ = value.toStringUtf8();
    }

    public final void setGroupType(int groupType_) {
        this.groupType_ = groupType_;
    }

    private void clearGroupType() {
        this.groupType_ = 0;
    }

    public final void setLastName(String lastName_) {
        Objects.requireNonNull(lastName_);
        this.lastName_ = lastName_;
    }

    private void clearLastName() {
        this.lastName_ = getDefaultInstance().getLastName();
    }

    private void setLastNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.lastName_ = value.toStringUtf8();
    }

    public final void setFirstName(String firstName_) {
        Objects.requireNonNull(firstName_);
        this.firstName_ = firstName_;
    }

    private void clearFirstName() {
        this.firstName_ = getDefaultInstance().getFirstName();
    }

    private void setFirstNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.firstName_ = value.toStringUtf8();
    }

    public final void setGender(String gender_) {
        Objects.requireNonNull(gender_);
        this.gender_ = gender_;
    }

    private void clearGender() {
        this.gender_ = getDefaultInstance().getGender();
    }

    private void setGenderBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.gender_ = value.toStringUtf8();
    }

    public final void setPhoto(String photo_) {
        Objects.requireNonNull(photo_);
        this.photo_ = photo_;
    }

    private void clearPhoto() {
        this.photo_ = getDefaultInstance().getPhoto();
    }

    private void setPhotoBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.photo_ = value.toStringUtf8();
    }

    public final void setIsLogin(int isLogin_) {
        this.isLogin_ = isLogin_;
    }

    private void clearIsLogin() {
        this.isLogin_ = 0;
    }

    public final void setRefId(String refId_) {
        Objects.requireNonNull(refId_);
        this.refId_ = refId_;
    }

    private void clearRefId() {
        this.refId_ = getDefaultInstance().getRefId();
    }

    private void setRefIdBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refId_ = value.toStringUtf8();
    }

    public final void setToken(String token_) {
        Objects.requireNonNull(token_);
        this.token_ = token_;
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    public static User parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static User parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static User parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static User parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static User parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static User parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static User parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static User parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static User parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(User prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<User> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
