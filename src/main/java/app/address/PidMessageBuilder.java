/*
 * Assembles a PidMessage from three text fields and three nested messages, then hands everything
 * over in buildPartial. Text values are kept as Object, holding either a String or a ByteString,
 * and the private string and bytes helpers convert them on each read. Nested values live in
 * SingleFieldBuilder instances that can hold either a message or a nested builder. A bit mask
 * records which of the six fields are set, and every setter, clearer and nested-builder getter
 * updates it through present or absent. build adds the isInitialized check, which needs ver, ts
 * and wadh set, and demo and bios complete wherever they are set.
 */
package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.util.Objects;

public final class PidMessageBuilder extends GeneratedMessage.Builder<PidMessageBuilder> implements PidMessageOrBuilder {
    /**
     * Presence mask: ver 0x1, ts 0x2, wadh 0x4, demo 0x8, bios 0x10, pv 0x20.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString, depending on which setter or merge supplied it.
     */
    private Object ver_ = "";
    private Object ts_ = "";
    private Object wadh_ = "";
    /**
     * Each nested builder starts from its message type's default instance. Being final, it is
     * never replaced, only cleared or merged into.
     */
    private final SingleFieldBuilder<Demo, DemoBuilder, DemoOrBuilder> demoBuilder_ =
            new SingleFieldBuilder<Demo, DemoBuilder, DemoOrBuilder>(
                    Demo.getDefaultInstance(), getParentForChildren(), isClean());
    private final SingleFieldBuilder<BioSet, BioSetBuilder, BioSetOrBuilder> biosBuilder_ =
            new SingleFieldBuilder<BioSet, BioSetBuilder, BioSetOrBuilder>(
                    BioSet.getDefaultInstance(), getParentForChildren(), isClean());
    private final SingleFieldBuilder<PidVerification, PidVerificationBuilder, PidVerificationOrBuilder> pvBuilder_ =
            new SingleFieldBuilder<PidVerification, PidVerificationBuilder, PidVerificationOrBuilder>(
                    PidVerification.getDefaultInstance(), getParentForChildren(), isClean());

    private PidMessageBuilder() {
    }

    PidMessageBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static PidMessageBuilder create() {
        return new PidMessageBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PidMessage.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pid_fieldAccessorTable
                .ensureFieldAccessorsInitialized(PidMessage.class, PidMessageBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return PidMessage.getDescriptor();
    }

    @Override
    public PidMessage getDefaultInstanceForType() {
        return PidMessage.getDefaultInstance();
    }

    @Override
    public PidMessageBuilder clear() {
        super.clear();
        bitField0_ = 0;
        ver_ = "";
        ts_ = "";
        wadh_ = "";
        // The nested builders are reset in place because the fields holding them are final.
        demoBuilder_.clear();
        biosBuilder_.clear();
        pvBuilder_.clear();
        return this;
    }

    @Override
    public PidMessageBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public PidMessage build() {
        PidMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public PidMessage buildPartial() {
        PidMessage result = new PidMessage(this);
        result.bitField0_ = bitField0_;
        result.ver_ = ver_;
        result.ts_ = ts_;
        result.wadh_ = wadh_;
        // Nested values are built even when their presence bit is off. An unset demo therefore
        // reaches the message as the default Demo, together with a cleared 0x8 bit.
        result.demo_ = demoBuilder_.build();
        result.bios_ = biosBuilder_.build();
        result.pv_ = pvBuilder_.build();
        onBuilt();
        return result;
    }

    @Override
    public PidMessageBuilder mergeFrom(Message other) {
        if (other instanceof PidMessage) {
            return mergeFrom((PidMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public PidMessageBuilder mergeFrom(PidMessage other) {
        if (other == PidMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasVer()) {
            // Text fields are copied as the source's raw Object, so a ByteString stays undecoded
            // until it is read.
            ver_ = other.ver_;
            present(0x1);
        }
        if (other.hasTs()) {
            ts_ = other.ts_;
            present(0x2);
        }
        if (other.hasWadh()) {
            wadh_ = other.wadh_;
            present(0x4);
        }
        if (other.hasDemo()) {
            // Nested messages are merged field by field into the existing nested builder rather
            // than replaced. The bit is set even if this builder had no demo before.
            demoBuilder_.mergeFrom(other.getDemo());
            present(0x8);
        }
        if (other.hasBios()) {
            biosBuilder_.mergeFrom(other.getBios());
            present(0x10);
        }
        if (other.hasPv()) {
            pvBuilder_.mergeFrom(other.getPv());
            present(0x20);
        }
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public PidMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PidMessage parsedMessage = null;
        try {
            parsedMessage = PidMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PidMessage) e.getUnfinishedMessage();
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
        // pv is not part of this check. For example, a builder with ver, ts and wadh set and
        // nothing else passes.
        return hasVer() && hasTs() && hasWadh()
                && (!hasDemo() || getDemo().isInitialized())
                && (!hasBios() || getBios().isInitialized());
    }

    public boolean hasVer() { return has(0x1); }
    public String getVer() { return string(ver_); }
    public ByteString getVerBytes() { return bytes(ver_); }
    /**
     * A null value throws NullPointerException before the presence bit changes.
     */
    public PidMessageBuilder setVer(String value) { ver_ = Objects.requireNonNull(value); return present(0x1); }
    public PidMessageBuilder setVerBytes(ByteString value) { ver_ = Objects.requireNonNull(value); return present(0x1); }
    /**
     * Resets to the empty string and drops the bit; the previous value is not kept.
     */
    public PidMessageBuilder clearVer() { ver_ = ""; return absent(0x1); }

    public boolean hasTs() { return has(0x2); }
    public String getTs() { return string(ts_); }
    public ByteString getTsBytes() { return bytes(ts_); }
    public PidMessageBuilder setTs(String value) { ts_ = Objects.requireNonNull(value); return present(0x2); }
    public PidMessageBuilder setTsBytes(ByteString value) { ts_ = Objects.requireNonNull(value); return present(0x2); }
    public PidMessageBuilder clearTs() { ts_ = ""; return absent(0x2); }

    public boolean hasWadh() { return has(0x4); }
    public String getWadh() { return string(wadh_); }
    public ByteString getWadhBytes() { return bytes(wadh_); }
    public PidMessageBuilder setWadh(String value) { wadh_ = Objects.requireNonNull(value); return present(0x4); }
    public PidMessageBuilder setWadhBytes(ByteString value) { wadh_ = Objects.requireNonNull(value); return present(0x4); }
    public PidMessageBuilder clearWadh() { wadh_ = ""; return absent(0x4); }

    public boolean hasDemo() { return has(0x8); }
    public Demo getDemo() { return demoBuilder_.getMessage(); }
    public DemoOrBuilder getDemoOrBuilder() { return demoBuilder_.getMessageOrBuilder(); }
    /**
     * Asking for the nested builder marks demo as set, even if nothing is changed through it
     * afterwards.
     */
    public DemoBuilder getDemoBuilder() { present(0x8); return demoBuilder_.getBuilder(); }
    public PidMessageBuilder setDemo(Demo value) { demoBuilder_.setMessage(value); return present(0x8); }
    /**
     * Builds the given builder right away, so later changes to that builder do not reach this
     * field.
     */
    public PidMessageBuilder setDemo(DemoBuilder builderForValue) { return setDemo(builderForValue.build()); }
    /**
     * Resets the nested builder to the default Demo and drops its bit.
     */
    public PidMessageBuilder clearDemo() { demoBuilder_.clear(); return absent(0x8); }

    public boolean hasBios() { return has(0x10); }
    public BioSet getBios() { return biosBuilder_.getMessage(); }
    public BioSetOrBuilder getBiosOrBuilder() { return biosBuilder_.getMessageOrBuilder(); }
    public BioSetBuilder getBiosBuilder() { present(0x10); return biosBuilder_.getBuilder(); }
    public PidMessageBuilder setBios(BioSet value) { biosBuilder_.setMessage(value); return present(0x10); }
    public PidMessageBuilder setBios(BioSetBuilder builderForValue) { return setBios(builderForValue.build()); }
    public PidMessageBuilder clearBios() { biosBuilder_.clear(); return absent(0x10); }

    public boolean hasPv() { return has(0x20); }
    public PidVerification getPv() { return pvBuilder_.getMessage(); }
    public PidVerificationOrBuilder getPvOrBuilder() { return pvBuilder_.getMessageOrBuilder(); }
    public PidVerificationBuilder getPvBuilder() { present(0x20); return pvBuilder_.getBuilder(); }
    public PidMessageBuilder setPv(PidVerification value) { pvBuilder_.setMessage(value); return present(0x20); }
    public PidMessageBuilder setPv(PidVerificationBuilder builderForValue) { return setPv(builderForValue.build()); }
    public PidMessageBuilder clearPv() { pvBuilder_.clear(); return absent(0x20); }

    private boolean has(int bit) {
        return (bitField0_ & bit) == bit;
    }

    private PidMessageBuilder present(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private PidMessageBuilder absent(int bit) {
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    private static String string(Object ref) {
        // Decodes a ByteString as UTF-8 on every call without storing the result. For example,
        // after setVerBytes(ByteString.copyFromUtf8("2.0")), getVer returns "2.0".
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    private static ByteString bytes(Object ref) {
        // Encodes a String as UTF-8 on each call; a stored ByteString is returned as it is.
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }
}
