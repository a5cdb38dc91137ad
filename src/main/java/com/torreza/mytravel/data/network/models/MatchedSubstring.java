/*
 * Holds two integers, length and offset, and converts them to and from kotlinx.serialization
 * formats. The nested $serializer declares both as required elements at indices 0 and 1. It
 * decodes them either sequentially or through an index loop that records each one in a bit mask,
 * and the marker constructor throws unless both bits are set. Encoding goes through serialize,
 * which brackets write$Self with beginStructure and endStructure. Companion.serializer() hands out
 * the shared $serializer instance.
 */
package com.torreza.mytravel.data.network.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlinx.serialization.Serializable
public final class MatchedSubstring {
    public static final Companion Companion = new Companion(null);
    public final int length;
    public final int offset;

    public static final void write$Self(MatchedSubstring matchedSubstring, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(matchedSubstring, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Write order follows the descriptor indices: length at 0, offset at 1.
        output.encodeIntElement(serialDescriptor, 0, matchedSubstring.length);
        output.encodeIntElement(serialDescriptor, 1, matchedSubstring.offset);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchedSubstring)) {
            return false;
        }
        MatchedSubstring matchedSubstring = (MatchedSubstring) other;
        // Plain int comparison; both fields must match.
        if (this.length == matchedSubstring.length && this.offset == matchedSubstring.offset) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so length 3 and offset 5 give 3 * 31 + 5 = 98.
        return (Integer.hashCode(this.length) * 31) + Integer.hashCode(this.offset);
    }

    @Override
    public String toString() {
        return "MatchedSubstring(length=" + this.length + ", offset=" + this.offset + ')';
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public MatchedSubstring(int seen, int length, int offset, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 3 covers bit 0 (length) and bit 1 (offset); a decode that saw only length gives
        // seen = 1, 1 & 3 = 1, which differs from 3 and throws.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.length = length;
        this.offset = offset;
    }

    public static final class $serializer implements GeneratedSerializer<MatchedSubstring> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.MatchedSubstring", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("length", false);
            // Both elements are added with optional set to false, matching the mask 3 the
            // constructor requires.
            pluginGeneratedSerialDescriptor.addElement("offset", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One IntSerializer instance serves both slots, in the same order as the descriptor.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override
        public MatchedSubstring deserialize(Decoder decoder) {
            int length;
            int offset;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // In sequential mode both ints are read in index order and seen is set to 3 directly.
            if (composite.decodeSequentially()) {
                length = composite.decodeIntElement(desc, 0);
                offset = composite.decodeIntElement(desc, 1);
                seen = 3;
            } else {
                // The zeros are only placeholders; if either element is absent the constructor
                // throws before they could be stored.
                length = 0;
                offset = 0;
                int readMask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 (DECODE_DONE) ends the loop; elements may arrive in any order and each
                    // sets its own bit.
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            length = composite.decodeIntElement(desc, 0);
                            readMask |= 1;
                        } else if (index == 1) {
                            offset = composite.decodeIntElement(desc, 1);
                            // Bit 1 marks offset; with length also read, readMask reaches 1 | 2 =
                            // 3.
                            readMask |= 2;
                        } else {
                            // Indices other than 0 and 1 are rejected rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seen = readMask;
            }
            // The structure is closed before the constructor checks the mask.
            composite.endStructure(desc);
            return new MatchedSubstring(seen, length, offset, null);
        }

        @Override
        public void serialize(Encoder encoder, MatchedSubstring value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self emits both ints between the structure's begin and end calls.
            MatchedSubstring.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // Marker overload used by the static Companion field; it only forwards to the
            // no-argument constructor.
            this();
        }

        public Companion() {
        }

        public final KSerializer<MatchedSubstring> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
