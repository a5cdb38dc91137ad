/*
 * Holds one geometry record (a Bounds, a Location point, a location_type string and a Viewport)
 * and converts it to and from any kotlinx.serialization format. Decoding goes through the nested
 * $serializer. It reads the four elements either in fixed order or by index, records each element
 * it reads as one bit of an int mask, and passes that mask to the marker constructor, which throws
 * if any bit is missing. Encoding runs serialize, which opens a structure, lets the static write
 * emit the four elements in index order, and closes it. The nested record types are read and
 * written by their own serializer singletons.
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

@Serializable
public final class Geometry {
    /**
     * Lets callers reach the serializer through Geometry.Companion.serializer() without naming the
     * nested $serializer class.
     */
    public static final Companion Companion = new Companion(null);
    public final Bounds bounds;

    public final Location location;

    /**
     * Read and written under the serial name location_type, not under the Java field name.
     */
    public final String locationType;

    public final Viewport viewport;

    /**
     * Stateless singleton, so it can be shared freely. Element indices 0 to 3 follow the
     * addElement order below, and deserialize, childSerializers and write must all use that same
     * order.
     */
    public static final class $serializer implements GeneratedSerializer<Geometry> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Static initializers run in textual order, so INSTANCE is already set when it is
            // passed here. The size argument 4 must match the number of addElement calls.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.Geometry", INSTANCE, 4);
            // The false flag marks each element as required, which is why the constructor demands
            // all four mask bits.
            $serialDesc.addElement("bounds", false);
            $serialDesc.addElement("location", false);
            $serialDesc.addElement("location_type", false);
            $serialDesc.addElement("viewport", false);
            descriptor = $serialDesc;
        }

        public $serializer() {
        }

        @Override
        public Geometry deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Object bounds;
            Object location;
            String locationType;
            Object viewport;
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            int seen;
            // When the format promises every element in index order, each one is read by position
            // and the mask is set to 15 (bits 0 to 3) without tracking.
            if (composite.decodeSequentially()) {
                bounds = composite.decodeSerializableElement(serialDesc, 0, Bounds.$serializer.INSTANCE, null);
                location = composite.decodeSerializableElement(serialDesc, 1, Location.$serializer.INSTANCE, null);
                locationType = composite.decodeStringElement(serialDesc, 2);
                viewport = composite.decodeSerializableElement(serialDesc, 3, Viewport.$serializer.INSTANCE, null);
                seen = 15;
            } else {
                // These nulls only satisfy definite assignment. The constructor rejects any input
                // with a missing element, so none of them reaches a built object.
                seen = 0;
                bounds = null;
                location = null;
                locationType = null;
                viewport = null;
                boolean reading = true;
                while (reading) {
                    // -1 means the structure has no more elements. Any index other than -1 to 3
                    // aborts with UnknownFieldException.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value decoded so far is handed back to the element serializer as the
                        // previous value. If the key repeats, the bit is simply set again.
                        bounds = composite.decodeSerializableElement(serialDesc, 0, Bounds.$serializer.INSTANCE, bounds);
                        seen |= 1;
                    } else if (index == 1) {
                        location = composite.decodeSerializableElement(serialDesc, 1, Location.$serializer.INSTANCE, location);
                        seen |= 2;
                    } else if (index == 2) {
                        locationType = composite.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        viewport = composite.decodeSerializableElement(serialDesc, 3, Viewport.$serializer.INSTANCE, viewport);
                        seen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before construction, so the decoder closes the structure even when
            // the mask check then throws.
            composite.endStructure(serialDesc);
            // Example: input without location_type leaves seen = 1|2|8 = 11. Since 11 & 15 != 15,
            // the constructor throws a missing-field error that names this descriptor.
            return new Geometry(seen, (Bounds) bounds, (Location) location, locationType, (Viewport) viewport, null);
        }

        /**
         * Array position i must match descriptor element i and the per-index calls in deserialize
         * and write; position 2 is the plain string serializer.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer[4];
            serializers[0] = Bounds.$serializer.INSTANCE;
            serializers[1] = Location.$serializer.INSTANCE;
            serializers[2] = StringSerializer.INSTANCE;
            serializers[3] = Viewport.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Geometry has no type parameters, so the interface default is used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * The null checks fail before any output is produced. The write call must run between
         * beginStructure and endStructure.
         */
        @Override
        public void serialize(Encoder encoder, Geometry value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Geometry.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker is ignored; this overload only delegates to the no-argument constructor and
         * is the one the static Companion field uses.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Geometry> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Sole constructor, reached from deserialize. The trailing marker is unused, and the mask
     * carries which elements were actually read.
     */
    public Geometry(int seen, Bounds bounds, Location location, String locationType, Viewport viewport, SerializationConstructorMarker serializationConstructorMarker) {
        // Every field is required: the mask must have all four bits set.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Geometry.$serializer.INSTANCE.getDescriptor());
        }
        this.bounds = bounds;
        this.location = location;
        this.locationType = locationType;
        this.viewport = viewport;
    }

    /**
     * Encodes in the same index order that deserialize reads. It is static so that serialize can
     * call it with the already opened CompositeEncoder.
     */
    public static final void write(Geometry self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, Bounds.$serializer.INSTANCE, self.bounds);
        output.encodeSerializableElement(serialDesc, 1, Location.$serializer.INSTANCE, self.location);
        output.encodeStringElement(serialDesc, 2, self.locationType);
        output.encodeSerializableElement(serialDesc, 3, Viewport.$serializer.INSTANCE, self.viewport);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The method returns
     * false at the first field that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Geometry)) {
            return false;
        }
        Geometry geometry = (Geometry) other;
        if (!Intrinsics.areEqual(this.bounds, geometry.bounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, geometry.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationType, geometry.locationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewport, geometry.viewport)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes with multiplier 31 in field order, using the same fields as
     * equals so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return (((((this.bounds.hashCode() * 31) + this.location.hashCode()) * 31) + this.locationType.hashCode()) * 31) + this.viewport.hashCode();
    }

    /**
     * Labels the third value location_type, matching its serial name rather than the field name.
     */
    @Override
    public String toString() {
        return "Geometry(bounds=" + this.bounds + ", location=" + this.location + ", location_type=" + this.locationType + ", viewport=" + this.viewport + ')';
    }
}
