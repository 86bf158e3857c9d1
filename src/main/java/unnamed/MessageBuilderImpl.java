/*
 * Builder of a ConfigMessage: holds the same fields with the same presence bits, merges another
 * message's present fields into them (a nested message that is already present is merged, a
 * repeated field is appended to), and builds a message from them. The default values are those of
 * ConfigMessage.defaultInstance.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Collects ConfigMessage fields in a builder made by create(), fills them by merging whole
 * messages or parsed input into it, and turns them into a message with build or buildPartial.
 * Presence bits 1, 2, 4, 8, 16 and 32 mark, in declaration order, the scalar and nested fields
 * that a merge has set. The four lists have no bits: they only grow, one append per merge.
 */
public final class MessageBuilderImpl extends GeneratedMessageLite.ExtendableBuilder {
    private int bitField0;
    /**
     * Starts at 6 rather than 0, and buildPartial copies it even while bit 1 is clear.
     */
    private int channelCount = 6;
    private int bitDepth;
    /**
     * Starts as the shared empty list; appended never changes a list in place, so this start value
     * is never written to.
     */
    private List audioTracks = Collections.emptyList();
    private ProtoBuf.Type videoTrack = ProtoBuf.Type.getDefaultInstance();
    private int sampleRateIndex;
    private ProtoBuf.Type subtitleTrack = ProtoBuf.Type.getDefaultInstance();
    private int frameCount;
    private List extraTracks = Collections.emptyList();
    private List packedIndices = Collections.emptyList();
    private List chapterTracks = Collections.emptyList();

    private MessageBuilderImpl() {
    }

    public static MessageBuilderImpl create() {
        return new MessageBuilderImpl();
    }

    @Override
    public ConfigMessage getDefaultInstanceForType() {
        return ConfigMessage.defaultInstance;
    }

    @Override
    public boolean isInitialized() {
        // Builds a full partial message on every call, list copies included, just to ask it.
        return buildPartial().isInitialized();
    }

    public ConfigMessage build() {
        ConfigMessage result = buildPartial();
        // buildPartial skips this check, so only build throws for a message that is not
        // initialized.
        if (!result.isInitialized()) {
            throw new UninitializedMessageException(result);
        }
        return result;
    }

    public ConfigMessage buildPartial() {
        ConfigMessage result = new ConfigMessage(this);
        result.bitField0 = bitField0;
        result.channelCount = channelCount;
        result.bitDepth = bitDepth;
        // Each list is copied and wrapped, so later merges into this builder cannot change a
        // message already built.
        result.audioTracks = Collections.unmodifiableList(new ArrayList(audioTracks));
        result.videoTrack = videoTrack;
        result.sampleRateIndex = sampleRateIndex;
        result.subtitleTrack = subtitleTrack;
        result.frameCount = frameCount;
        result.extraTracks = Collections.unmodifiableList(new ArrayList(extraTracks));
        result.packedIndices = Collections.unmodifiableList(new ArrayList(packedIndices));
        result.chapterTracks = Collections.unmodifiableList(new ArrayList(chapterTracks));
        return result;
    }

    @Override
    public MessageBuilderImpl mergeFrom(GeneratedMessageLite message) {
        ConfigMessage other = (ConfigMessage) message;
        // An identity test: an equal message that is not the default instance is still merged
        // field by field.
        if (other == ConfigMessage.defaultInstance) {
            return this;
        }
        if ((other.bitField0 & 1) == 1) {
            bitField0 |= 1;
            channelCount = other.channelCount;
        }
        if ((other.bitField0 & 2) == 2) {
            bitField0 |= 2;
            bitDepth = other.bitDepth;
        }
        // Repeated fields ignore presence bits; with [a] here and [b, c] in the other message, the
        // result is [a, b, c].
        audioTracks = appended(audioTracks, other.audioTracks);
        if ((other.bitField0 & 4) == 4) {
            // The test reads this builder's bit before it is set, so the first video track is
            // taken as it is and later ones are merged into it through a ProtoBuf.Type builder.
            videoTrack = (bitField0 & 4) == 4 ? ProtoBuf.Type.newBuilder(videoTrack).mergeFrom(other.videoTrack).buildPartial() : other.videoTrack;
            bitField0 |= 4;
        }
        if ((other.bitField0 & 8) == 8) {
            bitField0 |= 8;
            sampleRateIndex = other.sampleRateIndex;
        }
        if ((other.bitField0 & 16) == 16) {
            subtitleTrack = (bitField0 & 16) == 16 ? ProtoBuf.Type.newBuilder(subtitleTrack).mergeFrom(other.subtitleTrack).buildPartial() : other.subtitleTrack;
            bitField0 |= 16;
        }
        if ((other.bitField0 & 32) == 32) {
            bitField0 |= 32;
            frameCount = other.frameCount;
        }
        extraTracks = appended(extraTracks, other.extraTracks);
        packedIndices = appended(packedIndices, other.packedIndices);
        chapterTracks = appended(chapterTracks, other.chapterTracks);
        // Extensions and unknown fields are carried over too, so nothing the other message held is
        // dropped.
        mergeExtensionFields(other);
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
    }

    @Override
    public MessageBuilderImpl mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ConfigMessage parsed = null;
        try {
            parsed = (ConfigMessage) ConfigMessage.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partially read message is still merged in the finally block
            // before the exception leaves. Fields read before the error therefore stay in the
            // builder.
            parsed = (ConfigMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    private static List appended(List current, List added) {
        // Gives back the current list itself, with no copy, when nothing is added.
        if (added.isEmpty()) {
            return current;
        }
        List result = new ArrayList(current);
        result.addAll(added);
        return result;
    }
}
