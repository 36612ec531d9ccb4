package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BioSetOrBuilder extends MessageOrBuilder {
    List getBioList();

    Bio getBio(int index);

    int getBioCount();

    List getBioOrBuilderList();

    BioOrBuilder getBioOrBuilder(int index);

    boolean hasDih();

    String getDih();

    ByteString getDihBytes();
}
