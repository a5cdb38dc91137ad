/*
 * Wraps a single Location and converts it to and from kotlinx.serialization formats. The nested
 * $serializer declares one required element, "location", and decodes it sequentially or through an
 * index loop that records it in a one-bit mask. The marker constructor throws when that bit is
 * absent. Encoding goes through serialize, which brackets write$Self with beginStructure and
 * endStructure, and Companion.serializer() returns the shared serializer.
 */
package com.torreza.mytravel.data.network.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlinx.serialization.Serializable
public final class PlaceDetailsGeometry {
    public static final Companion Companion = new Companion(null);
    public final Location location;

    public static final void write$Self(PlaceDetailsGeometry placeDetailsGeometry, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(placeDetailsGeometry, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Location is encoded with its own nested serializer at index 0, the position "location"
        // holds in the descriptor.
        output.encodeSerializableElement(serialDescriptor, 0, Location.$serializer.INSTANCE, placeDetailsGeometry.location);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type test and field comparison are nested here, with the same outcome as an early
        // return: only another PlaceDetailsGeometry with an equal location matches.
        if (other instanceof PlaceDetailsGeometry) {
            if (Intrinsics.areEqual(this.location, ((PlaceDetailsGeometry) other).location)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Delegates to Location's hash so it stays consistent with equals.
        return this.location.hashCode();
    }

    @Override
    public String toString() {
        return "PlaceDetailsGeometry(location=" + this.location + ')';
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public PlaceDetailsGeometry(int seen, Location location, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for "location"; with seen = 0 the test 0 & 1 = 0 fails and a missing-field
        // exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.location = location;
    }

    public static final class $serializer implements GeneratedSerializer<PlaceDetailsGeometry> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.PlaceDetailsGeometry", INSTANCE, 1);
            // Marked non-optional, so a decode that never reads it ends in the constructor's
            // exception.
            pluginGeneratedSerialDescriptor.addElement("location", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Single child serializer, matching the descriptor's one element.
            return new KSerializer[]{Location.$serializer.INSTANCE};
        }

        @Override
        public PlaceDetailsGeometry deserialize(Decoder decoder) {
            int seen;
            Object location;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Sequential mode reads the one element directly and sets seen to 1.
            if (composite.decodeSequentially()) {
                location = composite.decodeSerializableElement(desc, 0, Location.$serializer.INSTANCE, null);
                seen = 1;
            } else {
                Object readLocation = null;
                boolean reading = true;
                int readMask = 0;
                while (reading) {
                    // -1 (DECODE_DONE) ends the loop.
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            // Any location already read is passed as the previous value and
                            // overwritten with the result.
                            readLocation = composite.decodeSerializableElement(desc, 0, Location.$serializer.INSTANCE, readLocation);
                            readMask |= 1;
                        } else {
                            // Indices other than 0 are rejected.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seen = readMask;
                location = readLocation;
            }
            // The structure is closed before the constructor checks seen.
            composite.endStructure(desc);
            // readLocation is null only when the element never appeared, and then readMask is 0,
            // so the constructor throws before storing it.
            return new PlaceDetailsGeometry(seen, (Location) location, null);
        }

        @Override
        public void serialize(Encoder encoder, PlaceDetailsGeometry value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self emits the location between the structure's begin and end calls.
            PlaceDetailsGeometry.write$Self(value, output, desc);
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

        public final KSerializer<PlaceDetailsGeometry> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
