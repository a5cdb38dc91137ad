/*
 * Pairs a PlaceDetailsResult with a status string and converts them to and from
 * kotlinx.serialization formats. The nested $serializer declares "result" at index 0 and "status"
 * at index 1, both required. It decodes them sequentially or through an index loop that sets a bit
 * per element, and the marker constructor throws unless both bits are set. Encoding goes through
 * serialize, which brackets write$Self with beginStructure and endStructure, writing result before
 * status. Companion.serializer() gives out the shared $serializer instance.
 */
package com.torreza.mytravel.data.network.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlinx.serialization.Serializable
public final class PlaceDetailsResponse {
    public static final Companion Companion = new Companion(null);
    public final PlaceDetailsResult result;
    public final String status;

    public static final void write$Self(PlaceDetailsResponse placeDetailsResponse, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(placeDetailsResponse, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // result goes through PlaceDetailsResult's own serializer at index 0; status follows as a
        // string at index 1, matching the descriptor order.
        output.encodeSerializableElement(serialDescriptor, 0, PlaceDetailsResult.$serializer.INSTANCE, placeDetailsResponse.result);
        output.encodeStringElement(serialDescriptor, 1, placeDetailsResponse.status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceDetailsResponse)) {
            return false;
        }
        PlaceDetailsResponse placeDetailsResponse = (PlaceDetailsResponse) other;
        // Both fields must be equal; Intrinsics.areEqual treats two nulls as equal and otherwise
        // calls equals.
        if (Intrinsics.areEqual(this.result, placeDetailsResponse.result) && Intrinsics.areEqual(this.status, placeDetailsResponse.status)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, result hash 4 and status hash 9 give 4 * 31 + 9 = 133.
        return (this.result.hashCode() * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "PlaceDetailsResponse(result=" + this.result + ", status=" + this.status + ')';
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public PlaceDetailsResponse(int seen, PlaceDetailsResult result, String status, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 3 needs bit 0 (result) and bit 1 (status); input with only result yields seen = 1,
        // 1 & 3 = 1, and the constructor throws a missing-field exception built from the
        // descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.result = result;
        this.status = status;
    }

    public static final class $serializer implements GeneratedSerializer<PlaceDetailsResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.PlaceDetailsResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("result", false);
            // Neither element is optional, hence the mask 3 in the constructor.
            pluginGeneratedSerialDescriptor.addElement("status", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers listed in index order.
            return new KSerializer[]{PlaceDetailsResult.$serializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public PlaceDetailsResponse deserialize(Decoder decoder) {
            int seen;
            String status;
            Object result;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Sequential mode reads result then status and sets seen to 3 without a loop.
            if (composite.decodeSequentially()) {
                result = composite.decodeSerializableElement(desc, 0, PlaceDetailsResult.$serializer.INSTANCE, null);
                status = composite.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                Object readResult = null;
                String readStatus = null;
                boolean reading = true;
                int readMask = 0;
                while (reading) {
                    // -1 ends the loop; elements may arrive in either order.
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            // The earlier result is passed as the previous value and replaced by
                            // the returned one; bit 0 is recorded afterwards.
                            readResult = composite.decodeSerializableElement(desc, 0, PlaceDetailsResult.$serializer.INSTANCE, readResult);
                            readMask |= 1;
                        } else if (index == 1) {
                            readStatus = composite.decodeStringElement(desc, 1);
                            // Bit 1 records status; once both branches have run, readMask is 3.
                            readMask |= 2;
                        } else {
                            // Indices other than 0 and 1 raise UnknownFieldException rather than
                            // being skipped.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                status = readStatus;
                seen = readMask;
                result = readResult;
            }
            // The structure is closed before the constructor validates the mask, so a
            // missing-field error surfaces after the structure ends.
            composite.endStructure(desc);
            // A null result here only happens when bit 0 is unset, which the constructor rejects
            // before storing it.
            return new PlaceDetailsResponse(seen, (PlaceDetailsResult) result, status, null);
        }

        @Override
        public void serialize(Encoder encoder, PlaceDetailsResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self emits both elements between the structure's begin and end calls.
            PlaceDetailsResponse.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Falls back to the interface default because the class declares no type parameters.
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

        public final KSerializer<PlaceDetailsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
