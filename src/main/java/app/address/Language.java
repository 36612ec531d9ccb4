/*
 * Maps thirteen protocol buffers enum wire numbers to Java constants and back; the numbers skip
 * values such as 3, 4 and 8. Each constant stores its position in the enum's descriptor (index, 0
 * to 12) and its wire number (value). getNumber and valueOf(int) convert by wire number, while
 * getValueDescriptor and valueOf(descriptor) convert by position. The descriptor is the first enum
 * type in AddressProto's file descriptor, and LanguageLiteMap hands valueOf(int) to the protobuf
 * runtime; Demo reads its field 1 through valueOf(int).
 */
package app.address;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum Language
        implements ProtocolMessageEnum {
    /**
     * <code>Assamese = 1;</code>
     */
    Assamese(0, 1),
    /**
     * <code>Bengali = 2;</code>
     */
    Bengali(1, 2),
    /**
     * <code>Gujarati = 5;</code>
     */
    Gujarati(2, 5),
    /**
     * <code>Hindi = 6;</code>
     */
    Hindi(3, 6),
    /**
     * <code>Kannada = 7;</code>
     */
    Kannada(4, 7),
    /**
     * <code>Malayalam = 11;</code>
     */
    Malayalam(5, 11),
    /**
     * <code>Manipuri = 12;</code>
     */
    Manipuri(6, 12),
    /**
     * <code>Marathi = 13;</code>
     */
    Marathi(7, 13),
    /**
     * <code>Oriya = 15;</code>
     */
    Oriya(8, 15),
    /**
     * <code>Punjabi = 16;</code>
     */
    Punjabi(9, 16),
    /**
     * <code>Tamil = 20;</code>
     */
    Tamil(10, 20),
    /**
     * <code>Telugu = 21;</code>
     */
    Telugu(11, 21),
    /**
     * <code>Urdu = 22;</code>
     */
    Urdu(12, 22),
    ;

    /**
     * <code>Assamese = 1;</code>
     */
    public static final int Assamese_VALUE = 1;
    /**
     * <code>Bengali = 2;</code>
     */
    public static final int Bengali_VALUE = 2;
    /**
     * <code>Gujarati = 5;</code>
     */
    public static final int Gujarati_VALUE = 5;
    /**
     * <code>Hindi = 6;</code>
     */
    public static final int Hindi_VALUE = 6;
    /**
     * <code>Kannada = 7;</code>
     */
    public static final int Kannada_VALUE = 7;
    /**
     * <code>Malayalam = 11;</code>
     */
    public static final int Malayalam_VALUE = 11;
    /**
     * <code>Manipuri = 12;</code>
     */
    public static final int Manipuri_VALUE = 12;
    /**
     * <code>Marathi = 13;</code>
     */
    public static final int Marathi_VALUE = 13;
    /**
     * <code>Oriya = 15;</code>
     */
    public static final int Oriya_VALUE = 15;
    /**
     * <code>Punjabi = 16;</code>
     */
    public static final int Punjabi_VALUE = 16;
    /**
     * <code>Tamil = 20;</code>
     */
    public static final int Tamil_VALUE = 20;
    /**
     * <code>Telugu = 21;</code>
     */
    public static final int Telugu_VALUE = 21;
    /**
     * <code>Urdu = 22;</code>
     */
    public static final int Urdu_VALUE = 22;


    public final int getNumber() {
        return value;
    }

    /**
     * Because the wire numbers are sparse, index and value differ from the third constant on:
     * Gujarati sits at index 2 but has number 5. Any number not listed, such as 0, 3 or 23,
     * returns null.
     */
    public static Language valueOf(int value) {
        switch (value) {
            case 1:
                return Assamese;
            case 2:
                return Bengali;
            case 5:
                return Gujarati;
            case 6:
                return Hindi;
            case 7:
                return Kannada;
            case 11:
                return Malayalam;
            case 12:
                return Manipuri;
            case 13:
                return Marathi;
            case 15:
                return Oriya;
            case 16:
                return Punjabi;
            case 20:
                return Tamil;
            case 21:
                return Telugu;
            case 22:
                return Urdu;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Language>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static Internal.EnumLiteMap<Language>
            internalValueMap =
            new LanguageLiteMap();

    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Looks up by index rather than by wire number, since the descriptor lists values by
        // position; using the number would pick the wrong entry, for example get(5) for Gujarati.
        return getDescriptor().getValues().get(index);
    }

    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Position 0 in the file's list of enum types, ahead of DeliveryChannel at 1.
        return AddressProto.getDescriptor().getEnumTypes().get(0);
    }

    private static final Language[] VALUES = values();

    public static Language valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // Relies on the constants being declared in descriptor order, so that desc.getIndex()
        // lines up with values().
        return VALUES[desc.getIndex()];
    }

    /**
     * Position in the descriptor's value list; value below is the wire number, and the two do not
     * track each other once the numbers skip.
     */
    private final int index;
    private final int value;

    private Language(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
