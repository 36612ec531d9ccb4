/*
 * Adapts DeliveryChannel.valueOf(int) to the protobuf runtime's number lookup; unknown numbers
 * yield null.
 */
package app.address;

import com.google.protobuf.Internal;

final class DeliveryChannelLiteMap implements Internal.EnumLiteMap<DeliveryChannel> {

    @Override
    public final DeliveryChannel findValueByNumber(int number) {
        return DeliveryChannel.valueOf(number);
    }

}
