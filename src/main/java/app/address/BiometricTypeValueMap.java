/*
 * Adapts BiometricType.valueOf(int) to protobuf's number lookup, returning null for unknown
 * numbers.
 */
package app.address;

import com.google.protobuf.Internal;

final class BiometricTypeValueMap implements Internal.EnumLiteMap<BiometricType>
{
    @Override
    public final BiometricType findValueByNumber(final int number) {
        return BiometricType.valueOf(number);
    }
}
