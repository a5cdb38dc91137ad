/*
 * Holds three decoded reply values, a name, a formatted address and a PlaceDetailsGeometry, and
 * converts them to and from any kotlinx.serialization format. Reading goes through
 * $serializer.deserialize. It collects the elements into an array, records in a bit mask which
 * ones arrived, and hands both to the constructor, where a missing element raises an error.
 * Writing goes through $serializer.serialize, which opens a structure, lets the static write emit
 * the elements in index order and then closes it. Companion.serializer hands out the single
 * serializer instance, and equals, hashCode and toString treat an instance as a value over its
 * three fields.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * The place of a place-details reply, with its geometry.
 */
@Serializable
public final class PlaceDetailsResult {
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String formattedAddress;
    public final PlaceDetailsGeometry geometry;

    public static final class $serializer implements GeneratedSerializer<PlaceDetailsResult> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, with 3 elements; indices 0, 1 and
            // 2 follow the addElement order and must match the indices used in deserialize, write
            // and childSerializers.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.PlaceDetailsResult", INSTANCE, 3);
            $serialDesc.addElement("name", false);
            // The wire key formatted_address fills the field formattedAddress; the false flag
            // marks each element as not optional, so all three keys are required.
            $serialDesc.addElement("formatted_address", false);
            $serialDesc.addElement("geometry", false);
            descriptor = $serialDesc;
        }

        @Override
        public PlaceDetailsResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            Object[] values = new Object[3];
            int seen = 0;
            // decodeSequentially is true when the format promises every element in declared order,
            // so the three reads go by index without asking for keys, and the mask is set to 7
            // (bits 1, 2 and 4) in one step.
            if (composite.decodeSequentially()) {
                values[0] = composite.decodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                values[1] = composite.decodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
                values[2] = composite.decodeSerializableElement(serialDesc, 2, PlaceDetailsGeometry.$serializer.INSTANCE, null);
                seen = 7;
            } else {
                // Each element read sets its bit in seen; the constructor checks that all are set.
                for (int index = composite.decodeElementIndex(serialDesc); index != -1;
                    index = composite.decodeElementIndex(serialDesc)) {
                    switch (index) {
                        case 0:
                            // The value already read for this index is passed as the previous
                            // value, so a repeated key reaches the element serializer along with
                            // the earlier one.
                            values[0] = composite.decodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, values[0]);
                            seen |= 1;
                            break;
                        case 1:
                            values[1] = composite.decodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, values[1]);
                            seen |= 2;
                            break;
                        case 2:
                            values[2] = composite.decodeSerializableElement(serialDesc, 2, PlaceDetailsGeometry.$serializer.INSTANCE, values[2]);
                            seen |= 4;
                            break;
                        default:
                            // Any index other than 0, 1, 2 or -1 stops decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The constructor, not this method, checks the mask: a reply without formatted_address
            // gives seen = 1 | 4 = 5, and 5 & 7 = 5 differs from 7, so construction throws.
            return new PlaceDetailsResult(seen, (String) values[0], (String) values[1], (PlaceDetailsGeometry) values[2], null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order; the descriptor takes its element
            // descriptors from this array, so the array must be reordered together with the
            // addElement calls.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, PlaceDetailsGeometry.$serializer.INSTANCE};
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
        public void serialize(Encoder encoder, PlaceDetailsResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // write has to run between beginStructure and endStructure; it emits all three
            // elements on every call.
            PlaceDetailsResult.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<PlaceDetailsResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The class's only constructor; seen holds bit 1 for name, 2 for formattedAddress and 4 for
     * geometry, and the marker argument is not read.
     */
    public PlaceDetailsResult(int seen, String name, String formattedAddress, PlaceDetailsGeometry geometry, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element is required: the mask must have all 3 bits set.
        if (7 != (seen & 7)) {
            // Throws MissingFieldException naming each element whose bit is set in 7 but not in
            // seen, so no partly filled instance is built.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.formattedAddress = formattedAddress;
        this.geometry = geometry;
    }

    public static final void write(PlaceDetailsResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.name);
        output.encodeSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.formattedAddress);
        output.encodeSerializableElement(serialDesc, 2, PlaceDetailsGeometry.$serializer.INSTANCE, self.geometry);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceDetailsResult)) {
            return false;
        }
        PlaceDetailsResult that = (PlaceDetailsResult) other;
        return Intrinsics.areEqual(this.name, that.name)
            && Intrinsics.areEqual(this.formattedAddress, that.formattedAddress)
            && Intrinsics.areEqual(this.geometry, that.geometry);
    }

    @Override
    public int hashCode() {
        // Computes (h(name) × 31 + h(formattedAddress)) × 31 + h(geometry) in wrapping int
        // arithmetic, over the same fields that equals compares, so equal instances hash alike.
        int result = this.name.hashCode();
        result = result * 31 + this.formattedAddress.hashCode();
        result = result * 31 + this.geometry.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlaceDetailsResult(name=" + this.name + ", formattedAddress=" + this.formattedAddress + ", geometry=" + this.geometry + ")";
    }
}
