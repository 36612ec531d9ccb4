/*
 * Maps protobuf wire numbers for biometric kinds (both irises, each of the ten fingers, face and
 * an unknown kind) to Java enum constants and back. Each constant carries two numbers: its
 * position among the enum values in the descriptor and its wire number. Lookup by wire number goes
 * through valueOf(int), which is also what BiometricTypeValueMap uses. Lookup by descriptor goes
 * through the cached VALUES array. Descriptor lookups reach into AddressProto's file descriptor,
 * so that class must be loadable before either descriptor method is called.
 */
package app.address;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum BiometricType implements ProtocolMessageEnum {
    /**
     * The first argument is the descriptor position and the second is the wire number, which is
     * always one higher here: LEFT_IRIS sits at position 0 but is written as 1, and FACE sits at
     * 13 but is written as 14.
     */
    LEFT_IRIS(0, 1), 
    RIGHT_IRIS(1, 2), 
    LEFT_INDEX(2, 3), 
    LEFT_LITTLE(3, 4), 
    LEFT_MIDDLE(4, 5), 
    LEFT_RING(5, 6), 
    LEFT_THUMB(6, 7), 
    RIGHT_INDEX(7, 8), 
    RIGHT_LITTLE(8, 9), 
    RIGHT_MIDDLE(9, 10), 
    RIGHT_RING(10, 11), 
    RIGHT_THUMB(11, 12), 
    UNKNOWN(12, 13), 
    FACE(13, 14);
    
    /**
     * These constants repeat each constant's second constructor argument, so a renumbering has to
     * change both places.
     */
    public static final int LEFT_IRIS_VALUE = 1;
    public static final int RIGHT_IRIS_VALUE = 2;
    public static final int LEFT_INDEX_VALUE = 3;
    public static final int LEFT_LITTLE_VALUE = 4;
    public static final int LEFT_MIDDLE_VALUE = 5;
    public static final int LEFT_RING_VALUE = 6;
    public static final int LEFT_THUMB_VALUE = 7;
    public static final int RIGHT_INDEX_VALUE = 8;
    public static final int RIGHT_LITTLE_VALUE = 9;
    public static final int RIGHT_MIDDLE_VALUE = 10;
    public static final int RIGHT_RING_VALUE = 11;
    public static final int RIGHT_THUMB_VALUE = 12;
    public static final int UNKNOWN_VALUE = 13;
    public static final int FACE_VALUE = 14;
    /**
     * Handed to protobuf code that must resolve enum numbers without knowing this type; it is set
     * once in the static block below.
     */
    private static Internal.EnumLiteMap<BiometricType> internalValueMap;
    /**
     * Cached copy of values(), so that valueOf(EnumValueDescriptor) does not clone the array on
     * every call; it relies on declaration order matching descriptor order.
     */
    private static final BiometricType[] VALUES;
    private final int index;
    private final int value;
    
    @Override
    public final int getNumber() {
        return this.value;
    }
    
    /**
     * Wire numbers outside 1 to 14, such as 0 or 15, give null rather than an exception, so
     * callers must check for null.
     */
    public static BiometricType valueOf(final int value) {
        switch (value) {
            case 1: {
                return BiometricType.LEFT_IRIS;
            }
            case 2: {
                return BiometricType.RIGHT_IRIS;
            }
            case 3: {
                return BiometricType.LEFT_INDEX;
            }
            case 4: {
                return BiometricType.LEFT_LITTLE;
            }
            case 5: {
                return BiometricType.LEFT_MIDDLE;
            }
            case 6: {
                return BiometricType.LEFT_RING;
            }
            case 7: {
                return BiometricType.LEFT_THUMB;
            }
            case 8: {
                return BiometricType.RIGHT_INDEX;
            }
            case 9: {
                return BiometricType.RIGHT_LITTLE;
            }
            case 10: {
                return BiometricType.RIGHT_MIDDLE;
            }
            case 11: {
                return BiometricType.RIGHT_RING;
            }
            case 12: {
                return BiometricType.RIGHT_THUMB;
            }
            case 13: {
                return BiometricType.UNKNOWN;
            }
            case 14: {
                return BiometricType.FACE;
            }
            default: {
                return null;
            }
        }
    }
    
    public static Internal.EnumLiteMap<BiometricType> internalGetValueMap() {
        return BiometricType.internalValueMap;
    }
    
    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // Uses the stored descriptor position, not the wire number: for RIGHT_IRIS it fetches
        // entry 1, not entry 2.
        return getDescriptor().getValues().get(this.index);
    }
    
    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Takes the fourth enum type declared in AddressProto's file descriptor, so reordering the
        // enums there breaks this lookup.
        return AddressProto.getDescriptor().getEnumTypes().get(3);
    }
    
    /**
     * Rejects descriptors from other enum types, then indexes VALUES by the descriptor's position;
     * for example, position 2 yields LEFT_INDEX.
     */
    public static BiometricType valueOf(final Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return BiometricType.VALUES[desc.getIndex()];
    }
    
    private BiometricType(final int index, final int value) {
        this.index = index;
        this.value = value;
    }
    
    static {
        internalValueMap = new BiometricTypeValueMap();
        VALUES = values();
    }
}
