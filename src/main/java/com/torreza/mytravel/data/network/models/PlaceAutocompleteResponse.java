/*
 * Holds a list of Prediction values plus a status string and converts them to and from
 * kotlinx.serialization formats. The nested $serializer declares "predictions" at index 0 and
 * "status" at index 1, both required. It decodes them either in one sequential pass or through an
 * index loop that sets one mask bit per element read, and the marker constructor throws unless
 * both bits are present. Encoding runs through serialize, which opens a structure, lets write$Self
 * emit both elements in index order, and closes it. Companion.serializer() returns the shared
 * $serializer instance.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlinx.serialization.Serializable
public final class PlaceAutocompleteResponse {
    public static final Companion Companion = new Companion(null);
    public final List<Prediction> predictions;
    public final String status;

    public static final void write$Self(PlaceAutocompleteResponse placeAutocompleteResponse, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(placeAutocompleteResponse, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The list is written through an ArrayListSerializer over Prediction's serializer at index
        // 0, then status follows as a plain string at index 1.
        output.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(Prediction.$serializer.INSTANCE), placeAutocompleteResponse.predictions);
        output.encodeStringElement(serialDescriptor, 1, placeAutocompleteResponse.status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceAutocompleteResponse)) {
            return false;
        }
        PlaceAutocompleteResponse placeAutocompleteResponse = (PlaceAutocompleteResponse) other;
        // Intrinsics.areEqual accepts null on either side and otherwise uses equals, so
        // predictions must hold equal items in the same order and the status strings must match.
        if (Intrinsics.areEqual(this.predictions, placeAutocompleteResponse.predictions) && Intrinsics.areEqual(this.status, placeAutocompleteResponse.status)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31; for example, list hash 2 and status hash 7
        // give 2 * 31 + 7 = 69.
        return (this.predictions.hashCode() * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "PlaceAutocompleteResponse(predictions=" + this.predictions + ", status=" + this.status + ')';
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public PlaceAutocompleteResponse(int seen, List predictions, String status, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 3 requires bit 0 (predictions) and bit 1 (status); input carrying only status gives
        // seen = 2, 2 & 3 = 2, so the missing-field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.predictions = predictions;
        this.status = status;
    }

    public static final class $serializer implements GeneratedSerializer<PlaceAutocompleteResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.PlaceAutocompleteResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("predictions", false);
            // Both elements are non-optional, which is where the constructor's mask 3 comes from.
            pluginGeneratedSerialDescriptor.addElement("status", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the element indices: list serializer first, string serializer
            // second.
            return new KSerializer[]{new ArrayListSerializer(Prediction.$serializer.INSTANCE), StringSerializer.INSTANCE};
        }

        @Override
        public PlaceAutocompleteResponse deserialize(Decoder decoder) {
            int seen;
            Object predictions;
            String status;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Sequential mode reads index 0 then index 1 and marks both present with seen = 3.
            if (composite.decodeSequentially()) {
                predictions = composite.decodeSerializableElement(desc, 0, new ArrayListSerializer(Prediction.$serializer.INSTANCE), null);
                status = composite.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                boolean reading = true;
                predictions = null;
                String readStatus = null;
                int readMask = 0;
                while (reading) {
                    // -1 ends the loop; otherwise the index picks which element to read, in
                    // whatever order the input presents them.
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index != 0) {
                            if (index == 1) {
                                readStatus = composite.decodeStringElement(desc, 1);
                                readMask |= 2;
                            } else {
                                // Any index besides 0 and 1 raises UnknownFieldException instead
                                // of being skipped.
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            // The list read so far is passed as the previous value and replaced by
                            // the serializer's result; bit 0 then records that predictions was
                            // seen.
                            predictions = composite.decodeSerializableElement(desc, 0, new ArrayListSerializer(Prediction.$serializer.INSTANCE), predictions);
                            readMask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                seen = readMask;
                // readStatus stays null if status never appeared, but the constructor then throws
                // because bit 1 is missing.
                status = readStatus;
            }
            // Closes the structure before the constructor validates the mask.
            composite.endStructure(desc);
            return new PlaceAutocompleteResponse(seen, (List) predictions, status, null);
        }

        @Override
        public void serialize(Encoder encoder, PlaceAutocompleteResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self emits both elements between the structure's begin and end calls.
            PlaceAutocompleteResponse.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // Marker overload used by the static Companion field; it only forwards to the
            // no-argument constructor.
            this();
        }

        public final KSerializer<PlaceAutocompleteResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
