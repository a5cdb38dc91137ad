/*
 * Holds the list of Feature values carried by one response and converts it to and from
 * kotlinx.serialization formats. The nested $serializer declares a single required element,
 * "features", and decodes it either in one sequential read or through an index loop. Either way it
 * hands a bit mask of what it saw to the marker constructor, which throws when the element never
 * appeared. Encoding runs the other way: serialize opens a structure, lets write$Self emit the
 * list at index 0, and closes it. Companion.serializer() returns the same shared $serializer
 * instance.
 */
package com.torreza.mytravel.data.network.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlinx.serialization.Serializable
public final class MapboxPlacesResponse {
    /**
     * Static holder through which serializer() is reached.
     */
    public static final Companion Companion = new Companion(null);
    public final List<Feature> features;

    public static final void write$Self(MapboxPlacesResponse mapboxPlacesResponse, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(mapboxPlacesResponse, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Index 0 must match the position at which "features" is added to the descriptor; the list
        // goes through an ArrayListSerializer wrapping Feature's serializer.
        output.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(Feature.$serializer.INSTANCE), mapboxPlacesResponse.features);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapboxPlacesResponse)) {
            return false;
        }
        MapboxPlacesResponse mapboxPlacesResponse = (MapboxPlacesResponse) other;
        // Intrinsics.areEqual tolerates null on either side and otherwise defers to List.equals,
        // so two responses match only when their features hold equal elements in the same order.
        if (Intrinsics.areEqual(this.features, mapboxPlacesResponse.features)) {
            return true;
        }
        return false;
    }

    public final List<Feature> getFeatures() {
        return this.features;
    }

    @Override
    public int hashCode() {
        // Uses the list's own hash so that equal responses hash alike.
        return this.features.hashCode();
    }

    @Override
    public String toString() {
        return "MapboxPlacesResponse(features=" + this.features + ')';
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public MapboxPlacesResponse(int seen, List features, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for "features"; a decode that never met the element leaves seen at 0, 0 & 1
        // is 0, and the call throws a missing-field exception built from the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.features = features;
    }

    public static final class $serializer implements GeneratedSerializer<MapboxPlacesResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.MapboxPlacesResponse", INSTANCE, 1);
            // false marks the element as not optional, which is why the constructor insists on bit
            // 0.
            pluginGeneratedSerialDescriptor.addElement("features", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer(Feature.$serializer.INSTANCE)};
        }

        @Override
        public MapboxPlacesResponse deserialize(Decoder decoder) {
            int seen;
            Object features;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the format promises every element in declaration order, index 0 is read
            // directly and seen is set to 1 without the index loop.
            if (composite.decodeSequentially()) {
                features = composite.decodeSerializableElement(desc, 0, new ArrayListSerializer(Feature.$serializer.INSTANCE), null);
                seen = 1;
            } else {
                Object readFeatures = null;
                int readMask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any other value is an
                    // element index.
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            // The value read so far is passed in as the previous value and
                            // replaced by whatever the serializer returns for it.
                            readFeatures = composite.decodeSerializableElement(desc, 0, new ArrayListSerializer(Feature.$serializer.INSTANCE), readFeatures);
                            readMask |= 1;
                        } else {
                            // Any index other than 0 is rejected rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seen = readMask;
                features = readFeatures;
            }
            // endStructure runs before the object is built, so a missing-field exception from the
            // constructor comes after the decoder has closed the structure.
            composite.endStructure(desc);
            return new MapboxPlacesResponse(seen, (List) features, null);
        }

        @Override
        public void serialize(Encoder encoder, MapboxPlacesResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self does the element writing; beginStructure and endStructure must bracket
            // it.
            MapboxPlacesResponse.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Falls back to the interface default because the class declares no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {

        /**
         * This marker overload is the one the static Companion field calls; it only forwards to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final KSerializer<MapboxPlacesResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
