/*
 * Maps four protocol buffers enum wire numbers to Java constants and back. Each constant carries
 * two numbers: its position in the enum's descriptor (index) and the number written on the wire
 * (value). getNumber and valueOf(int) convert by wire number, while getValueDescriptor and
 * valueOf(descriptor) convert by position. The descriptor is the second enum type in
 * AddressProto's file descriptor, and DeliveryChannelLiteMap hands valueOf(int) to the protobuf
 * runtime.
 */
package app.address;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum DeliveryChannel
        implements ProtocolMessageEnum {
    /**
     * <code>E = 1;</code>
     */
    E(0, 1),
    /**
     * <code>P = 2;</code>
     */
    P(1, 2),
    /**
     * <code>F = 3;</code>
     */
    F(2, 3),
    /**
     * <code>S = 4;</code>
     */
    S(3, 4),
    ;

    /**
     * <code>E = 1;</code>
     */
    public static final int E_VALUE = 1;
    /**
     * <code>P = 2;</code>
     */
    public static final int P_VALUE = 2;
    /**
     * <code>F = 3;</code>
     */
    public static final int F_VALUE = 3;
    /**
     * <code>S = 4;</code>
     */
    public static final int S_VALUE = 4;


    public final int getNumber() {
        return value;
    }

    /**
     * Any number other than 1 to 4 returns null, so a caller can tell an unknown wire value from a
     * known one; for example, valueOf(5) and valueOf(0) are both null.
     */
    public static DeliveryChannel valueOf(int value) {
        switch (value) {
            case 1:
                return E;
            case 2:
                return P;
            case 3:
                return F;
            case 4:
                return S;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<DeliveryChannel>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static Internal.EnumLiteMap<DeliveryChannel>
            internalValueMap =
            new DeliveryChannelLiteMap();

    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        return getDescriptor().getValues().get(index);
    }

    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Position 1 in the file's list of enum types, so it must follow the order in which
        // AddressProto declares its enums.
        return AddressProto.getDescriptor().getEnumTypes().get(1);
    }

    private static final DeliveryChannel[] VALUES = values();

    public static DeliveryChannel valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // Relies on the constants being declared in descriptor order, so that desc.getIndex()
        // lines up with values(); reordering the constants would return the wrong one.
        return VALUES[desc.getIndex()];
    }

    /**
     * Position in the descriptor's value list, counted from 0; value below holds the wire number,
     * which here is always index + 1.
     */
    private final int index;
    private final int value;

    private DeliveryChannel(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
