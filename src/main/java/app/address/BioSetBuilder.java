/*
 * Mutable builder for the Bios message, whose Java type is BioSet. It holds a list of Bio messages
 * and the required dih string. addBio, addAllBio and the merges append to the list. buildPartial
 * snapshots the list into an unmodifiable copy, so later edits do not reach the built message.
 * isInitialized requires dih and checks every Bio in the list.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BioSetBuilder extends GeneratedMessage.Builder<BioSetBuilder> implements BioSetOrBuilder {
    /**
     * Only bit 0x1 is used, for dih; the repeated bio field has no presence bit, and an absent bio
     * field is just an empty list.
     */
    private int bitField0_;
    private final List<Bio> bio_ = new ArrayList<Bio>();
    /**
     * String or ByteString depending on the setter or merge source; getDih and getDihBytes convert
     * on demand.
     */
    private Object dih_ = "";

    private BioSetBuilder() {
    }

    BioSetBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static BioSetBuilder create() {
        return new BioSetBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BioSet.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Bios_fieldAccessorTable
                .ensureFieldAccessorsInitialized(BioSet.class, BioSetBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return BioSet.getDescriptor();
    }

    @Override
    public BioSet getDefaultInstanceForType() {
        return BioSet.getDefaultInstance();
    }

    @Override
    public BioSetBuilder clear() {
        super.clear();
        bitField0_ = 0;
        bio_.clear();
        dih_ = "";
        return this;
    }

    @Override
    public BioSetBuilder clone() {
        // The copy has no parent; its list gets the same Bio references, and dih is copied only
        // when present.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public BioSet build() {
        BioSet result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public BioSet buildPartial() {
        BioSet result = new BioSet(this);
        result.bitField0_ = bitField0_;
        // The copy is needed because this builder keeps reusing bio_; wrapping bio_ itself would
        // let later addBio calls change a BioSet that was already built.
        result.bio_ = Collections.unmodifiableList(new ArrayList<Bio>(bio_));
        result.dih_ = dih_;
        onBuilt();
        return result;
    }

    @Override
    public BioSetBuilder mergeFrom(Message other) {
        if (other instanceof BioSet) {
            return mergeFrom((BioSet) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public BioSetBuilder mergeFrom(BioSet other) {
        if (other == BioSet.getDefaultInstance()) {
            return this;
        }
        // Repeated fields merge by appending. Merging a BioSet with two entries into a builder
        // holding one leaves three, with duplicates kept.
        for (int i = 0; i < other.getBioCount(); i++) {
            addBio(other.getBio(i));
        }
        if (other.hasDih()) {
            // Copied in its stored form, String or ByteString, so no UTF-8 conversion happens
            // during the merge.
            dih_ = other.dih_;
            present(0x1);
        }
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public BioSetBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        BioSet parsedMessage = null;
        try {
            parsedMessage = BioSet.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Entries and dih read before a parse error are still merged by the finally block
            // before the exception propagates.
            parsedMessage = (BioSet) e.getUnfinishedMessage();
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
        // Example: with dih set and two entries where the second lacks content, the loop returns
        // false at the second entry; with dih set and an empty list, the result is true.
        if (!hasDih()) {
            return false;
        }
        for (Bio bio : bio_) {
            if (!bio.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Read-only views over bio_ rather than copies, so they reflect later changes made through
     * this builder.
     */
    public List<Bio> getBioList() { return Collections.unmodifiableList(bio_); }
    public List<? extends BioOrBuilder> getBioOrBuilderList() { return Collections.unmodifiableList(bio_); }
    public int getBioCount() { return bio_.size(); }
    public Bio getBio(int index) { return bio_.get(index); }
    public BioOrBuilder getBioOrBuilder(int index) { return bio_.get(index); }

    /**
     * index must be below getBioCount(), or ArrayList.set throws IndexOutOfBoundsException; the
     * null check runs first, since it is part of evaluating the argument.
     */
    public BioSetBuilder setBio(int index, Bio value) {
        bio_.set(index, Objects.requireNonNull(value));
        onChanged();
        return this;
    }

    /**
     * builderForValue.build() throws if that Bio is missing a required field, so this overload,
     * like addBio(BioBuilder), never stores an incomplete Bio.
     */
    public BioSetBuilder setBio(int index, BioBuilder builderForValue) {
        return setBio(index, builderForValue.build());
    }

    public BioSetBuilder addBio(Bio value) {
        bio_.add(Objects.requireNonNull(value));
        onChanged();
        return this;
    }

    public BioSetBuilder addBio(BioBuilder builderForValue) {
        return addBio(builderForValue.build());
    }

    public BioSetBuilder addAllBio(Iterable<? extends Bio> values) {
        // onChanged runs once, after the whole batch has been added.
        addAll(values, bio_);
        onChanged();
        return this;
    }

    public BioSetBuilder clearBio() {
        bio_.clear();
        onChanged();
        return this;
    }

    /**
     * Bit 0x1 belongs to dih even though dih is field number 2, because bits count only the
     * singular fields.
     */
    public boolean hasDih() { return has(0x1); }
    public String getDih() { return string(dih_); }
    public ByteString getDihBytes() { return bytes(dih_); }
    public BioSetBuilder setDih(String value) { dih_ = Objects.requireNonNull(value); return present(0x1); }
    public BioSetBuilder setDihBytes(ByteString value) { dih_ = Objects.requireNonNull(value); return present(0x1); }
    public BioSetBuilder clearDih() { dih_ = ""; return absent(0x1); }

    private boolean has(int bit) {
        return (bitField0_ & bit) == bit;
    }

    private BioSetBuilder present(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private BioSetBuilder absent(int bit) {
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
