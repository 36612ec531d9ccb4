/*
 * Accumulates year, month and day values and turns them into a Dob message through buildPartial or
 * build. Each setter stores its value and sets one bit in bitField0_: year 0x1, month 0x2, day
 * 0x4. The has, present and absent helpers read and change those bits, and buildPartial copies
 * both the values and the bit mask into the message. Existing or parsed messages come in through
 * the mergeFrom overloads, which overwrite only the fields the source has set. build refuses a
 * result whose isInitialized check fails.
 */
package app.address;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class DobBuilder extends GeneratedMessage.Builder<DobBuilder> implements DobOrBuilder {
    /**
     * Presence mask. A set bit means the matching field was given a value, so a stored 0 still
     * counts as set.
     */
    private int bitField0_;
    private int year_;
    private int month_;
    private int day_;

    private DobBuilder() {
    }

    DobBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static DobBuilder create() {
        return new DobBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Dob.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Dob_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Dob.class, DobBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Dob.getDescriptor();
    }

    @Override
    public Dob getDefaultInstanceForType() {
        return Dob.getDefaultInstance();
    }

    @Override
    public DobBuilder clear() {
        super.clear();
        // Dropping every presence bit here makes isInitialized false until setYear is called
        // again.
        bitField0_ = 0;
        year_ = 0;
        month_ = 0;
        day_ = 0;
        return this;
    }

    @Override
    public DobBuilder clone() {
        // Copies through a built message rather than field by field. Using buildPartial means a
        // builder with no year can still be cloned.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Dob build() {
        Dob result = buildPartial();
        // buildPartial runs first and the check comes after. A builder with only month and day set
        // throws here, while buildPartial alone would return the message.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Dob buildPartial() {
        Dob result = new Dob(this);
        result.bitField0_ = bitField0_;
        result.year_ = year_;
        result.month_ = month_;
        result.day_ = day_;
        onBuilt();
        return result;
    }

    @Override
    public DobBuilder mergeFrom(Message other) {
        if (other instanceof Dob) {
            return mergeFrom((Dob) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DobBuilder mergeFrom(Dob other) {
        // Identity check on the shared default instance. Merging it could change nothing, so the
        // field and unknown-field work is skipped.
        if (other == Dob.getDefaultInstance()) {
            return this;
        }
        // Only fields set in other overwrite this builder. For example, with this builder at year
        // 1990 and month 5 and other holding just day 12, the result is 1990, 5, 12.
        if (other.hasYear()) {
            setYear(other.getYear());
        }
        if (other.hasMonth()) {
            setMonth(other.getMonth());
        }
        if (other.hasDay()) {
            setDay(other.getDay());
        }
        return mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public DobBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Dob parsedMessage = null;
        try {
            parsedMessage = Dob.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // If parsing fails, the fields read before the error are still merged by the finally
            // block, and then the exception reaches the caller.
            parsedMessage = (Dob) e.getUnfinishedMessage();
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
        // Only the year bit is required; month and day may stay unset.
        return hasYear();
    }

    public boolean hasYear() { return has(0x1); }
    public int getYear() { return year_; }
    public DobBuilder setYear(int value) { year_ = value; return present(0x1); }
    public DobBuilder clearYear() { year_ = 0; return absent(0x1); }

    public boolean hasMonth() { return has(0x2); }
    public int getMonth() { return month_; }
    public DobBuilder setMonth(int value) { month_ = value; return present(0x2); }
    public DobBuilder clearMonth() { month_ = 0; return absent(0x2); }

    public boolean hasDay() { return has(0x4); }
    public int getDay() { return day_; }
    public DobBuilder setDay(int value) { day_ = value; return present(0x4); }
    public DobBuilder clearDay() { day_ = 0; return absent(0x4); }

    private boolean has(int bit) {
        // Example: with year and day set the mask is 0x5, so has(0x2) computes 0x5 & 0x2 = 0 and
        // reports month as unset.
        return (bitField0_ & bit) == bit;
    }

    private DobBuilder present(int bit) {
        bitField0_ |= bit;
        // Every presence change goes through the base builder's onChanged hook, so the base class
        // learns the builder was modified.
        onChanged();
        return this;
    }

    private DobBuilder absent(int bit) {
        // Clears only the given bit. Masking with ~0x2 leaves 0x1 and 0x4 as they were.
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }
}
