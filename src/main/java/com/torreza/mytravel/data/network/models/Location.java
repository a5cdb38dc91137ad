/*
 * Holds a latitude/longitude pair of doubles and converts it to and from any kotlinx.serialization
 * format under the element names lat and lng. The nested $serializer reads both elements in fixed
 * order or by index, tracks them in a two-bit mask, and builds the object through the marker
 * constructor, which throws if either bit is missing. Encoding wraps the static write in
 * beginStructure and endStructure. Equality and hashing follow Double semantics on both
 * coordinates.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class Location {
    /**
     * Lets callers obtain the serializer through Location.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    public final double lat;

    public final double lng;

    /**
     * Stateless shared singleton. Index 0 is lat and index 1 is lng in deserialize,
     * childSerializers and write alike.
     */
    public static final class $serializer implements GeneratedSerializer<Location> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is initialized textually first, so it is already set when handed to the
            // descriptor. The size 2 matches the two addElement calls.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.Location", INSTANCE, 2);
            $serialDesc.addElement("lat", false);
            $serialDesc.addElement("lng", false);
            descriptor = $serialDesc;
        }

        public $serializer() {
        }

        @Override
        public Location deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            double lat;
            double lng;
            int seen;
            // When the format guarantees both elements in order, they are read by position and the
            // mask is set to 3 directly.
            if (composite.decodeSequentially()) {
                lat = composite.decodeDoubleElement(serialDesc, 0);
                lng = composite.decodeDoubleElement(serialDesc, 1);
                seen = 3;
            } else {
                boolean reading = true;
                seen = 0;
                // The 0.0 placeholders never reach an object on their own, because the constructor
                // rejects any mask missing either bit.
                lat = 0.0d;
                lng = 0.0d;
                while (reading) {
                    // -1 ends the loop, and any other index outside 0 and 1 throws
                    // UnknownFieldException.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        lat = composite.decodeDoubleElement(serialDesc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        lng = composite.decodeDoubleElement(serialDesc, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so endStructure runs even when the mask
            // check throws.
            composite.endStructure(serialDesc);
            // Example: input with only lat gives seen = 1. Since 1 & 3 = 1 != 3, construction
            // throws instead of leaving lng at 0.0.
            return new Location(seen, lat, lng, null);
        }

        /**
         * Both slots use the shared DoubleSerializer, one per element index.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{doubleSerializer, doubleSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Location has no type parameters, so the interface default is used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Null-checks both arguments, then has write fill the opened structure before closing it.
         */
        @Override
        public void serialize(Encoder encoder, Location value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Location.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Location> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Sole constructor, used by deserialize. The marker is unused, and the mask tells which of the
     * two elements were read.
     */
    public Location(int seen, double lat, double lng, SerializationConstructorMarker serializationConstructorMarker) {
        // Both fields are required: the mask must have both bits set.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Location.$serializer.INSTANCE.getDescriptor());
        }
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Encodes lat then lng at indices 0 and 1, the same order deserialize reads them.
     */
    public static final void write(Location self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeDoubleElement(serialDesc, 0, self.lat);
        output.encodeDoubleElement(serialDesc, 1, self.lng);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Location)) {
            return false;
        }
        Location location = (Location) other;
        // Boxing makes this Double.equals, so NaN matches NaN and 0.0 does not match -0.0.
        if (!Intrinsics.areEqual(Double.valueOf(this.lat), Double.valueOf(location.lat))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.lng), Double.valueOf(location.lng))) {
            return false;
        }
        return true;
    }

    /**
     * Example: Double.hashCode(0.0) is 0, so (0.0, 0.0) hashes to 0. A -0.0 coordinate hashes to
     * Integer.MIN_VALUE, which fits with equals treating the two zeros as different.
     */
    @Override
    public int hashCode() {
        return (Double.hashCode(this.lat) * 31) + Double.hashCode(this.lng);
    }

    @Override
    public String toString() {
        return "Location(lat=" + this.lat + ", lng=" + this.lng + ')';
    }
}
