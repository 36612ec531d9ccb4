package app.address;

import com.google.protobuf.GeneratedMessage;

/**
 * {@code GeneratedMessage.BuilderParent} is a protected type: only a GeneratedMessage subclass may name it, so the
 * top-level builders take their parent as an Object and pass it to {@code super} through here.
 */
abstract class BuilderParents extends GeneratedMessage {
    private static final long serialVersionUID = 0L;

    private BuilderParents() {
    }

    static BuilderParent of(Object parent) {
        return (BuilderParent) parent;
    }
}
