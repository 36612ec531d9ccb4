/*
 * Adapts Language.valueOf(int) to the protobuf runtime's number lookup; numbers without a constant
 * yield null.
 */
package app.address;

import com.google.protobuf.Internal;

final class LanguageLiteMap implements Internal.EnumLiteMap<Language> {

    @Override
    public final Language findValueByNumber(int number) {
        return Language.valueOf(number);
    }

}
