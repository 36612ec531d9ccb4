/*
 * Holds an immutable protobuf message with five optional fields: a DeliveryChannel, two strings
 * and two int32 values, and a bit in bitField0 records which fields are present. Decoding happens
 * in the stream constructor, which loops over tags, fills fields, sets their presence bits and
 * keeps unrecognized data in unknownFields. Serialization reads back the same bits:
 * getSerializedSize sums the encoded length and caches it, and writeTo writes the present fields
 * in field-number order, followed by the unknown fields. Each string field holds either a String
 * or a ByteString, and its accessors switch between the two forms lazily.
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

public final class ValueMessage extends GeneratedMessage implements ValueMessageOrBuilder {
    /**
     * A shared empty instance, built without parsing, with every field at its initFields default
     * and no presence bits set.
     */
    private static final ValueMessage defaultInstance;

    static {
        defaultInstance = new ValueMessage(true);
        defaultInstance.initFields();
    }

    public static Parser<ValueMessage> PARSER = new ValueMessageParser();
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits are 1 for ms, 2 for av, 4 for mv, 8 for lav and 16 for lmv; a getter on an
     * absent field returns its initFields default.
     */
    int bitField0;
    // enum ms = 1;
    public static final int MS_FIELD_NUMBER = 1;
    DeliveryChannel ms;
    // string av = 2;
    public static final int AV_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the ByteString read off the wire; getAv and getAvBytes convert
     * between the two and keep the converted form.
     */
    Object av;
    // int32 mv = 3;
    public static final int MV_FIELD_NUMBER = 3;
    int mv;
    // string lav = 4;
    public static final int LAV_FIELD_NUMBER = 4;
    Object lav;
    // int32 lmv = 5;
    public static final int LMV_FIELD_NUMBER = 5;
    int lmv;
    /**
     * A value of -1 means not yet computed; isInitialized stores 1 after its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * A value of -1 means not yet computed; once set it stays valid because no shown method
     * changes a field's content after construction.
     */
    private int memoizedSerializedSize = -1;
    private static  final long serialVersionUID= 0L;
    ValueMessage( GeneratedMessage.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves the fields unset; its only caller is the static block, which calls initFields right
     * afterwards.
     */
    private ValueMessage( boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static ValueMessage getDefaultInstance() { return defaultInstance; }

    public final ValueMessage getDefaultInstanceForType() { return defaultInstance; }

    public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

    /**
     * Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 18 is field 2
     * length-delimited (2<<3|2), 24 is field 3 as a varint, 34 is field 4 length-delimited and 40
     * is field 5 as a varint; tag 0 means the input has ended.
     */
    ValueMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults are set first so that fields missing from the input still read as their
        // defaults.
        this.initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while(!done) {
                int tag = input.readTag();
                ByteString bs;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        int rawValue = input.readEnum();
                        // An enum number that DeliveryChannel does not know is kept as an unknown
                        // varint under field 1, so it survives re-serialization, while ms stays
                        // marked absent.
                        DeliveryChannel value = DeliveryChannel.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField( 1, rawValue);
                        } else {
                            this.bitField0 |= 1;
                            this.ms = value;
                        }
                        break;
                    case 18:
                        // The raw bytes are stored undecoded; UTF-8 decoding waits until getAv is
                        // called.
                        bs = input.readBytes();
                        this.bitField0 |= 2;
                        this.av = bs;
                        break;
                    // If a tag repeats, the later read overwrites the earlier value, so the last
                    // occurrence wins.
                    case 24:
                        this.bitField0 |= 4;
                        this.mv = input.readInt32();
                        break;
                    case 34:
                        bs = input.readBytes();
                        this.bitField0 |= 8;
                        this.lav = bs;
                        break;
                    case 40:
                        this.bitField0 |= 16;
                        this.lmv = input.readInt32();
                        break;
                    default:
                        // Other tags are skipped into unknownFields; a false return, as for an
                        // end-group tag, stops the loop.
                        if ( !this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() { return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pfa_descriptor; }

    /**
     * The reflection table is set up lazily, on first use, against this class and its builder.
     */
    protected final FieldAccessorTable internalGetFieldAccessorTable() { return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pfa_fieldAccessorTable.ensureFieldAccessorsInitialized(ValueMessage.class, ValueMessageBuilder.class); }

    public final Parser<ValueMessage> getParserForType() { return PARSER; }

    public final boolean hasMs() { return (this.bitField0 & 1) == 1; }

    public final DeliveryChannel getMs() { return this.ms; }

    public final boolean hasAv() { return (this.bitField0 & 2) == 2; }

    /**
     * Bytes that are not valid UTF-8 are decoded with replacement characters on every call and
     * never cached, so the original bytes stay available through getAvBytes.
     */
    public final String getAv() {
        Object ref = this.av;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.av = s;
            }
            return s;
        }
    }

    /**
     * Encodes the String and stores the bytes back in av, so later size and write calls reuse them
     * instead of encoding again.
     */
    public final ByteString getAvBytes() {
        Object ref = this.av;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.av = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public final boolean hasMv() { return (this.bitField0 & 4) == 4; }

    public final int getMv() { return this.mv; }

    public final boolean hasLav() { return (this.bitField0 & 8) == 8; }

    /**
     * Uses the same lazy decoding and caching rule as getAv, applied to lav.
     */
    public final String getLav() {
        Object ref = this.lav;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.lav = s;
            }
            return s;
        }
    }

    public final ByteString getLavBytes() {
        Object ref = this.lav;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.lav = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public final boolean hasLmv() { return (this.bitField0 & 16) == 16; }

    public final int getLmv() { return this.lmv; }

    /**
     * Sets the defaults: E for ms, empty strings and zeros; the presence bits stay clear, so none
     * of these values is serialized.
     */
    private void initFields() {
        this.ms = DeliveryChannel.E;
        this.av = "";
        this.mv = 0;
        this.lav = "";
        this.lmv = 0;
    }

    /**
     * No required fields are checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Called first so that the cached size and the cached string bytes are in place before
        // anything is written.
        this.getSerializedSize();

        // Only fields whose presence bit is set are written; an absent field adds no bytes at all.
        if ((this.bitField0 & 1) == 1) {
            output.writeEnum(1, this.ms.getNumber());
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(2, this.getAvBytes());
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeInt32(3, this.mv);
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeBytes(4, this.getLavBytes());
        }

        if ((this.bitField0 & 16) == 16) {
            output.writeInt32(5, this.lmv);
        }

        // Unknown fields, including unrecognized enum numbers, always come after the known fields
        // in the output.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Example: with only ms set, to an enum whose number is 1, and mv set to 300, ms costs 1 tag
     * byte plus 1 value byte and mv costs 1 tag byte plus 2 varint bytes, for a total of 5 plus
     * any unknown fields; a negative mv or lmv takes 10 value bytes because int32 is sign-extended
     * to 64 bits.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = size + CodedOutputStream.computeEnumSize(1, this.ms.getNumber());
            }

            if ((this.bitField0 & 2) == 2) {
                size = size + CodedOutputStream.computeBytesSize(2, this.getAvBytes());
            }

            if ((this.bitField0 & 4) == 4) {
                size = size + CodedOutputStream.computeInt32Size(3, this.mv);
            }

            if ((this.bitField0 & 8) == 8) {
                size = size + CodedOutputStream.computeBytesSize(4, this.getLavBytes());
            }

            if ((this.bitField0 & 16) == 16) {
                size = size + CodedOutputStream.computeInt32Size(5, this.lmv);
            }

            size = size + this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Java serialization is handed to the base class's replacement object.
     */
    protected final Object writeReplace() throws ObjectStreamException { return super.writeReplace(); }

    /**
     * Each parse helper delegates to PARSER; an InvalidProtocolBufferException from it can carry
     * the partly read message.
     */
    public static ValueMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data);  }

    public static ValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry);  }

    public static ValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data);  }

    public static ValueMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry);  }

    public static ValueMessage parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input);  }

    public static ValueMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry);  }

    /**
     * The delimited forms read a varint length prefix first, which lets several messages share one
     * stream.
     */
    public static ValueMessage parseDelimitedFrom(InputStream input) throws IOException { return PARSER.parseDelimitedFrom(input);  }

    public static ValueMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseDelimitedFrom(input, extensionRegistry);  }

    public static ValueMessage parseFrom(CodedInputStream input) throws IOException { return PARSER.parseFrom(input);  }

    public static ValueMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry);  }

    public static ValueMessageBuilder newBuilder() { return ValueMessageBuilder.create(); }

    public final ValueMessageBuilder newBuilderForType() { return newBuilder(); }

    /**
     * Starts a new builder and merges the prototype into it.
     */
    public static ValueMessageBuilder newBuilder(ValueMessage prototype) { return newBuilder().mergeFrom(prototype); }

    public final ValueMessageBuilder toBuilder() { return newBuilder(this); }

    /**
     * Returns a builder tied to a parent, for use when this message is edited as part of an
     * enclosing builder.
     */
    protected final ValueMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) { return new ValueMessageBuilder(parent); }
}
