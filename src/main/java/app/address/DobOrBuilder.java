/*
 * Read-only accessors shared by a protobuf date message and its builder, with optional year, month
 * and day.
 */
package app.address;

import com.google.protobuf.MessageOrBuilder;

public interface DobOrBuilder extends
        MessageOrBuilder {

    /**
     * Each has method reports whether its field was set, since unset getters return zero.
     */
    boolean hasYear();

    int getYear();

    boolean hasMonth();

    int getMonth();

    boolean hasDay();

    int getDay();
}
