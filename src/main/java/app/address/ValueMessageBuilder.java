/*
 * Builds ValueMessage objects from five optional fields: a DeliveryChannel, two text fields held
 * as String or ByteString, and two ints, each tracked by one bit of bitField0_. Setters and clear
 * methods keep each value and its bit in step and call onChanged. mergeFrom copies only the fields
 * the source reports as present, whether the source is a built ValueMessage or one parsed from a
 * stream by ValueMessage.PARSER. buildPartial copies the values and the mask into a new
 * ValueMessage, and build then applies the message's isInitialized check.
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

/**
 * Builder of {@link ValueMessage} (proto Pfa).
 */
public final class ValueMessageBuilder extends GeneratedMessage.Builder<ValueMessageBuilder> implements ValueMessageOrBuilder {
    /**
     * Bits: 0x1 is ms, 0x2 av, 0x4 mv, 0x8 lav and 0x10 lmv.
     */
    private int bitField0_;
    private DeliveryChannel ms_ = DeliveryChannel.E;
    /**
     * Holds whichever of String or ByteString was stored last; "" when unset.
     */
    private Object av_ = "";
    /**
     * A plain int defaulting to 0; only bit 0x4 tells an explicit 0 apart from an unset field.
     */
    private int mv_;
    private Object lav_ = "";
    private int lmv_;

    private ValueMessageBuilder() {
    }

    ValueMessageBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static ValueMessageBuilder create() {
        return new ValueMessageBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ValueMessage.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pfa_fieldAccessorTable
                .ensureFieldAccessorsInitialized(ValueMessage.class, ValueMessageBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ValueMessage.getDescriptor();
    }

    @Override
    public ValueMessage getDefaultInstanceForType() {
        return ValueMessage.getDefaultInstance();
    }

    @Override
    public ValueMessageBuilder clear() {
        // After super.clear drops the unknown fields, every value and bit below returns to its
        // initial state.
        super.clear();
        bitField0_ = 0;
        ms_ = DeliveryChannel.E;
        av_ = "";
        mv_ = 0;
        lav_ = "";
        lmv_ = 0;
        return this;
    }

    @Override
    public ValueMessageBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public ValueMessage build() {
        ValueMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public ValueMessage buildPartial() {
        ValueMessage result = new ValueMessage(this);
        // The result's fields have no trailing underscore; the mask travels with the values, so
        // has*() agrees on both sides.
        result.bitField0 = bitField0_;
        result.ms = ms_;
        result.av = av_;
        result.mv = mv_;
        result.lav = lav_;
        result.lmv = lmv_;
        onBuilt();
        return result;
    }

    @Override
    public ValueMessageBuilder mergeFrom(Message other) {
        if (other instanceof ValueMessage) {
            return mergeFrom((ValueMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public ValueMessageBuilder mergeFrom(ValueMessage other) {
        // The shared default instance is skipped by identity, including its unknown fields.
        if (other == ValueMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasMs()) {
            setMs(other.getMs());
        }
        if (other.hasAv()) {
            // Text fields copy the raw stored object and raise their bit, while ms, mv and lmv go
            // through their setters, which raise the bit through present. Example: a source with
            // only mv 5 set changes mv to 5, raises 0x4, and leaves av, lav and lmv as they were.
            av_ = other.av;
            present(0x2);
        }
        if (other.hasMv()) {
            setMv(other.getMv());
        }
        if (other.hasLav()) {
            lav_ = other.lav;
            present(0x8);
        }
        if (other.hasLmv()) {
            setLmv(other.getLmv());
        }
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public ValueMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ValueMessage parsedMessage = null;
        try {
            // Parsed without an initialization check, then merged. On
            // InvalidProtocolBufferException the finally block merges the unfinished message, if
            // it is not null, before the exception is rethrown.
            parsedMessage = ValueMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ValueMessage) e.getUnfinishedMessage();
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
        // No field is required, so the builder itself never blocks build.
        return true;
    }

    public boolean hasMs() { return has(0x1); }
    public DeliveryChannel getMs() { return ms_; }
    public ValueMessageBuilder setMs(DeliveryChannel value) { ms_ = Objects.requireNonNull(value); return present(0x1); }
    public ValueMessageBuilder clearMs() { ms_ = DeliveryChannel.E; return absent(0x1); }

    public boolean hasAv() { return has(0x2); }
    public String getAv() { return string(av_); }
    public ByteString getAvBytes() { return bytes(av_); }
    public ValueMessageBuilder setAv(String value) { av_ = Objects.requireNonNull(value); return present(0x2); }
    public ValueMessageBuilder setAvBytes(ByteString value) { av_ = Objects.requireNonNull(value); return present(0x2); }
    public ValueMessageBuilder clearAv() { av_ = ""; return absent(0x2); }

    public boolean hasMv() { return has(0x4); }
    public int getMv() { return mv_; }
    /**
     * Any int is accepted and raises the bit, so setMv(0) makes hasMv true even though getMv
     * returns the default.
     */
    public ValueMessageBuilder setMv(int value) { mv_ = value; return present(0x4); }
    public ValueMessageBuilder clearMv() { mv_ = 0; return absent(0x4); }

    public boolean hasLav() { return has(0x8); }
    public String getLav() { return string(lav_); }
    public ByteString getLavBytes() { return bytes(lav_); }
    /**
     * requireNonNull throws NullPointerException on null before the field or its bit changes.
     */
    public ValueMessageBuilder setLav(String value) { lav_ = Objects.requireNonNull(value); return present(0x8); }
    public ValueMessageBuilder setLavBytes(ByteString value) { lav_ = Objects.requireNonNull(value); return present(0x8); }
    public ValueMessageBuilder clearLav() { lav_ = ""; return absent(0x8); }

    public boolean hasLmv() { return has(0x10); }
    public int getLmv() { return lmv_; }
    public ValueMessageBuilder setLmv(int value) { lmv_ = value; return present(0x10); }
    public ValueMessageBuilder clearLmv() { lmv_ = 0; return absent(0x10); }

    private boolean has(int bit) {
        // Example: with bitField0_ at 0x14, has(0x10) is true and has(0x8) is false.
        return (bitField0_ & bit) == bit;
    }

    private ValueMessageBuilder present(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private ValueMessageBuilder absent(int bit) {
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    /**
     * Decodes a ByteString as UTF-8 on every read; any type other than String or ByteString fails
     * the cast.
     */
    private static String string(Object ref) {
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    private static ByteString bytes(Object ref) {
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }
}
