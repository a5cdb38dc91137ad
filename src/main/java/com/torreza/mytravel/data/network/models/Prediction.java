/*
 * Holds one decoded suggestion, a description, a place ID and a list of MatchedSubstring entries,
 * and converts it to and from any kotlinx.serialization format. Decoding in $serializer gathers
 * the three elements into an array, marks each one in a bit mask, and passes both to the
 * constructor, which rejects a reply missing any key. Encoding opens a structure, lets the static
 * write emit description, place_id and matched_substrings by index, and then closes it.
 * Companion.serializer returns the shared serializer instance, and equals, hashCode and toString
 * compare and print the three fields.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One suggestion of a place-autocomplete reply, with the parts that match the query.
 */
@Serializable
public final class Prediction {
    public static final Companion Companion = new Companion(null);
    public final String description;
    public final String placeId;
    public final List<MatchedSubstring> matchedSubstrings;

    public static final class $serializer implements GeneratedSerializer<Prediction> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Three elements under the fully qualified class name; the addElement order fixes the
            // indices 0 to 2 that deserialize, write and childSerializers rely on.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.Prediction", INSTANCE, 3);
            $serialDesc.addElement("description", false);
            // Snake-case wire keys map to camelCase fields: place_id to placeId and
            // matched_substrings to matchedSubstrings; none of the three is optional.
            $serialDesc.addElement("place_id", false);
            $serialDesc.addElement("matched_substrings", false);
            descriptor = $serialDesc;
        }

        @Override
        public Prediction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            Object[] values = new Object[3];
            int seen = 0;
            if (composite.decodeSequentially()) {
                values[0] = composite.decodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                values[1] = composite.decodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
                // matched_substrings is read as a list through an ArrayListSerializer wrapping
                // MatchedSubstring's serializer; a new wrapper is built at each use in this class.
                values[2] = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(MatchedSubstring.$serializer.INSTANCE), null);
                // All three elements were read in order, so every bit is set at once: 1 | 2 | 4 =
                // 7.
                seen = 7;
            } else {
                // Each element read sets its bit in seen; the constructor checks that all are set.
                for (int index = composite.decodeElementIndex(serialDesc); index != -1;
                    index = composite.decodeElementIndex(serialDesc)) {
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
                            // An empty array still sets bit 4, so a suggestion with no matched
                            // parts decodes; only an absent key fails. The list read earlier for
                            // this index is passed as the previous value.
                            values[2] = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(MatchedSubstring.$serializer.INSTANCE), values[2]);
                            seen |= 4;
                            break;
                        default:
                            // Any index besides 0 to 2 and the -1 end marker ends decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The unchecked cast relies on index 2 having been decoded by the list serializer; the
            // mask is checked inside the constructor.
            return new Prediction(seen, (String) values[0], (String) values[1], (List<MatchedSubstring>) values[2], null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor: two string serializers, then the list
            // serializer, from which the descriptor takes its element descriptors.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer(MatchedSubstring.$serializer.INSTANCE)};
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
        public void serialize(Encoder encoder, Prediction value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Prediction.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Prediction> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The sole constructor; seen carries bit 1 for description, 2 for placeId and 4 for
     * matchedSubstrings, and the marker argument is ignored.
     */
    public Prediction(int seen, String description, String placeId, List<MatchedSubstring> matchedSubstrings, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element is required: the mask must have all 3 bits set.
        if (7 != (seen & 7)) {
            // Example: with place_id missing, seen is 1 | 4 = 5, and 5 & 7 is not 7, so a
            // MissingFieldException naming place_id is thrown.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.description = description;
        this.placeId = placeId;
        this.matchedSubstrings = matchedSubstrings;
    }

    public static final void write(Prediction self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.description);
        output.encodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.placeId);
        // The list is written in index order like the other elements, even when it is empty.
        output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(MatchedSubstring.$serializer.INSTANCE), self.matchedSubstrings);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Prediction)) {
            return false;
        }
        Prediction that = (Prediction) other;
        return Intrinsics.areEqual(this.description, that.description)
            && Intrinsics.areEqual(this.placeId, that.placeId)
            && Intrinsics.areEqual(this.matchedSubstrings, that.matchedSubstrings);
    }

    @Override
    public int hashCode() {
        int result = this.description.hashCode();
        result = result * 31 + this.placeId.hashCode();
        // Hashes the same three fields as equals, combined with the factor 31; the list's hash
        // follows its elements and their order.
        result = result * 31 + this.matchedSubstrings.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Prediction(description=" + this.description + ", placeId=" + this.placeId + ", matchedSubstrings=" + this.matchedSubstrings + ")";
    }
}
