/*
 * Protobuf enum for Bio's type field, mapping four constants to wire numbers 0-3 and to the enum
 * descriptor at position 2 of AddressProto. Bio's parser uses valueOf(int), which returns null for
 * unknown numbers. Reflection goes through the descriptor-based valueOf and getValueDescriptor,
 * both of which index by declaration order.
 */
package app.address;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum BioFormat implements ProtocolMessageEnum
{
    /**
     * The first argument is the position in the descriptor's value list and the second is the wire
     * number; they coincide here but are read separately by getValueDescriptor and getNumber.
     */
    FMR(0, 0),
    FIR(1, 1),
    IIR(2, 2),
    FID(3, 3);

    public static final int FMR_VALUE = 0;
    public static final int FIR_VALUE = 1;
    public static final int IIR_VALUE = 2;
    public static final int FID_VALUE = 3;
    private static Internal.EnumLiteMap internalValueMap;
    private static final BioFormat[] VALUES;
    private final int index;
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null rather than throwing for numbers outside 0-3; Bio's parser relies on this to
     * keep unknown values in its unknown fields.
     */
    public static BioFormat valueOf(final int value) {
        switch (value) {
            case 0: {
                return BioFormat.FMR;
            }
            case 1: {
                return BioFormat.FIR;
            }
            case 2: {
                return BioFormat.IIR;
            }
            case 3: {
                return BioFormat.FID;
            }
            default: {
                return null;
            }
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return BioFormat.internalValueMap;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(this.index);
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return AddressProto.getDescriptor().getEnumTypes().get(2);
    }

    public static BioFormat valueOf(final Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors of any other enum type; otherwise the index maps straight into
        // VALUES, which is in declaration order.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return BioFormat.VALUES[desc.getIndex()];
    }

    BioFormat(final int index, final int value) {
        this.index = index;
        this.value = value;
    }

    static {
        BioFormat.internalValueMap = new BioFormatValueMap();
        // values() returns a new array on each call, so the array is built once and kept here.
        VALUES = values();
    }
}
