/*
 * Holds one protocol-buffer message with integer fields, two single nested AudioSettings messages,
 * three repeated message lists and one repeated int list, plus extensions and unknown fields. The
 * parsing constructor reads tags from a CodedInput into these fields and records each optional
 * field's presence in bitField0. getSerializedSize and writeTo walk the same fields in
 * field-number order, with the same presence checks, so all three must change together.
 * isInitialized and getSerializedSize cache their answers in the memoized fields, which only holds
 * if the message does not change after construction.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class ConfigMessage extends GeneratedMessageLite.ExtendableMessage {
   public static final ParserFactory parser = new ParserFactory(24);
   /**
    * Built by the static block with the same defaults the parsing constructor starts from;
    * getDefaultInstanceForType returns it.
    */
   public static final ConfigMessage defaultInstance;
   /**
    * Presence bits: 1 channelCount (field 1), 2 bitDepth (field 2), 4 videoTrack (field 4), 8
    * sampleRateIndex (field 5), 16 subtitleTrack (field 6), 32 frameCount (field 7); repeated
    * fields have no bit and count as present when non-empty.
    */
   public int bitField0;
   public int channelCount;
   public int bitDepth;
   public List audioTracks;
   public ProtoBuf.Type videoTrack;
   public int sampleRateIndex;
   public ProtoBuf.Type subtitleTrack;
   public int frameCount;
   public List extraTracks;
   public List packedIndices;
   public List chapterTracks;
   /**
    * -1 means not yet checked, 0 means a check failed, 1 means it passed; the first call stores
    * the result and later calls return it without rechecking.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; after the first call, changes to fields are no longer reflected in
    * the returned size.
    */
   public int memoizedSerializedSize = -1;
   /**
    * Bytes of fields the parser did not recognise, written back unchanged at the end of writeTo
    * and counted in the size.
    */
   public final ByteString unknownFields;

   @Override
   public final ConfigMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // bitDepth is required: without bit 2 the message is uninitialized even if every nested
         // message is complete.
         if ((this.bitField0 & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            // Each nested entry must itself be initialized; the first failing entry stops the scan
            // and caches 0.
            for (int i = 0; i < this.audioTracks.size(); ++i) {
               if (!((ProtoBuf.TypeParameter) this.audioTracks.get(i)).isInitialized()) {
                  this.memoizedIsInitialized = 0;
                  return false;
               }
            }

            // Optional nested messages are checked only when their presence bit is set; otherwise
            // the field holds AudioSettings.DEFAULT and is skipped.
            if ((this.bitField0 & 4) == 4 && !this.videoTrack.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if ((this.bitField0 & 16) == 16 && !this.subtitleTrack.isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else {
               for (int i = 0; i < this.extraTracks.size(); ++i) {
                  if (!((ProtoBuf.Annotation) this.extraTracks.get(i)).isInitialized()) {
                     this.memoizedIsInitialized = 0;
                     return false;
                  }
               }

               for (int i = 0; i < this.chapterTracks.size(); ++i) {
                  if (!((ProtoBuf.CompilerPluginData) this.chapterTracks.get(i)).isInitialized()) {
                     this.memoizedIsInitialized = 0;
                     return false;
                  }
               }

               // Extensions are checked last, and 1 is cached only after every earlier check has
               // passed.
               if (!this.extensionsAreInitialized()) {
                  this.memoizedIsInitialized = 0;
                  return false;
               } else {
                  this.memoizedIsInitialized = 1;
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final int getSerializedSize() {
      int serializedSize = this.memoizedSerializedSize;
      if (serializedSize != -1) {
         return serializedSize;
      } else {
         int size;
         if ((this.bitField0 & 1) == 1) {
            // Each present scalar adds its tag plus the varint size of its value; for example
            // field 1 with channelCount 6 costs one tag byte and one value byte, 2 in all.
            size = CodedOutputStream.computeInt32Size(1, this.channelCount);
         } else {
            size = 0;
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.bitDepth);
         }

         for (int i = 0; i < this.audioTracks.size(); ++i) {
            // Each element adds its tag, its length prefix and its own serialized size.
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.audioTracks.get(i));
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(4, this.videoTrack);
         }

         if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(5, this.sampleRateIndex);
         }

         if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(6, this.subtitleTrack);
         }

         if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(7, this.frameCount);
         }

         for (int i = 0; i < this.extraTracks.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(8, (MessageLite) this.extraTracks.get(i));
         }

         // Counts only the varint bytes of the values; the tag bytes are added on the next
         // statement.
         int indicesSize = 0;
         for (int i = 0; i < this.packedIndices.size(); ++i) {
            indicesSize += CodedOutputStream.computeInt32SizeNoTag((Integer) this.packedIndices.get(i));
         }

         // every entry of field 31 is written with its own two-byte tag
         size = size + indicesSize + this.packedIndices.size() * 2;

         for (int i = 0; i < this.chapterTracks.size(); ++i) {
            // Field 32 needs a two-byte tag, because its tag value 258 is above 127;
            // computeMessageSize includes that.
            size += CodedOutputStream.computeMessageSize(32, (MessageLite) this.chapterTracks.get(i));
         }

         // Extensions and unknown bytes must be counted exactly as writeTo emits them, or the
         // memoized size will not match the bytes written.
         size += this.extensionsSerializedSize();
         size += this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final MessageBuilderImpl newBuilderForType() {
      return MessageBuilderImpl.create();
   }

   @Override
   public final MessageBuilderImpl toBuilder() {
      MessageBuilderImpl builder = MessageBuilderImpl.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // The result is discarded; the call fills memoizedSerializedSize before any bytes are
      // written.
      this.getSerializedSize();
      // The extension writer is created before the regular fields are written and used only after
      // the last of them, through writeUntil with the bound 200.
      GeneratedMessageLite.ExtendableMessage.ExtensionWriter extensionWriter = this.newExtensionWriter();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.channelCount);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeInt32(2, this.bitDepth);
      }

      for (int i = 0; i < this.audioTracks.size(); ++i) {
         output.writeMessage(3, (MessageLite) this.audioTracks.get(i));
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeMessage(4, this.videoTrack);
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeInt32(5, this.sampleRateIndex);
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeMessage(6, this.subtitleTrack);
      }

      if ((this.bitField0 & 32) == 32) {
         output.writeInt32(7, this.frameCount);
      }

      for (int i = 0; i < this.extraTracks.size(); ++i) {
         output.writeMessage(8, (MessageLite) this.extraTracks.get(i));
      }

      // Field 31 is written unpacked, one tag per value, which matches the two bytes per entry
      // counted in getSerializedSize; the parser accepts both this form and the packed one.
      for (int i = 0; i < this.packedIndices.size(); ++i) {
         output.writeInt32(31, (Integer) this.packedIndices.get(i));
      }

      for (int i = 0; i < this.chapterTracks.size(); ++i) {
         output.writeMessage(32, (MessageLite) this.chapterTracks.get(i));
      }

      extensionWriter.writeUntil(200, output);
      // Unknown bytes always come last, after declared fields and extensions.
      output.writeRawBytes(this.unknownFields);
   }

   /**
    * Reads tags until the end of input or an unhandled end tag; it fills fields, collects
    * unrecognised fields into unknownFields, and freezes the lists even when parsing fails
    * part-way.
    */
   public ConfigMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Defaults are set first, so fields missing from the input read as the same values as the
         // default instance, for example channelCount 6.
         this.channelCount = 6;
         this.bitDepth = 0;
         this.audioTracks = Collections.emptyList();
         this.videoTrack = ProtoBuf.Type.getDefaultInstance();
         this.sampleRateIndex = 0;
         this.subtitleTrack = ProtoBuf.Type.getDefaultInstance();
         this.frameCount = 0;
         this.extraTracks = Collections.emptyList();
         this.packedIndices = Collections.emptyList();
         this.chapterTracks = Collections.emptyList();
         boolean done = false;
         ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
         // Unknown fields are written through this output into unknownFieldsBuilder and are built
         // into bytes in the finally block.
         CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
         // marks the repeated fields that got their own mutable list while parsing
         int mutableBits = 0;

         try {
            while (!done) {
               try {
                  // A tag is the field number shifted left by three bits, combined with the wire
                  // type, so 8 is field 1 as a varint and 26 is field 3 as a length-delimited
                  // value; 0 means there is no more input.
                  int tag = input.readTag();
                  ProtoBuf.Type.Builder subBuilder = null;
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        this.bitField0 |= 1;
                        this.channelCount = input.readInt32();
                        break;
                     case 16:
                        this.bitField0 |= 2;
                        this.bitDepth = input.readInt32();
                        break;
                     case 26:
                        // The first element replaces the shared immutable empty list with a new
                        // ArrayList, and mutableBits bit 4 records that this list must be frozen
                        // afterwards.
                        if ((mutableBits & 4) != 4) {
                           this.audioTracks = new ArrayList();
                           mutableBits |= 4;
                        }

                        this.audioTracks.add(input.readMessage(ProtoBuf.TypeParameter.PARSER, extensionRegistry));
                        break;
                     case 34: {
                        // If field 4 has already been read, the new occurrence is merged into the
                        // earlier value through a builder instead of replacing it; buildPartial
                        // skips the required-field check.
                        if ((this.bitField0 & 4) == 4) {
                           subBuilder = ProtoBuf.Type.newBuilder(this.videoTrack);
                        }

                        ProtoBuf.Type parsed = input.readMessage(ProtoBuf.Type.PARSER, extensionRegistry);
                        this.videoTrack = parsed;
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(parsed);
                           this.videoTrack = subBuilder.buildPartial();
                        }

                        // The bit is set only after the merge, so the first occurrence always
                        // takes the plain, non-merging path.
                        this.bitField0 |= 4;
                        break;
                     }
                     case 40:
                        this.bitField0 |= 8;
                        this.sampleRateIndex = input.readInt32();
                        break;
                     case 50: {
                        if ((this.bitField0 & 16) == 16) {
                           subBuilder = ProtoBuf.Type.newBuilder(this.subtitleTrack);
                        }

                        ProtoBuf.Type parsed = input.readMessage(ProtoBuf.Type.PARSER, extensionRegistry);
                        this.subtitleTrack = parsed;
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(parsed);
                           this.subtitleTrack = subBuilder.buildPartial();
                        }

                        this.bitField0 |= 16;
                        break;
                     }
                     case 56:
                        this.bitField0 |= 32;
                        this.frameCount = input.readInt32();
                        break;
                     case 66:
                        if ((mutableBits & 128) != 128) {
                           this.extraTracks = new ArrayList();
                           mutableBits |= 128;
                        }

                        this.extraTracks.add(input.readMessage(ProtoBuf.Annotation.PARSER, extensionRegistry));
                        break;
                     // Tag 248 is field 31 as a single varint, the unpacked form.
                     case 248:
                        if ((mutableBits & 256) != 256) {
                           this.packedIndices = new ArrayList();
                           mutableBits |= 256;
                        }

                        this.packedIndices.add(input.readInt32());
                        break;
                     // Tag 250 is field 31 packed: a length, then varints up to that length.
                     // pushLimit confines reads to the block and popLimit restores the outer
                     // limit. A zero-length block leaves the list untouched, and packed and
                     // unpacked values append to the same list in arrival order.
                     case 250: {
                        int limit = input.pushLimit(input.readInt32());
                        if ((mutableBits & 256) != 256 && input.getBytesUntilLimit() > 0) {
                           this.packedIndices = new ArrayList();
                           mutableBits |= 256;
                        }

                        while (input.getBytesUntilLimit() > 0) {
                           this.packedIndices.add(input.readInt32());
                        }

                        input.popLimit(limit);
                        break;
                     }
                     // Tag 258 is field 32, one ChapterEntry message per occurrence.
                     case 258:
                        if ((mutableBits & 512) != 512) {
                           this.chapterTracks = new ArrayList();
                           mutableBits |= 512;
                        }

                        this.chapterTracks.add(input.readMessage(ProtoBuf.CompilerPluginData.PARSER, extensionRegistry));
                        break;
                     default:
                        // parseUnknownField stores unrecognised fields in unknownFieldsOutput; a
                        // false result ends the loop, just as tag 0 does.
                        if (!this.parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Attaching the partly filled message lets a caller keep whatever was parsed
                  // before the error.
                  e.setUnfinishedMessage(this);
                  throw e;
               } catch (IOException e) {
                  // Plain I/O errors are rewrapped, so callers only ever see
                  // InvalidMessageException, again carrying this message.
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                  wrapped.setUnfinishedMessage(this);
                  throw wrapped;
               }
            }
         } finally {
            // Runs on both success and failure, so even a partial message attached to an exception
            // exposes only unmodifiable lists.
            if ((mutableBits & 4) == 4) {
               this.audioTracks = Collections.unmodifiableList(this.audioTracks);
            }

            if ((mutableBits & 128) == 128) {
               this.extraTracks = Collections.unmodifiableList(this.extraTracks);
            }

            if ((mutableBits & 256) == 256) {
               this.packedIndices = Collections.unmodifiableList(this.packedIndices);
            }

            if ((mutableBits & 512) == 512) {
               this.chapterTracks = Collections.unmodifiableList(this.chapterTracks);
            }

            try {
               // A failed flush is ignored, but the inner finally still assigns unknownFields, so
               // the final field is always set.
               unknownFieldsOutput.flush();
            } catch (IOException ignored) {
            } finally {
               this.unknownFields = unknownFieldsBuilder.toByteString();
            }

            this.makeExtensionsImmutable();
         }
      } catch (Throwable e) {
         // Rethrows the same exception object, letting checked exceptions pass without a throws
         // clause on the constructor.
         throw sneakyThrow(e);
      }
   }

   /**
    * Leaves every other field at its Java default, with the lists null; the static block fills
    * them in for the default instance.
    */
   public ConfigMessage() {
      this.unknownFields = ByteString.EMPTY;
   }

   public ConfigMessage(MessageBuilderImpl builder) {
      super(builder);
      // Unknown fields come from the builder; the remaining field values come from the superclass
      // constructor and the builder.
      this.unknownFields = builder.getUnknownFields();
   }

   // rethrows a parse error without declaring it on the constructor
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so no check happens and the original object is
      // thrown; the declared return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   static {
      // These defaults must stay the same as those at the start of the parsing constructor.
      defaultInstance = new ConfigMessage();
      defaultInstance.channelCount = 6;
      defaultInstance.bitDepth = 0;
      defaultInstance.audioTracks = Collections.emptyList();
      defaultInstance.videoTrack = ProtoBuf.Type.getDefaultInstance();
      defaultInstance.sampleRateIndex = 0;
      defaultInstance.subtitleTrack = ProtoBuf.Type.getDefaultInstance();
      defaultInstance.frameCount = 0;
      defaultInstance.extraTracks = Collections.emptyList();
      defaultInstance.packedIndices = Collections.emptyList();
      defaultInstance.chapterTracks = Collections.emptyList();
   }
}
