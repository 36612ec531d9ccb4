/*
 * Holds an immutable protocol buffers message with four optional fields: a Language enum (field 1)
 * and three nested messages, PersonalInfo, PostalAddress and ValueMessage (fields 2 to 4). The
 * stream constructor, reached through PARSER and each static parse overload, reads tags until end
 * of input and records each field it sees as a bit in bitField0_. writeTo and getSerializedSize
 * emit only the fields whose bits are set, followed by the unknown fields kept from parsing. The
 * size and initialization results are cached after their first call, which holds because the
 * fields do not change once construction ends.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Protobuf type {@code in.gov.uidai.authserver.protobuf.Demo}
 */
public final class Demo extends com.google.protobuf.GeneratedMessage implements DemoOrBuilder {
    // Use Demo.newBuilder() to construct.
    Demo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields so they survive a round trip back to bytes.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only the static block calls this; the boolean just selects this overload, and the fields are
     * filled afterwards by initFields.
     */
    private Demo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }


    private static final Demo defaultInstance;

    public static Demo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Demo getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    Demo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets every field to its default first, so fields absent from the input read as Assamese
        // or an empty nested message rather than null.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type; readTag
                // gives 0 at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java matches case labels by value, so this default placed first still
                    // handles only tags not listed below; parseUnknownField stores them and
                    // returns false on an end-group tag, which stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8: {
                        int rawValue = input.readEnum();
                        Language value = Language.valueOf(rawValue);
                        // A number with no Language constant, such as 3, is kept as unknown field
                        // 1 instead of being dropped, and hasLang stays false.
                        if (value == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                        } else {
                            bitField0_ |= 0x00000001;
                            lang_ = value;
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                    case 18: {
                        PersonalInfoBuilder subBuilder = null;
                        // If field 2 already appeared, the new occurrence is merged into the
                        // earlier one rather than replacing it, as protobuf does for a singular
                        // message field seen twice.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = pi_.toBuilder();
                        }
                        pi_ = input.readMessage(PersonalInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pi_);
                            // buildPartial skips the required-field check, so a nested message
                            // missing required fields still parses; isInitialized reports it
                            // later.
                            pi_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 is field 3 and tag 34 below is field 4, both length-delimited and
                    // merged on repeat in the same way as field 2.
                    case 26: {
                        PostalAddressBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = pa_.toBuilder();
                        }
                        pa_ = input.readMessage(PostalAddress.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pa_);
                            pa_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        ValueMessageBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            subBuilder = pfa_.toBuilder();
                        }
                        pfa_ = input.readMessage(ValueMessage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pfa_);
                            pfa_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers can inspect what was parsed before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rewrapped so the constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure as well, so the unfinished message attached above still carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Demo_descriptor;
    }

    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors for Demo and DemoBuilder on first use; later calls reuse
        // them.
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Demo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Demo.class, DemoBuilder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser, whose
     * parsePartialFrom ends in the stream constructor; AbstractParser's parseFrom methods then
     * reject a result whose isInitialized is false.
     */
    public static Parser<Demo> PARSER =
            new AbstractParser<Demo>() {
                public Demo parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Demo(input, extensionRegistry);
                }
            };

    @Override
    public final Parser<Demo> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 lang, 0x2 pi, 0x4 pa, 0x8 pfa. When a bit is clear, the matching getter
     * returns the default set by initFields.
     */
    int bitField0_;

    public static final int LANG_FIELD_NUMBER = 1;
    Language lang_;

    @Override
    public final boolean hasLang() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public final Language getLang() {
        return lang_;
    }

    public static final int PI_FIELD_NUMBER = 2;
    PersonalInfo pi_;

    @Override
    public final boolean hasPi() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public final PersonalInfo getPi() {
        return pi_;
    }

    /**
     * Returns the same object as getPi, since the message is immutable and needs no separate
     * builder view.
     */
    @Override
    public final PersonalInfoOrBuilder getPiOrBuilder() {
        return pi_;
    }

    public static final int PA_FIELD_NUMBER = 3;
    PostalAddress pa_;

    @Override
    public final boolean hasPa() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public final PostalAddress getPa() {
        return pa_;
    }

    @Override
    public final AddressOrBuilder getPaOrBuilder() {
        return pa_;
    }

    public static final int PFA_FIELD_NUMBER = 4;
    ValueMessage pfa_;

    @Override
    public final boolean hasPfa() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    @Override
    public final ValueMessage getPfa() {
        return pfa_;
    }

    @Override
    public final ValueMessageOrBuilder getPfaOrBuilder() {
        return pfa_;
    }

    private void initFields() {
        // Assamese is the first constant and serves as the value of field 1 when it is absent.
        lang_ = Language.Assamese;
        pi_ = PersonalInfo.getDefaultInstance();
        pa_ = PostalAddress.getDefaultInstance();
        pfa_ = ValueMessage.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only a present PersonalInfo is checked; nothing else is required here, so a Demo with no
        // fields set counts as initialized.
        if (hasPi()) {
            if (!getPi().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches this message's size and, through computeMessageSize, the sizes of
        // its nested messages, so the length prefixes written by writeMessage reuse the cached
        // values.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, lang_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, pi_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, pa_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeMessage(4, pfa_);
        }
        // Unknown fields go last, after every known field.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed; a real size is never negative.
     */
    private int memoizedSerializedSize = -1;

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each term includes the tag bytes; for a nested message computeMessageSize also adds
            // its length prefix, so a 10-byte PersonalInfo costs 1 tag byte + 1 length byte + 10 =
            // 12.
            size += CodedOutputStream.computeEnumSize(1, lang_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeMessageSize(2, pi_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeMessageSize(3, pa_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeMessageSize(4, pfa_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected final Object writeReplace()
            throws java.io.ObjectStreamException {
        // Lets the superclass choose the object that Java serialization writes in place of this
        // message.
        return super.writeReplace();
    }

    public static Demo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Demo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Demo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Demo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Demo parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Demo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Demo parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Demo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Demo parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Demo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DemoBuilder newBuilder() {
        return DemoBuilder.create();
    }

    @Override
    public final DemoBuilder newBuilderForType() {
        return newBuilder();
    }

    public static DemoBuilder newBuilder(Demo prototype) {
        // Copies the prototype's set fields into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final DemoBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final DemoBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // The builder is tied to a parent builder, for editing this message as a nested field of
        // another builder.
        DemoBuilder builder = new DemoBuilder(parent);
        return builder;
    }

    static {
        // getDefaultInstance and getDefaultInstanceForType both return this one object, built
        // through the no-init constructor and then filled with defaults.
        defaultInstance = new Demo(true);
        defaultInstance.initFields();
    }

}
