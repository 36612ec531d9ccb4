/*
 * Holds an immutable protocol buffers message with three optional int32 fields, year, month and
 * day (fields 1 to 3). The stream constructor, reached through PARSER and the static parse
 * overloads, sets a bit in bitField0_ for each field read. writeTo and getSerializedSize emit only
 * the fields whose bits are set, followed by the unknown fields kept from parsing. isInitialized
 * requires a year, and both it and the serialized size are cached after first use because the
 * fields do not change after construction.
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
 * Protobuf type {@code in.gov.uidai.authserver.protobuf.Dob}
 */
public final class Dob extends com.google.protobuf.GeneratedMessage
        implements DobOrBuilder {
    // Use Dob.newBuilder() to construct.
    Dob(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Carries the builder's unknown fields into the message so they are written back out.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only the static block calls this; the fields are set afterwards by initFields.
     */
    private Dob(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }


    private static final Dob defaultInstance;

    public static Dob getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Dob getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    Dob(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Zeroes all three fields so absent ones read as 0, while hasYear, hasMonth and hasDay
        // still report false for them.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag gives 0 at end of input, which ends the loop below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags not listed below are stored as unknown fields; parseUnknownField
                    // returns false on an end-group tag, which stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type (number << 3 |
                    // 0); if a field appears more than once, the last value read is kept.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        // Values are taken as read, with no range check of year, month or day.
                        year_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        month_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        day_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers can see what was parsed before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rewrapped so the constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure as well, so the unfinished message still carries the unknown fields
            // read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Dob_descriptor;
    }

    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors for Dob and DobBuilder on first use; later calls reuse
        // them.
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Dob_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Dob.class, DobBuilder.class);
    }

    /**
     * Each static parse overload uses this parser; AbstractParser's parseFrom methods call
     * parsePartialFrom and then reject a result whose isInitialized is false.
     */
    public static Parser<Dob> PARSER =
            new AbstractParser<Dob>() {
                public Dob parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Dob(input, extensionRegistry);
                }
            };

    @Override
    public final Parser<Dob> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 year, 0x2 month, 0x4 day; a getter whose bit is clear returns 0.
     */
    int bitField0_;

    public static final int YEAR_FIELD_NUMBER = 1;
    int year_;

    @Override
    public final boolean hasYear() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public final int getYear() {
        return year_;
    }

    public static final int MONTH_FIELD_NUMBER = 2;
    int month_;

    @Override
    public final boolean hasMonth() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public final int getMonth() {
        return month_;
    }

    public static final int DAY_FIELD_NUMBER = 3;
    int day_;

    @Override
    public final boolean hasDay() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public final int getDay() {
        return day_;
    }

    private void initFields() {
        year_ = 0;
        month_ = 0;
        day_ = 0;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Year is the only field that must be present, so a Dob with only a month and a day
        // reports false and fails the parser's parseFrom check.
        if (!hasYear()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size cache before writing; Dob has no nested messages, so this only primes
        // memoizedSerializedSize.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Fields are written in field-number order, with unknown fields last.
            output.writeInt32(1, year_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, month_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, day_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeInt32Size counts the tag plus the varint: a year of 1990 takes 1 tag byte and
            // 2 value bytes, 3 in all, while a negative value takes 10 value bytes.
            size += CodedOutputStream.computeInt32Size(1, year_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, month_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeInt32Size(3, day_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected final Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static Dob parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Dob parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Dob parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Dob parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Dob parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Dob parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Dob parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Dob parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Dob parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Dob parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DobBuilder newBuilder() {
        return DobBuilder.create();
    }

    @Override
    public final DobBuilder newBuilderForType() {
        return newBuilder();
    }

    public static DobBuilder newBuilder(Dob prototype) {
        // Copies the prototype's set fields into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final DobBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final DobBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // The builder is tied to a parent builder, for editing this message as a nested field of
        // another builder.
        DobBuilder builder = new DobBuilder(parent);
        return builder;
    }

    static {
        // The single default instance, holding zeros and no presence bits, is returned by both
        // getDefaultInstance methods.
        defaultInstance = new Dob(true);
        defaultInstance.initFields();
    }

}
