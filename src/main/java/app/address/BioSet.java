/*
 * Holds a protobuf message made of a repeated list of Bio messages plus one string field, dih, and
 * converts it to and from the wire format. The CodedInputStream constructor reads each field-1
 * entry through Bio.PARSER and makes the list read-only when parsing stops. Getters,
 * isInitialized, getSerializedSize and writeTo then work from that list and a single presence bit.
 * The initialization check and the encoded size are memoized, with -1 meaning not yet computed,
 * and the initialization check also covers the Bio entries in the list.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BioSet extends GeneratedMessage implements BioSetOrBuilder
{
    private static final BioSet defaultInstance;
    public static Parser<BioSet> PARSER = new BioSetParser();
    /**
     * Only bit 0x1 is used, marking dih as present; the repeated bio_ field has no presence bit,
     * and an empty list stands for no entries.
     */
    int bitField0_;
    public static final int BIO_FIELD_NUMBER = 1;
    /**
     * Shared empty list by default; after parsing, an unmodifiable wrapper around the entries in
     * wire order.
     */
    List<Bio> bio_;
    public static final int DIH_FIELD_NUMBER = 2;
    /**
     * Holds either the wire ByteString or the decoded String; getDih and getDihBytes convert
     * between the two forms and cache the result.
     */
    Object dih_;
    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    static {
        // The private constructor skips initFields, so the defaults are applied here.
        defaultInstance = new BioSet(true);
        defaultInstance.initFields();
    }

    /**
     * Copies only the builder's unknown fields; bio_, dih_ and bitField0_ are package-private and
     * are not assigned here.
     */
    BioSet(final GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private BioSet(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BioSet getDefaultInstance() {
        return BioSet.defaultInstance;
    }

    @Override
    public BioSet getDefaultInstanceForType() {
        return BioSet.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Uses the same read loop as Bio. Tag 10 is field 1 length-delimited and carries one Bio per
     * occurrence; tag 18 is field 2 length-delimited. Three field-1 entries yield a three-element
     * list in wire order, while a repeated field 2 keeps only its last value.
     */
    BioSet(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Local flag for whether a writable list has replaced the shared empty default; it is kept
        // apart from bitField0_, which tracks dih.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    default: {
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
                    case 10: {
                        // The default from initFields is an immutable empty list, so a new
                        // ArrayList is created on the first entry only.
                        if ((mutable_bitField0_ & 0x1) != 0x1) {
                            this.bio_ = new ArrayList<Bio>();
                            mutable_bitField0_ |= 0x1;
                        }
                        // The nested message is read within its length prefix using the same
                        // extension registry; an error inside it surfaces as a parse error for
                        // this whole set.
                        this.bio_.add(input.readMessage(Bio.PARSER, extensionRegistry));
                        continue;
                    }
                    case 18: {
                        final ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x1;
                        this.dih_ = bs;
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wraps the list only if one was created, and does so on failure too, so the partial
            // message also carries a read-only list.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                this.bio_ = Collections.unmodifiableList(this.bio_);
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Bios_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Bios_fieldAccessorTable.ensureFieldAccessorsInitialized(BioSet.class, BioSetBuilder.class);
    }

    @Override
    public Parser<BioSet> getParserForType() {
        return BioSet.PARSER;
    }

    @Override
    public List<Bio> getBioList() {
        // Returns the stored list itself, not a copy.
        return this.bio_;
    }

    @Override
    public List<? extends BioOrBuilder> getBioOrBuilderList() {
        return this.bio_;
    }

    @Override
    public int getBioCount() {
        return this.bio_.size();
    }

    @Override
    public Bio getBio(final int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getBioCount()-1, as List.get
        // does.
        return this.bio_.get(index);
    }

    @Override
    public BioOrBuilder getBioOrBuilder(final int index) {
        return this.bio_.get(index);
    }

    @Override
    public boolean hasDih() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public String getDih() {
        // Decodes wire bytes lazily and caches the String only when the bytes are valid UTF-8, so
        // invalid bytes are decoded again on each call and are written back unchanged.
        final Object ref = this.dih_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.dih_ = s;
        }
        return s;
    }

    @Override
    public ByteString getDihBytes() {
        final Object ref = this.dih_;
        if (ref instanceof String) {
            // Encodes the String once and caches the bytes, so getSerializedSize and writeTo reuse
            // them.
            return (ByteString) (this.dih_ = ByteString.copyFromUtf8((String) ref));
        }
        return (ByteString) ref;
    }

    private void initFields() {
        // Empty list and empty string; bitField0_ stays 0, so hasDih is false until field 2 is
        // read.
        this.bio_ = Collections.emptyList();
        this.dih_ = "";
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // dih is required, and each nested Bio must also be initialized, so one Bio missing any of
        // its four fields makes the whole set report false, memoized as 0.
        if (!this.hasDih()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.getBioCount(); ++i) {
            if (!this.getBio(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computing this size also caches the size of each nested Bio, and writeMessage reuses
        // those cached sizes for the length prefixes.
        this.getSerializedSize();
        // Bio entries go first in list order, then dih, then the unknown fields.
        for (int i = 0; i < this.bio_.size(); ++i) {
            output.writeMessage(1, this.bio_.get(i));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeBytes(2, this.getDihBytes());
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Example: two Bio entries of 9 bytes each cost 1 tag byte + 1 length byte + 9 bytes
        // apiece, 22 bytes in all; a 4-byte dih adds 1 + 1 + 4, for a total of 28.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.bio_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.bio_.get(i));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(2, this.getDihBytes());
        }
        size += this.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization writes the protobuf encoding.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which builds the message through the
     * stream constructor above.
     */
    public static BioSet parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(data);
    }

    public static BioSet parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(data, extensionRegistry);
    }

    public static BioSet parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(data);
    }

    public static BioSet parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(data, extensionRegistry);
    }

    public static BioSet parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(input);
    }

    public static BioSet parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, so several sets can
     * follow each other on one stream.
     */
    public static BioSet parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseDelimitedFrom(input);
    }

    public static BioSet parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BioSet parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(input);
    }

    public static BioSet parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return BioSet.PARSER.parseFrom(input, extensionRegistry);
    }

    public static BioSetBuilder newBuilder() {
        return BioSetBuilder.create();
    }

    @Override
    public BioSetBuilder newBuilderForType() {
        return newBuilder();
    }

    public static BioSetBuilder newBuilder(final BioSet prototype) {
        // The returned builder starts from the prototype's contents; toBuilder uses this to edit a
        // copy of the current message.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public BioSetBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BioSetBuilder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent builder, for editing this set as a nested field of an enclosing
        // builder.
        final BioSetBuilder builder = new BioSetBuilder(parent);
        return builder;
    }
}
