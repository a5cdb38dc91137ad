/*
 * Holds the two Location corners of a viewport and converts them to and from any
 * kotlinx.serialization format. Decoding in $serializer reads both corners through Location's
 * serializer, records each in a two-bit mask, and hands everything to the constructor, which fails
 * unless both were present. Encoding wraps the static write, which emits northeast and then
 * southwest, between beginStructure and endStructure. Companion.serializer returns the one
 * serializer instance, and equals, hashCode and toString work over both corners.
 */
package com.torreza.mytravel.data.network.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The box in which to show a geocoded place (Geometry); both corners are required.
 */
@Serializable
public final class Viewport {
    public static final Companion Companion = new Companion(null);
    public final Location northeast;
    public final Location southwest;

    public static final class $serializer implements GeneratedSerializer<Viewport> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two elements under the fully qualified class name; index 0 is northeast and index 1
            // is southwest, an order shared by deserialize, write and childSerializers.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.Viewport", INSTANCE, 2);
            $serialDesc.addElement("northeast", false);
            // Both elements are flagged as not optional.
            $serialDesc.addElement("southwest", false);
            descriptor = $serialDesc;
        }

        @Override
        public Viewport deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            Object[] values = new Object[2];
            int seen = 0;
            if (composite.decodeSequentially()) {
                values[0] = composite.decodeSerializableElement(serialDesc, 0, Location.$serializer.INSTANCE, null);
                values[1] = composite.decodeSerializableElement(serialDesc, 1, Location.$serializer.INSTANCE, null);
                // With both corners read in order, the mask is 1 | 2 = 3 without per-element
                // bookkeeping.
                seen = 3;
            } else {
                // Each element read sets its bit in seen; the constructor checks that all are set.
                for (int index = composite.decodeElementIndex(serialDesc); index != -1;
                    index = composite.decodeElementIndex(serialDesc)) {
                    switch (index) {
                        case 0:
                            // Both cases use the same Location serializer; only the index decides
                            // which corner a value becomes, so swapping the indices would swap the
                            // corners.
                            values[0] = composite.decodeSerializableElement(serialDesc, 0, Location.$serializer.INSTANCE, values[0]);
                            seen |= 1;
                            break;
                        case 1:
                            values[1] = composite.decodeSerializableElement(serialDesc, 1, Location.$serializer.INSTANCE, values[1]);
                            seen |= 2;
                            break;
                        default:
                            // Indices other than 0, 1 and the -1 end marker stop decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(serialDesc);
            // Example: input with only northeast leaves seen = 1, and 1 & 3 = 1 is not 3, so the
            // constructor throws for southwest.
            return new Viewport(seen, (Location) values[0], (Location) values[1], null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One Location serializer per corner, in descriptor order; the descriptor's element
            // descriptors come from this array.
            return new KSerializer[]{Location.$serializer.INSTANCE, Location.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Viewport value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Viewport.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Viewport> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The sole constructor; bit 1 stands for northeast and bit 2 for southwest, and the marker
     * argument is not read.
     */
    public Viewport(int seen, Location northeast, Location southwest, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element is required: the mask must have all 2 bits set.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public static final void write(Viewport self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, Location.$serializer.INSTANCE, self.northeast);
        // southwest is written second, matching its descriptor index 1.
        output.encodeSerializableElement(serialDesc, 1, Location.$serializer.INSTANCE, self.southwest);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Viewport)) {
            return false;
        }
        Viewport that = (Viewport) other;
        // Corners compare by position: a viewport and the same one with its corners swapped are
        // unequal unless both corners are equal.
        return Intrinsics.areEqual(this.northeast, that.northeast)
            && Intrinsics.areEqual(this.southwest, that.southwest);
    }

    @Override
    public int hashCode() {
        int result = this.northeast.hashCode();
        // Worked example: corner hashes 1 and 2 give 1 × 31 + 2 = 33, while the swapped viewport
        // gives 2 × 31 + 1 = 63, keeping the two apart.
        result = result * 31 + this.southwest.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints both corners through Location's toString.
        return "Viewport(northeast=" + this.northeast + ", southwest=" + this.southwest + ")";
    }
}
