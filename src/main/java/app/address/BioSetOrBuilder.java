/*
 * Read view shared by BioSet and its builder: indexed and list access to the repeated Bio entries,
 * plus a presence check and getters for dih.
 */
package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BioSetOrBuilder extends MessageOrBuilder {
    List<Bio> getBioList();

    Bio getBio(int index);

    int getBioCount();

    List<? extends BioOrBuilder> getBioOrBuilderList();

    BioOrBuilder getBioOrBuilder(int index);

    boolean hasDih();

    String getDih();

    ByteString getDihBytes();
}
