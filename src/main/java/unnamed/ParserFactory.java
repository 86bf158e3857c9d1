/*
 * Parser of a protocol-buffer message chosen by kind. Kind 24 parses a ConfigMessage.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ParserFactory extends AbstractParser {
    public final int kind;

    public ParserFactory(int kind) {
        this.kind = kind;
    }

    /**
     * AbstractParser's parse methods call this one and then check that the message is initialized,
     * so missing required fields are not rejected here.
     */
    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The switch has only a default branch, so every kind, not just 24, yields a ConfigMessage
        // read straight from the stream.
        switch (kind) {
            default:
                return new ConfigMessage(input, extensionRegistry);
        }
    }
}
