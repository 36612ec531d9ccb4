/*
 * Builds PostalAddress messages from thirteen optional fields: a DeliveryChannel and twelve text
 * fields, each paired with one bit of bitField0_ that records whether it was set. Setters store
 * the value and raise the bit through present, and clear methods restore the default and drop the
 * bit through absent; both paths call onChanged. mergeFrom copies only the fields another message
 * reports as present, whether that message was already built or was parsed off a CodedInputStream.
 * buildPartial copies every value and the bit mask straight into a new PostalAddress, and build
 * adds that message's isInitialized check.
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

public final class PostalAddressBuilder extends GeneratedMessage.Builder<PostalAddressBuilder> implements AddressOrBuilder {
    /**
     * Presence mask: 0x1 is ms, then 0x2 through 0x1000 are co, house, street, lm, loc, vtc,
     * subdist, dist, state, pc, po and country in that order. A value equal to its default still
     * counts as set while its bit is on.
     */
    private int bitField0_;
    /**
     * Default when unset; clear and clearMs reset to the same constant.
     */
    private DeliveryChannel ms_ = DeliveryChannel.E;
    /**
     * Each text field holds either a String or a ByteString, depending on which setter or merge
     * stored it; string() and bytes() convert on every read, and "" is the unset default.
     */
    private Object co_ = "";
    private Object house_ = "";
    private Object street_ = "";
    private Object lm_ = "";
    private Object loc_ = "";
    private Object vtc_ = "";
    private Object subdist_ = "";
    private Object dist_ = "";
    private Object state_ = "";
    private Object pc_ = "";
    private Object po_ = "";
    private Object country_ = "";

    private PostalAddressBuilder() {
    }

    PostalAddressBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static PostalAddressBuilder create() {
        return new PostalAddressBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PostalAddress.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pa_fieldAccessorTable
                .ensureFieldAccessorsInitialized(PostalAddress.class, PostalAddressBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return PostalAddress.getDescriptor();
    }

    @Override
    public PostalAddress getDefaultInstanceForType() {
        return PostalAddress.getDefaultInstance();
    }

    @Override
    public PostalAddressBuilder clear() {
        // super.clear runs first so the base builder drops its unknown fields; the resets below
        // then return every value and bit to the state of a new builder.
        super.clear();
        bitField0_ = 0;
        ms_ = DeliveryChannel.E;
        co_ = "";
        house_ = "";
        street_ = "";
        lm_ = "";
        loc_ = "";
        vtc_ = "";
        subdist_ = "";
        dist_ = "";
        state_ = "";
        pc_ = "";
        po_ = "";
        country_ = "";
        return this;
    }

    @Override
    public PostalAddressBuilder clone() {
        // Copies by building a partial message and merging it into a fresh builder, so the copy
        // gets the set bits with their values plus the unknown fields, with no initialization
        // check.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public PostalAddress build() {
        PostalAddress result = buildPartial();
        // Throws only if PostalAddress.isInitialized rejects the result; the builder's own
        // isInitialized never blocks.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public PostalAddress buildPartial() {
        PostalAddress result = new PostalAddress(this);
        // The mask is copied with the values so the message answers has*() exactly as the builder
        // does. String and ByteString are immutable and setters here replace references, so later
        // builder changes leave this result unchanged.
        result.bitField0_ = bitField0_;
        result.ms_ = ms_;
        result.co_ = co_;
        result.house_ = house_;
        result.street_ = street_;
        result.lm_ = lm_;
        result.loc_ = loc_;
        result.vtc_ = vtc_;
        result.subdist_ = subdist_;
        result.dist_ = dist_;
        result.state_ = state_;
        result.pc_ = pc_;
        result.po_ = po_;
        result.country_ = country_;
        // onBuilt runs after the copy so the base builder counts this message as produced from its
        // current state.
        onBuilt();
        return result;
    }

    @Override
    public PostalAddressBuilder mergeFrom(Message other) {
        if (other instanceof PostalAddress) {
            return mergeFrom((PostalAddress) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public PostalAddressBuilder mergeFrom(PostalAddress other) {
        // The shared default instance has no fields set, so merging it is a no-op; its unknown
        // fields are skipped too.
        if (other == PostalAddress.getDefaultInstance()) {
            return this;
        }
        // Only present fields overwrite, and absent ones keep the builder's value. Example: a
        // builder with co "A" and house "1", merged with a message that sets only house "2", ends
        // with co "A" and house "2".
        if (other.hasMs()) {
            setMs(other.getMs());
        }
        if (other.hasCo()) {
            // The raw String or ByteString is shared as is, so no UTF-8 conversion happens during
            // a merge; present then raises bit 0x2 and calls onChanged, as each branch below does
            // for its own bit.
            co_ = other.co_;
            present(0x2);
        }
        if (other.hasHouse()) {
            house_ = other.house_;
            present(0x4);
        }
        if (other.hasStreet()) {
            street_ = other.street_;
            present(0x8);
        }
        if (other.hasLm()) {
            lm_ = other.lm_;
            present(0x10);
        }
        if (other.hasLoc()) {
            loc_ = other.loc_;
            present(0x20);
        }
        if (other.hasVtc()) {
            vtc_ = other.vtc_;
            present(0x40);
        }
        if (other.hasSubdist()) {
            subdist_ = other.subdist_;
            present(0x80);
        }
        if (other.hasDist()) {
            dist_ = other.dist_;
            present(0x100);
        }
        if (other.hasState()) {
            state_ = other.state_;
            present(0x200);
        }
        if (other.hasPc()) {
            pc_ = other.pc_;
            present(0x400);
        }
        if (other.hasPo()) {
            po_ = other.po_;
            present(0x800);
        }
        if (other.hasCountry()) {
            country_ = other.country_;
            present(0x1000);
        }
        // Unknown fields are merged last, and the builder is returned for chaining.
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public PostalAddressBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PostalAddress parsedMessage = null;
        try {
            // Parsed without an initialization check, then merged field by field through
            // mergeFrom(PostalAddress).
            parsedMessage = PostalAddress.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On malformed input the finally block merges the partly parsed message, if there is
            // one, before the exception leaves, so fields read before the error stay in the
            // builder.
            parsedMessage = (PostalAddress) e.getUnfinishedMessage();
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
        // No field is required, so this builder always reports itself ready.
        return true;
    }

    /**
     * Each field below follows one pattern: has tests its bit, set stores the value and raises the
     * bit, and clear restores the default and drops the bit.
     */
    public boolean hasMs() { return has(0x1); }
    public DeliveryChannel getMs() { return ms_; }
    /**
     * requireNonNull makes a null value throw NullPointerException before any state changes.
     */
    public PostalAddressBuilder setMs(DeliveryChannel value) { ms_ = Objects.requireNonNull(value); return present(0x1); }
    /**
     * After a set, clearing restores E and a false hasMs, exactly as in a new builder.
     */
    public PostalAddressBuilder clearMs() { ms_ = DeliveryChannel.E; return absent(0x1); }

    public boolean hasCo() { return has(0x2); }
    /**
     * Decodes on every call when the stored value is a ByteString; the decoded String is not
     * written back into co_.
     */
    public String getCo() { return string(co_); }
    /**
     * A stored String is encoded as UTF-8 on every call; for example "Ä" yields the two bytes 0xC3
     * 0x84.
     */
    public ByteString getCoBytes() { return bytes(co_); }
    /**
     * An empty string is accepted and still raises the bit, so hasCo becomes true while getCo
     * returns "".
     */
    public PostalAddressBuilder setCo(String value) { co_ = Objects.requireNonNull(value); return present(0x2); }
    /**
     * Stores the ByteString itself; getCo later decodes it with toStringUtf8.
     */
    public PostalAddressBuilder setCoBytes(ByteString value) { co_ = Objects.requireNonNull(value); return present(0x2); }
    public PostalAddressBuilder clearCo() { co_ = ""; return absent(0x2); }

    public boolean hasHouse() { return has(0x4); }
    public String getHouse() { return string(house_); }
    public ByteString getHouseBytes() { return bytes(house_); }
    public PostalAddressBuilder setHouse(String value) { house_ = Objects.requireNonNull(value); return present(0x4); }
    public PostalAddressBuilder setHouseBytes(ByteString value) { house_ = Objects.requireNonNull(value); return present(0x4); }
    public PostalAddressBuilder clearHouse() { house_ = ""; return absent(0x4); }

    public boolean hasStreet() { return has(0x8); }
    public String getStreet() { return string(street_); }
    public ByteString getStreetBytes() { return bytes(street_); }
    public PostalAddressBuilder setStreet(String value) { street_ = Objects.requireNonNull(value); return present(0x8); }
    public PostalAddressBuilder setStreetBytes(ByteString value) { street_ = Objects.requireNonNull(value); return present(0x8); }
    public PostalAddressBuilder clearStreet() { street_ = ""; return absent(0x8); }

    public boolean hasLm() { return has(0x10); }
    public String getLm() { return string(lm_); }
    public ByteString getLmBytes() { return bytes(lm_); }
    public PostalAddressBuilder setLm(String value) { lm_ = Objects.requireNonNull(value); return present(0x10); }
    public PostalAddressBuilder setLmBytes(ByteString value) { lm_ = Objects.requireNonNull(value); return present(0x10); }
    public PostalAddressBuilder clearLm() { lm_ = ""; return absent(0x10); }

    public boolean hasLoc() { return has(0x20); }
    public String getLoc() { return string(loc_); }
    public ByteString getLocBytes() { return bytes(loc_); }
    public PostalAddressBuilder setLoc(String value) { loc_ = Objects.requireNonNull(value); return present(0x20); }
    public PostalAddressBuilder setLocBytes(ByteString value) { loc_ = Objects.requireNonNull(value); return present(0x20); }
    public PostalAddressBuilder clearLoc() { loc_ = ""; return absent(0x20); }

    public boolean hasVtc() { return has(0x40); }
    public String getVtc() { return string(vtc_); }
    public ByteString getVtcBytes() { return bytes(vtc_); }
    public PostalAddressBuilder setVtc(String value) { vtc_ = Objects.requireNonNull(value); return present(0x40); }
    public PostalAddressBuilder setVtcBytes(ByteString value) { vtc_ = Objects.requireNonNull(value); return present(0x40); }
    public PostalAddressBuilder clearVtc() { vtc_ = ""; return absent(0x40); }

    public boolean hasSubdist() { return has(0x80); }
    public String getSubdist() { return string(subdist_); }
    public ByteString getSubdistBytes() { return bytes(subdist_); }
    public PostalAddressBuilder setSubdist(String value) { subdist_ = Objects.requireNonNull(value); return present(0x80); }
    public PostalAddressBuilder setSubdistBytes(ByteString value) { subdist_ = Objects.requireNonNull(value); return present(0x80); }
    public PostalAddressBuilder clearSubdist() { subdist_ = ""; return absent(0x80); }

    public boolean hasDist() { return has(0x100); }
    public String getDist() { return string(dist_); }
    public ByteString getDistBytes() { return bytes(dist_); }
    public PostalAddressBuilder setDist(String value) { dist_ = Objects.requireNonNull(value); return present(0x100); }
    public PostalAddressBuilder setDistBytes(ByteString value) { dist_ = Objects.requireNonNull(value); return present(0x100); }
    public PostalAddressBuilder clearDist() { dist_ = ""; return absent(0x100); }

    public boolean hasState() { return has(0x200); }
    public String getState() { return string(state_); }
    public ByteString getStateBytes() { return bytes(state_); }
    public PostalAddressBuilder setState(String value) { state_ = Objects.requireNonNull(value); return present(0x200); }
    public PostalAddressBuilder setStateBytes(ByteString value) { state_ = Objects.requireNonNull(value); return present(0x200); }
    public PostalAddressBuilder clearState() { state_ = ""; return absent(0x200); }

    public boolean hasPc() { return has(0x400); }
    public String getPc() { return string(pc_); }
    public ByteString getPcBytes() { return bytes(pc_); }
    public PostalAddressBuilder setPc(String value) { pc_ = Objects.requireNonNull(value); return present(0x400); }
    public PostalAddressBuilder setPcBytes(ByteString value) { pc_ = Objects.requireNonNull(value); return present(0x400); }
    public PostalAddressBuilder clearPc() { pc_ = ""; return absent(0x400); }

    public boolean hasPo() { return has(0x800); }
    public String getPo() { return string(po_); }
    public ByteString getPoBytes() { return bytes(po_); }
    public PostalAddressBuilder setPo(String value) { po_ = Objects.requireNonNull(value); return present(0x800); }
    public PostalAddressBuilder setPoBytes(ByteString value) { po_ = Objects.requireNonNull(value); return present(0x800); }
    public PostalAddressBuilder clearPo() { po_ = ""; return absent(0x800); }

    /**
     * country holds the highest bit in use, 0x1000, so bits from 0x2000 up are unused in the int
     * mask.
     */
    public boolean hasCountry() { return has(0x1000); }
    public String getCountry() { return string(country_); }
    public ByteString getCountryBytes() { return bytes(country_); }
    public PostalAddressBuilder setCountry(String value) { country_ = Objects.requireNonNull(value); return present(0x1000); }
    public PostalAddressBuilder setCountryBytes(ByteString value) { country_ = Objects.requireNonNull(value); return present(0x1000); }
    public PostalAddressBuilder clearCountry() { country_ = ""; return absent(0x1000); }

    private boolean has(int bit) {
        // Example: with bitField0_ at 0x6, has(0x4) computes 0x4 == 0x4, true, and has(0x8)
        // computes 0 == 0x8, false.
        return (bitField0_ & bit) == bit;
    }

    private PostalAddressBuilder present(int bit) {
        // Every setter and every merge branch passes through here, so onChanged fires once for
        // each field that is set.
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private PostalAddressBuilder absent(int bit) {
        // ~bit keeps every other bit; with bitField0_ at 0x6, absent(0x2) leaves 0x4.
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    private static String string(Object ref) {
        // ref must be a String or a ByteString; anything else fails the cast with
        // ClassCastException.
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    private static ByteString bytes(Object ref) {
        // copyFromUtf8 builds a new ByteString on every call when the field holds a String.
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }
}
