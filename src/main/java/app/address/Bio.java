/*
 * Holds one protobuf message with four fields (a BioFormat type, a BiometricType posh, raw bytes
 * content and a UTF-8 string bs) and converts it to and from the protobuf wire format. Parsing
 * runs through the CodedInputStream constructor, reached via PARSER and the static parseFrom
 * overloads. That constructor sets presence bits in bitField0_, and the has* methods,
 * isInitialized, getSerializedSize and writeTo all read those same bits. The initialization check
 * and the encoded size are memoized in instance fields, with -1 meaning not yet computed. Builders
 * come from BioBuilder, which also feeds the builder constructor.
 */
package app.address;

import com.google.protobuf.ByteString;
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

public final class Bio extends GeneratedMessage implements BioOrBuilder {
    /**
     * Shared empty message returned by both getDefaultInstance methods; it has no presence bits
     * set, so its isInitialized is false.
     */
    private static final Bio defaultInstance;
    public static Parser<Bio> PARSER = new BioParser();
    /**
     * Presence bits: 0x1 type, 0x2 posh, 0x4 content, 0x8 bs. When a bit is clear, the getter
     * returns the default from initFields.
     */
    int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    BioFormat type_;
    public static final int POSH_FIELD_NUMBER = 2;
    BiometricType posh_;
    public static final int CONTENT_FIELD_NUMBER = 3;
    ByteString content_;
    public static final int BS_FIELD_NUMBER = 4;
    /**
     * Holds either a ByteString taken straight from the wire or a decoded String; getBs and
     * getBsBytes convert between the two forms and cache the result here.
     */
    Object bs_;
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means all four fields
     * are present.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached result of getSerializedSize, -1 until first computed; writeTo fills it before
     * writing.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    static {
        // The private constructor skips initFields, so the field defaults are applied here
        // explicitly.
        defaultInstance = new Bio(true);
        defaultInstance.initFields();
    }

    /**
     * Copies only the builder's unknown fields; bitField0_ and the field values are
     * package-private and are not assigned by this constructor.
     */
    Bio(final GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private Bio(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Bio getDefaultInstance() {
        return Bio.defaultInstance;
    }

    @Override
    public Bio getDefaultInstanceForType() {
        return Bio.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until readTag returns 0 at end of input or an end-group tag stops it,
     * starting from the initFields defaults so that absent fields read back as defaults. A tag is
     * field number << 3 | wire type: 8 is field 1 varint, 16 is field 2 varint, 26 is field 3
     * length-delimited and 34 is field 4 length-delimited. A field seen twice keeps its last
     * value.
     */
    Bio(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    default: {
                        // parseUnknownField stores an unrecognized field in unknownFields and
                        // returns false for an end-group tag, which ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    case 0: {
                        done = true;
                        continue;
                    }
                    case 8: {
                        final int rawValue = input.readEnum();
                        // A number outside 0-3, e.g. 7, makes valueOf return null. The raw number
                        // is then kept as a varint under field 1 in the unknown fields, so writeTo
                        // emits it again while hasType stays false.
                        final BioFormat value = BioFormat.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                            continue;
                        }
                        this.bitField0_ |= 0x1;
                        this.type_ = value;
                        continue;
                    }
                    case 16: {
                        final int rawValue = input.readEnum();
                        // Same handling as for type: an unknown BiometricType number is kept under
                        // field 2 and posh stays unset.
                        final BiometricType value = BiometricType.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(2, rawValue);
                            continue;
                        }
                        this.bitField0_ |= 0x2;
                        this.posh_ = value;
                        continue;
                    }
                    case 26: {
                        this.bitField0_ |= 0x4;
                        this.content_ = input.readBytes();
                        continue;
                    }
                    case 34: {
                        // Stored as raw bytes with no UTF-8 check; decoding is deferred until
                        // getBs is called.
                        final ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x8;
                        this.bs_ = bs;
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets a caller see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped, so callers catch a single exception type for parse
            // failures.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so unknownFields is assigned even on the partial message
            // attached to the exception.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Bio_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and BioBuilder;
        // ensureFieldAccessorsInitialized sets the table up on first use.
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Bio_fieldAccessorTable.ensureFieldAccessorsInitialized(Bio.class, BioBuilder.class);
    }

    @Override
    public Parser<Bio> getParserForType() {
        return Bio.PARSER;
    }

    @Override
    public boolean hasType() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public BioFormat getType() {
        return this.type_;
    }

    @Override
    public boolean hasPosh() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    @Override
    public BiometricType getPosh() {
        return this.posh_;
    }

    @Override
    public boolean hasContent() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    @Override
    public ByteString getContent() {
        return this.content_;
    }

    @Override
    public boolean hasBs() {
        return (this.bitField0_ & 0x8) == 0x8;
    }

    @Override
    public String getBs() {
        // If bs_ still holds wire bytes, they are decoded as UTF-8. The String replaces the bytes
        // only when they are valid UTF-8, so invalid input is decoded again on each call, and its
        // original bytes are what getBsBytes and writeTo send.
        final Object ref = this.bs_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.bs_ = s;
        }
        return s;
    }

    @Override
    public ByteString getBsBytes() {
        final Object ref = this.bs_;
        if (ref instanceof String) {
            // Encodes the String once and caches the ByteString, so serialization reuses it; a
            // later getBs decodes it back again.
            return (ByteString) (this.bs_ = ByteString.copyFromUtf8((String) ref));
        }
        return (ByteString) ref;
    }

    /**
     * Protobuf defaults: the first constant of each enum, empty bytes and an empty string.
     * Presence bits are not touched, so these values still report has*() as false.
     */
    private void initFields() {
        this.type_ = BioFormat.FMR;
        this.posh_ = BiometricType.LEFT_IRIS;
        this.content_ = ByteString.EMPTY;
        this.bs_ = "";
    }

    @Override
    public final boolean isInitialized() {
        // Memoized result; the four checks below run only while the state is -1.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // All four fields are required, so the message counts as initialized only when bits 0x1
        // through 0x8 are set.
        if (!this.hasType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasPosh()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasContent()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasBs()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before any bytes are written. Fields then go out in
        // field-number order, followed by the unknown fields, including unrecognized enum numbers
        // kept during parsing.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeEnum(2, this.posh_.getNumber());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeBytes(3, this.content_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            output.writeBytes(4, this.getBsBytes());
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Computed once and then cached. Example: type FIR (number 1) costs a one-byte tag plus a
        // one-byte varint, 2 bytes; a 5-byte content costs tag, length byte and data, 7 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeEnumSize(2, this.posh_.getNumber());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, this.content_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, this.getBsBytes());
        }
        size += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization writes the protobuf encoding
        // instead of these fields.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which builds the message through the
     * stream constructor above.
     */
    public static Bio parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(data);
    }

    public static Bio parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Bio parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(data);
    }

    public static Bio parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Bio parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(input);
    }

    public static Bio parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, so several messages
     * can follow each other on one stream.
     */
    public static Bio parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseDelimitedFrom(input);
    }

    public static Bio parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Bio parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(input);
    }

    public static Bio parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Bio.PARSER.parseFrom(input, extensionRegistry);
    }

    public static BioBuilder newBuilder() {
        return BioBuilder.create();
    }

    @Override
    public BioBuilder newBuilderForType() {
        return newBuilder();
    }

    public static BioBuilder newBuilder(final Bio prototype) {
        // The returned builder starts from the prototype's contents; toBuilder uses this to edit a
        // copy of the current message.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public BioBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BioBuilder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent builder, used when this message is edited as a nested field of
        // an enclosing builder.
        final BioBuilder builder = new BioBuilder(parent);
        return builder;
    }
}
