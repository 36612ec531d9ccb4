/*
 * An immutable protobuf message with three string fields (ver, ts, wadh) and three nested messages
 * (Demo, BioSet, PidVerification), numbered 1 to 6 on the wire. A message comes from the parsing
 * constructor through PARSER or the static parseFrom methods, or from a PidMessageBuilder.
 * Presence of each field is tracked by one bit in bitField0_, and every has-method, writeTo and
 * getSerializedSize test those same bits. String fields hold either a String or a ByteString and
 * switch between the two lazily on access. Validity checks and the serialized size are computed
 * once and cached in the memo fields.
 */
package app.address;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PidMessage extends GeneratedMessage implements PidMessageOrBuilder {
    /**
     * Shared empty instance, built without a builder and filled by initFields in the static block.
     */
    private static final PidMessage defaultInstance;
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser.
     */
    public static Parser<PidMessage> PARSER;
    public static final int VER_FIELD_NUMBER = 1;
    public static final int TS_FIELD_NUMBER = 2;
    public static final int WADH_FIELD_NUMBER = 3;
    public static final int DEMO_FIELD_NUMBER = 4;
    public static final int BIOS_FIELD_NUMBER = 5;
    public static final int PV_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 0x1 ver, 0x2 ts, 0x4 wadh, 0x8 demo, 0x10 bios, 0x20 pv; a field is written
     * only when its bit is set.
     */
    int bitField0_;
    /**
     * Holds a String or a ByteString, depending on which accessor last converted it; the wadh and
     * ts fields below work the same way.
     */
    Object ver_;
    Object ts_;
    Object wadh_;
    Demo demo_;
    BioSet bios_;
    PidVerification pv_;
    /**
     * -1 means not computed yet, 0 means missing required fields, and 1 means valid.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not computed yet; otherwise it holds the cached byte count from getSerializedSize.
     */
    private int memoizedSerializedSize;

    static {
        PARSER = new PidParser();
        (defaultInstance = new PidMessage(true)).initFields();
    }

    PidMessage(final GeneratedMessage.Builder<?> builder) {
        // Unknown fields are taken from the builder, and both caches start at -1 so that they are
        // computed on first use.
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; the flag is ignored, and the fields are filled
     * afterwards by initFields.
     */
    private PidMessage(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PidMessage getDefaultInstance() {
        return PidMessage.defaultInstance;
    }

    @Override
    public final PidMessage getDefaultInstanceForType() {
        return PidMessage.defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until end of input, filling in defaults first so that absent fields read as
     * empty strings or default nested messages.
     */
    PidMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            int done = 0;
            while (done == 0) {
                final int tag;
                // Each tag is the field number shifted left by 3, OR'd with wire type 2
                // (length-delimited): field 1 gives 10, field 4 gives 34, and field 6 gives 50.
                // Tag 0 means the input is exhausted.
                switch (tag = input.readTag()) {
                    case 0: {
                        done = 1;
                        continue;
                    }
                    case 10: {
                        // Raw bytes are kept without UTF-8 decoding; getVer decodes them on first
                        // access.
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x1;
                        this.ver_ = bs;
                        continue;
                    }
                    case 18: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x2;
                        this.ts_ = bs;
                        continue;
                    }
                    case 26: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x4;
                        this.wadh_ = bs;
                        continue;
                    }
                    case 34: {
                        DemoBuilder subBuilder = null;
                        // A nested message repeated in the input is merged into the earlier copy
                        // rather than replacing it, as protobuf requires for embedded messages.
                        if ((this.bitField0_ & 0x8) == 0x8) {
                            subBuilder = this.demo_.toBuilder();
                        }
                        this.demo_ = input.readMessage(Demo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.demo_);
                            this.demo_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x8;
                        continue;
                    }
                    case 42: {
                        BioSetBuilder subBuilder = null;
                        if ((this.bitField0_ & 0x10) == 0x10) {
                            subBuilder = this.bios_.toBuilder();
                        }
                        this.bios_ = input.readMessage(BioSet.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.bios_);
                            this.bios_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x10;
                        continue;
                    }
                    case 50: {
                        PidVerificationBuilder subBuilder = null;
                        if ((this.bitField0_ & 0x20) == 0x20) {
                            subBuilder = this.pv_.toBuilder();
                        }
                        this.pv_ = input.readMessage(PidVerification.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.pv_);
                            this.pv_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x20;
                        continue;
                    }
                    default: {
                        // Unrecognised tags are kept in unknownFields so that they are written out
                        // again; a false return stops the loop on an end-group tag.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = 1;
                            continue;
                        }
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message to the exception so that callers can inspect what
            // was parsed before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // Other I/O failures are rewrapped as protobuf exceptions, so callers see one
            // exception type.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // still carries its unknown fields.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pid_descriptor;
    }

    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and PidMessageBuilder the first time the
        // table is used.
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pid_fieldAccessorTable.ensureFieldAccessorsInitialized(PidMessage.class, PidMessageBuilder.class);
    }

    public final Parser<PidMessage> getParserForType() {
        return PidMessage.PARSER;
    }

    public final boolean hasVer() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    /**
     * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
     * Invalid bytes stay stored, so getVerBytes can still return them unaltered, at the cost of
     * decoding again on each call.
     */
    public final String getVer() {
        final Object ref = this.ver_;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.ver_ = s;
        }
        return s;
    }

    /**
     * The reverse conversion: a stored String is encoded once and the ByteString is cached for
     * later writes and size computations.
     */
    public final com.google.protobuf.ByteString getVerBytes() {
        final Object ref = this.ver_;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.ver_ = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public final boolean hasTs() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    /**
     * Same lazy decoding as getVer, applied to ts_.
     */
    public final String getTs() {
        final Object ref = this.ts_;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.ts_ = s;
        }
        return s;
    }

    public final com.google.protobuf.ByteString getTsBytes() {
        final Object ref = this.ts_;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.ts_ = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public final boolean hasWadh() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    /**
     * Same lazy decoding as getVer, applied to wadh_.
     */
    public final String getWadh() {
        final Object ref = this.wadh_;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.wadh_ = s;
        }
        return s;
    }

    /**
     * Caches the encoded form of wadh_ for writeTo and getSerializedSize.
     */
    public final com.google.protobuf.ByteString getWadhBytes() {
        final Object ref = this.wadh_;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.wadh_ = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public final boolean hasDemo() {
        return (this.bitField0_ & 0x8) == 0x8;
    }

    /**
     * Never returns null for parsed messages, because initFields puts in a default instance; use
     * hasDemo to tell whether the field was present.
     */
    public final Demo getDemo() {
        return this.demo_;
    }

    public final DemoOrBuilder getDemoOrBuilder() {
        return this.demo_;
    }

    public final boolean hasBios() {
        return (this.bitField0_ & 0x10) == 0x10;
    }

    /**
     * As with getDemo, absence shows up as a default instance, not null; hasBios distinguishes it.
     */
    public final BioSet getBios() {
        return this.bios_;
    }

    public final BioSetOrBuilder getBiosOrBuilder() {
        return this.bios_;
    }

    public final boolean hasPv() {
        return (this.bitField0_ & 0x20) == 0x20;
    }

    /**
     * Returns the default PidVerification when absent, as set by initFields; hasPv distinguishes
     * it.
     */
    public final PidVerification getPv() {
        return this.pv_;
    }

    public final PidVerificationOrBuilder getPvOrBuilder() {
        return this.pv_;
    }

    /**
     * Sets field values only, leaving bitField0_ untouched, so every field still reports absent
     * until parsing or a builder sets its bit.
     */
    private void initFields() {
        this.ver_ = "";
        this.ts_ = "";
        this.wadh_ = "";
        this.demo_ = Demo.getDefaultInstance();
        this.bios_ = BioSet.getDefaultInstance();
        this.pv_ = PidVerification.getDefaultInstance();
    }

    /**
     * ver, ts and wadh are required, while Demo and BioSet are checked only when present; pv is
     * never checked. A message with ver and ts but no wadh caches 0 and fails.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!this.hasVer()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasTs()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasWadh()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (this.hasDemo() && !this.getDemo().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (this.hasBios() && !this.getBios().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Computes and caches sizes first; writeMessage relies on the nested messages' cached
        // sizes to write their length prefixes.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeBytes(1, this.getVerBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeBytes(2, this.getTsBytes());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeBytes(3, this.getWadhBytes());
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            output.writeMessage(4, this.demo_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            output.writeMessage(5, this.bios_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            output.writeMessage(6, this.pv_);
        }
        // Unknown fields kept during parsing are written last, after the known fields.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * The result is cached, which holds because the message cannot change after it is built. For
     * example, a ver of "2.0" alone costs 1 tag byte, 1 length byte and 3 data bytes, for 5 in
     * all.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, this.getVerBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, this.getTsBytes());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, this.getWadhBytes());
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            size += CodedOutputStream.computeMessageSize(4, this.demo_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            size += CodedOutputStream.computeMessageSize(5, this.bios_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            size += CodedOutputStream.computeMessageSize(6, this.pv_);
        }
        size += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, which substitutes a serialisable form during Java
        // serialisation.
        return super.writeReplace();
    }

    public static PidMessage parseFrom(final com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return PidMessage.PARSER.parseFrom(data);
    }

    public static PidMessage parseFrom(final com.google.protobuf.ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PidMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PidMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PidMessage.PARSER.parseFrom(data);
    }

    public static PidMessage parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PidMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PidMessage parseFrom(final InputStream input) throws IOException {
        return PidMessage.PARSER.parseFrom(input);
    }

    public static PidMessage parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PidMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static PidMessage parseDelimitedFrom(final InputStream input) throws IOException {
        return PidMessage.PARSER.parseDelimitedFrom(input);
    }

    public static PidMessage parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PidMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PidMessage parseFrom(final CodedInputStream input) throws IOException {
        return PidMessage.PARSER.parseFrom(input);
    }

    public static PidMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PidMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    public static PidMessageBuilder newBuilder() {
        return PidMessageBuilder.create();
    }

    @Override
    public final PidMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PidMessageBuilder newBuilder(final PidMessage prototype) {
        // Copies every field set on the prototype into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final PidMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final PidMessageBuilder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        final PidMessageBuilder builder = new PidMessageBuilder(parent);
        return builder;
    }
}
