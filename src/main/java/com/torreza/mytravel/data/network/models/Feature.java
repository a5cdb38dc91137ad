/*
 * Reads and writes a Feature as three required elements: id and placeName as strings and center as
 * a list of doubles, with placeName under the serial name place_name. deserialize gathers them
 * into an array and a bitmask for the checking constructor, and serialize delegates the body to
 * write. equals, hashCode and toString cover the same three fields.
 */
package com.torreza.mytravel.data.network.models;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One place of a Mapbox places reply; center is longitude, then latitude.
 */
@Serializable
public final class Feature {
    /**
     * serializer() on this companion returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String placeName;
    public final List<Double> center;

    /**
     * It holds no state, so INSTANCE serves every call; the descriptor is fixed when the class
     * loads.
     */
    public static final class $serializer implements GeneratedSerializer<Feature> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Indexes come from the order of addElement: 0 id, 1 place_name, 2 center; false makes
            // each one required.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.Feature", INSTANCE, 3);
            $serialDesc.addElement("id", false);
            // The serial name place_name, not the field name, is what is read and written.
            $serialDesc.addElement("place_name", false);
            $serialDesc.addElement("center", false);
            descriptor = $serialDesc;
        }

        @Override
        public Feature deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            Object[] values = new Object[3];
            int seen = 0;
            // In declared-order mode all three elements are read in turn and the mask is set to 7,
            // binary 111.
            if (composite.decodeSequentially()) {
                values[0] = composite.decodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                values[1] = composite.decodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
                // A new ArrayListSerializer for Double is built on each read of center, here and
                // in the loop.
                values[2] = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(DoubleSerializer.INSTANCE), null);
                seen = 7;
            } else {
                // Each element read sets its bit in seen; the constructor checks that all are set.
                for (int index = composite.decodeElementIndex(serialDesc); index != -1;
                    index = composite.decodeElementIndex(serialDesc)) {
                    // The loop ends at index -1; each case records its bit (1, 2 or 4), and a
                    // repeated key is read again with the earlier value passed in.
                    switch (index) {
                        case 0:
                            values[0] = composite.decodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, values[0]);
                            seen |= 1;
                            break;
                        case 1:
                            values[1] = composite.decodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, values[1]);
                            seen |= 2;
                            break;
                        case 2:
                            values[2] = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(DoubleSerializer.INSTANCE), values[2]);
                            seen |= 4;
                            break;
                        default:
                            // Any index past 2 is not in the descriptor and throws.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The unchecked cast of values[2] relies on the list serializer having produced a List
            // of Double.
            return new Feature(seen, (String) values[0], (String) values[1], (List<Double>) values[2], null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the descriptor: two strings, then the list.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer(DoubleSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Feature takes no type parameters, so the library default, an empty array, is
            // returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Feature value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // write emits all three elements between beginStructure and endStructure.
            Feature.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Feature> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Worked case: a reply with id and place_name but no center gives seen 3; 7 & 3 is 3, so the
     * check below fails and center is reported missing.
     */
    public Feature(int seen, String id, String placeName, List<Double> center, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element is required: the mask must have all 3 bits set.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.placeName = placeName;
        this.center = center;
    }

    /**
     * Every element is written each time, in index order.
     */
    public static final void write(Feature self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.id);
        output.encodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.placeName);
        output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(DoubleSerializer.INSTANCE), self.center);
    }

    /**
     * Compares all three fields with the null-aware areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Feature)) {
            return false;
        }
        Feature that = (Feature) other;
        return Intrinsics.areEqual(this.id, that.id)
            && Intrinsics.areEqual(this.placeName, that.placeName)
            && Intrinsics.areEqual(this.center, that.center);
    }

    @Override
    public int hashCode() {
        // The result is ((id hash) × 31 + placeName hash) × 31 + center hash; the list hash
        // depends on the order of its elements.
        int result = this.id.hashCode();
        result = result * 31 + this.placeName.hashCode();
        result = result * 31 + this.center.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Feature(id=" + this.id + ", placeName=" + this.placeName + ", center=" + this.center + ")";
    }
}
