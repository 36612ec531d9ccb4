/*
 * Mutable builder for the Bio message. It holds the four fields plus a bit mask of which are set,
 * and buildPartial copies them into a new Bio. build adds the required-field check, since the
 * descriptor marks all four fields required. Merging from another Bio or from a stream copies only
 * the fields the source marks present. Every setter and clear method goes through present or
 * absent, which update the mask and call onChanged so a parent builder is notified.
 */
package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.Objects;

public final class BioBuilder extends GeneratedMessage.Builder<BioBuilder> implements BioOrBuilder {
    /**
     * Presence bits: 0x1 type, 0x2 posh, 0x4 content, 0x8 bs; while a bit is clear its field keeps
     * the default below.
     */
    private int bitField0_;
    /**
     * These defaults must match what clear and the clearX methods restore.
     */
    private BioFormat type_ = BioFormat.FMR;
    private BiometricType posh_ = BiometricType.LEFT_IRIS;
    private ByteString content_ = ByteString.EMPTY;
    /**
     * Holds either a String or a ByteString, depending on which setter or merge source filled it;
     * getBs and getBsBytes convert on demand through string and bytes.
     */
    private Object bs_ = "";

    private BioBuilder() {
    }

    /**
     * Used when this builder is nested under a parent builder; BuilderParents casts the argument
     * to the library's protected BuilderParent type.
     */
    BioBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static BioBuilder create() {
        return new BioBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Bio.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Bio_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Bio.class, BioBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Bio.getDescriptor();
    }

    @Override
    public Bio getDefaultInstanceForType() {
        return Bio.getDefaultInstance();
    }

    @Override
    public BioBuilder clear() {
        super.clear();
        bitField0_ = 0;
        type_ = BioFormat.FMR;
        posh_ = BiometricType.LEFT_IRIS;
        content_ = ByteString.EMPTY;
        bs_ = "";
        return this;
    }

    @Override
    public BioBuilder clone() {
        // The copy has no parent and receives only the fields marked present, through mergeFrom.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Bio build() {
        // Throws UninitializedMessageException when any of the four required fields is unset;
        // buildPartial makes no such check.
        Bio result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Bio buildPartial() {
        // Every field value is immutable (an enum, a ByteString or a String), so later setter
        // calls on this builder cannot alter the returned Bio.
        Bio result = new Bio(this);
        result.bitField0_ = bitField0_;
        result.type_ = type_;
        result.posh_ = posh_;
        result.content_ = content_;
        result.bs_ = bs_;
        onBuilt();
        return result;
    }

    @Override
    public BioBuilder mergeFrom(Message other) {
        if (other instanceof Bio) {
            return mergeFrom((Bio) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public BioBuilder mergeFrom(Bio other) {
        // Compared by identity: the shared default instance has nothing set, so merging it changes
        // nothing.
        if (other == Bio.getDefaultInstance()) {
            return this;
        }
        if (other.hasType()) {
            setType(other.getType());
        }
        if (other.hasPosh()) {
            setPosh(other.getPosh());
        }
        if (other.hasContent()) {
            setContent(other.getContent());
        }
        if (other.hasBs()) {
            // bs_ is copied in its stored form, String or ByteString, so no UTF-8 conversion
            // happens during the merge.
            bs_ = other.bs_;
            present(0x8);
        }
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public BioBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Bio parsedMessage = null;
        try {
            parsedMessage = Bio.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Fields read before a parse error are still merged by the finally block, and then the
            // exception is rethrown, so the builder may be partly filled when the caller sees it.
            parsedMessage = (Bio) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Example: with only type and posh set, bitField0_ is 0x3, hasContent is false, the result
        // is false, and build would throw.
        return hasType() && hasPosh() && hasContent() && hasBs();
    }

    public boolean hasType() { return has(0x1); }
    public BioFormat getType() { return type_; }
    /**
     * requireNonNull throws before present runs, so a null argument leaves both the field and its
     * bit unchanged.
     */
    public BioBuilder setType(BioFormat value) { type_ = Objects.requireNonNull(value); return present(0x1); }
    public BioBuilder clearType() { type_ = BioFormat.FMR; return absent(0x1); }

    public boolean hasPosh() { return has(0x2); }
    public BiometricType getPosh() { return posh_; }
    public BioBuilder setPosh(BiometricType value) { posh_ = Objects.requireNonNull(value); return present(0x2); }
    public BioBuilder clearPosh() { posh_ = BiometricType.LEFT_IRIS; return absent(0x2); }

    public boolean hasContent() { return has(0x4); }
    public ByteString getContent() { return content_; }
    public BioBuilder setContent(ByteString value) { content_ = Objects.requireNonNull(value); return present(0x4); }
    public BioBuilder clearContent() { content_ = ByteString.EMPTY; return absent(0x4); }

    public boolean hasBs() { return has(0x8); }
    public String getBs() { return string(bs_); }
    public ByteString getBsBytes() { return bytes(bs_); }
    public BioBuilder setBs(String value) { bs_ = Objects.requireNonNull(value); return present(0x8); }
    public BioBuilder setBsBytes(ByteString value) { bs_ = Objects.requireNonNull(value); return present(0x8); }
    public BioBuilder clearBs() { bs_ = ""; return absent(0x8); }

    /**
     * Example: bitField0_ 0x5 means type and content are set; has(0x4) is true and has(0x2) is
     * false.
     */
    private boolean has(int bit) {
        return (bitField0_ & bit) == bit;
    }

    private BioBuilder present(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private BioBuilder absent(int bit) {
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    private static String string(Object ref) {
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    private static ByteString bytes(Object ref) {
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }
}
