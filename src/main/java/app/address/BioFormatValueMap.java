/*
 * Looks up BioFormat constants by wire number for protobuf's enum support, returning null for
 * unknown numbers.
 */
package app.address;

import com.google.protobuf.Internal;

final class BioFormatValueMap implements Internal.EnumLiteMap {
    @Override
    public final BioFormat findValueByNumber(final int i) {
        return BioFormat.valueOf(i);
    }
}
