/*
 * Mutable builder for the Demo message: a language enum plus three nested messages. Each nested
 * message sits in a SingleFieldBuilder, so it can be edited in place through getPiBuilder,
 * getPaBuilder or getPfaBuilder. One bit mask tracks which of the four fields are present.
 * buildPartial builds every nested message and copies the mask into the new Demo. Merging sets
 * lang and merges the nested messages field by field instead of replacing them.
 */
package app.address;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.util.Objects;

public final class DemoBuilder extends GeneratedMessage.Builder<DemoBuilder> implements DemoOrBuilder {
    /**
     * Presence bits: 0x1 lang, 0x2 pi, 0x4 pa, 0x8 pfa.
     */
    private int bitField0_;
    /**
     * Value while lang is unset; clear and clearLang restore the same constant.
     */
    private Language lang_ = Language.Assamese;
    /**
     * Each SingleFieldBuilder starts from its message's default instance and is given this
     * builder's parent-for-children, so edits made through a nested builder are reported back to
     * this builder.
     */
    private final SingleFieldBuilder<PersonalInfo, PersonalInfoBuilder, PersonalInfoOrBuilder> piBuilder_ =
            new SingleFieldBuilder<PersonalInfo, PersonalInfoBuilder, PersonalInfoOrBuilder>(
                    PersonalInfo.getDefaultInstance(), getParentForChildren(), isClean());
    private final SingleFieldBuilder<PostalAddress, PostalAddressBuilder, AddressOrBuilder> paBuilder_ =
            new SingleFieldBuilder<PostalAddress, PostalAddressBuilder, AddressOrBuilder>(
                    PostalAddress.getDefaultInstance(), getParentForChildren(), isClean());
    private final SingleFieldBuilder<ValueMessage, ValueMessageBuilder, ValueMessageOrBuilder> pfaBuilder_ =
            new SingleFieldBuilder<ValueMessage, ValueMessageBuilder, ValueMessageOrBuilder>(
                    ValueMessage.getDefaultInstance(), getParentForChildren(), isClean());

    private DemoBuilder() {
    }

    DemoBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static DemoBuilder create() {
        return new DemoBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Demo.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Demo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Demo.class, DemoBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Demo.getDescriptor();
    }

    @Override
    public Demo getDefaultInstanceForType() {
        return Demo.getDefaultInstance();
    }

    @Override
    public DemoBuilder clear() {
        super.clear();
        bitField0_ = 0;
        lang_ = Language.Assamese;
        // Nested builders must be cleared along with the bits: buildPartial builds them whatever
        // the bits say, so stale contents would otherwise be copied into the next Demo.
        piBuilder_.clear();
        paBuilder_.clear();
        pfaBuilder_.clear();
        return this;
    }

    @Override
    public DemoBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Demo build() {
        Demo result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Demo buildPartial() {
        Demo result = new Demo(this);
        result.bitField0_ = bitField0_;
        result.lang_ = lang_;
        // All three nested builders are built regardless of the bits; an untouched one yields its
        // default instance, and presence comes from the bitField0_ copied above.
        result.pi_ = piBuilder_.build();
        result.pa_ = paBuilder_.build();
        result.pfa_ = pfaBuilder_.build();
        onBuilt();
        return result;
    }

    @Override
    public DemoBuilder mergeFrom(Message other) {
        if (other instanceof Demo) {
            return mergeFrom((Demo) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DemoBuilder mergeFrom(Demo other) {
        if (other == Demo.getDefaultInstance()) {
            return this;
        }
        if (other.hasLang()) {
            setLang(other.getLang());
        }
        if (other.hasPi()) {
            // The merge goes into the current nested message, so fields already set in this pi are
            // kept unless other's pi also sets them, in which case other's values win.
            piBuilder_.mergeFrom(other.getPi());
            present(0x2);
        }
        if (other.hasPa()) {
            paBuilder_.mergeFrom(other.getPa());
            present(0x4);
        }
        if (other.hasPfa()) {
            pfaBuilder_.mergeFrom(other.getPfa());
            present(0x8);
        }
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public DemoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Demo parsedMessage = null;
        try {
            parsedMessage = Demo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Fields read before a parse error are still merged by the finally block before the
            // exception is rethrown.
            parsedMessage = (Demo) e.getUnfinishedMessage();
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
        // Example: with pi unset the builder counts as initialized whatever pa and pfa hold; with
        // pi set, the result is pi's own isInitialized.
        return !hasPi() || getPi().isInitialized();
    }

    public boolean hasLang() { return has(0x1); }
    public Language getLang() { return lang_; }
    public DemoBuilder setLang(Language value) { lang_ = Objects.requireNonNull(value); return present(0x1); }
    public DemoBuilder clearLang() { lang_ = Language.Assamese; return absent(0x1); }

    public boolean hasPi() { return has(0x2); }
    /**
     * When pi was never set, this returns the default PersonalInfo, so only hasPi tells an empty
     * pi from an absent one.
     */
    public PersonalInfo getPi() { return piBuilder_.getMessage(); }
    public PersonalInfoOrBuilder getPiOrBuilder() { return piBuilder_.getMessageOrBuilder(); }
    /**
     * pi is marked present before the nested builder is returned, so merely calling getPiBuilder
     * makes hasPi true even if nothing is then edited; getPaBuilder and getPfaBuilder behave the
     * same way.
     */
    public PersonalInfoBuilder getPiBuilder() { present(0x2); return piBuilder_.getBuilder(); }
    /**
     * setMessage replaces the nested message instead of merging. The builder overload calls
     * build() first, so it throws if that builder fails its own required-field check.
     */
    public DemoBuilder setPi(PersonalInfo value) { piBuilder_.setMessage(value); return present(0x2); }
    public DemoBuilder setPi(PersonalInfoBuilder builderForValue) { return setPi(builderForValue.build()); }
    public DemoBuilder clearPi() { piBuilder_.clear(); return absent(0x2); }

    public boolean hasPa() { return has(0x4); }
    public PostalAddress getPa() { return paBuilder_.getMessage(); }
    public AddressOrBuilder getPaOrBuilder() { return paBuilder_.getMessageOrBuilder(); }
    public PostalAddressBuilder getPaBuilder() { present(0x4); return paBuilder_.getBuilder(); }
    public DemoBuilder setPa(PostalAddress value) { paBuilder_.setMessage(value); return present(0x4); }
    public DemoBuilder setPa(PostalAddressBuilder builderForValue) { return setPa(builderForValue.build()); }
    public DemoBuilder clearPa() { paBuilder_.clear(); return absent(0x4); }

    public boolean hasPfa() { return has(0x8); }
    public ValueMessage getPfa() { return pfaBuilder_.getMessage(); }
    public ValueMessageOrBuilder getPfaOrBuilder() { return pfaBuilder_.getMessageOrBuilder(); }
    public ValueMessageBuilder getPfaBuilder() { present(0x8); return pfaBuilder_.getBuilder(); }
    public DemoBuilder setPfa(ValueMessage value) { pfaBuilder_.setMessage(value); return present(0x8); }
    public DemoBuilder setPfa(ValueMessageBuilder builderForValue) { return setPfa(builderForValue.build()); }
    public DemoBuilder clearPfa() { pfaBuilder_.clear(); return absent(0x8); }

    /**
     * Example: bitField0_ 0x5 means lang and pa are set; has(0x2) masks to 0, so hasPi is false.
     */
    private boolean has(int bit) {
        return (bitField0_ & bit) == bit;
    }

    private DemoBuilder present(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private DemoBuilder absent(int bit) {
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }
}
