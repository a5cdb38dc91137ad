package com.torreza.mytravel.data.network.models;

import runtime.Checks;
import runtime.ConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import codec.StructureEncoder;
import codec.ValueDecoder;
import codec.ValueEncoder;

import plugin.DeserializationMarker;
import plugin.MissingFieldChecks;
import plugin.PluginSerializer;

/**
 * Serializable pair of required integers; both length and offset must be present when decoding.
 */
@kotlinx.serialization.Serializable
public final class MatchedSubstring {
    public static final Companion Companion = new Companion(null);
    public final int length;
    public final int offset;

    public static final void write$Self(MatchedSubstring matchedSubstring, StructureEncoder output, SerialDescriptor serialDescriptor) {
        Checks.checkNotNullParameter(matchedSubstring, "self");
        Checks.checkNotNullParameter(output, "output");
        Checks.checkNotNullParameter(serialDescriptor, "serialDesc");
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
        if (this.length == matchedSubstring.length && this.offset == matchedSubstring.offset) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two fields with the usual factor 31 so that swapped values, such as length
        // 2 offset 5 versus length 5 offset 2, give different hashes.
        return (Integer.hashCode(this.length) * 31) + Integer.hashCode(this.offset);
    }

    @Override
    public String toString() {
        return "MatchedSubstring(length=" + this.length + ", offset=" + this.offset + ')';
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public MatchedSubstring(int seen, int length, int offset, DeserializationMarker serializationConstructorMarker) {
        // Mask 3 covers bit 0 for length and bit 1 for offset; for example seen = 1 means offset
        // was missing, and 1 & 3 = 1 differs from 3, so this throws.
        if (3 != (seen & 3)) {
            MissingFieldChecks.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.length = length;
        this.offset = offset;
    }

    public static final class $serializer implements PluginSerializer<MatchedSubstring> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.MatchedSubstring", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("length", false);
            pluginGeneratedSerialDescriptor.addElement("offset", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both elements use the same integer serializer, listed once per element in descriptor
            // order.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override
        public MatchedSubstring deserialize(ValueDecoder decoder) {
            int length;
            int offset;
            int seen;
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            if (composite.decodeSequentially()) {
                length = composite.decodeIntElement(desc, 0);
                offset = composite.decodeIntElement(desc, 1);
                // Sequential mode reads both elements in order, so both bits are set directly.
                seen = 3;
            } else {
                // Zero defaults only fill the locals; a missing field still fails in the
                // constructor because its bit stays clear.
                length = 0;
                offset = 0;
                int readMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            length = composite.decodeIntElement(desc, 0);
                            readMask |= 1;
                        } else if (index == 1) {
                            offset = composite.decodeIntElement(desc, 1);
                            // Bit 1 marks offset; the bit positions follow the order of addElement
                            // calls in the descriptor.
                            readMask |= 2;
                        } else {
                            // Indexes beyond 1 are not part of this descriptor, so they are
                            // reported instead of ignored.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seen = readMask;
            }
            composite.endStructure(desc);
            return new MatchedSubstring(seen, length, offset, null);
        }

        @Override
        public void serialize(ValueEncoder encoder, MatchedSubstring value) {
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            StructureEncoder output = encoder.beginStructure(desc);
            MatchedSubstring.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {

        public Companion(ConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final KSerializer<MatchedSubstring> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
