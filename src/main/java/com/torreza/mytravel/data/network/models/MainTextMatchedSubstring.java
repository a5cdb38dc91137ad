/*
 * Holds two int elements, length and offset, and converts them to and from any
 * kotlinx.serialization format. The nested $serializer reads both in fixed order or by index,
 * tracks them in a two-bit mask, and builds the object through the marker constructor, which
 * throws if either element was absent. Encoding wraps the static write in beginStructure and
 * endStructure. No range check is applied, so negative or zero values are kept exactly as decoded.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class MainTextMatchedSubstring {
    /**
     * Lets callers obtain the serializer through MainTextMatchedSubstring.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    public final int length;

    public final int offset;

    /**
     * Stateless shared singleton. Index 0 is length and index 1 is offset in every method that
     * reads or writes elements.
     */
    public static final class $serializer implements GeneratedSerializer<MainTextMatchedSubstring> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set before this block runs, because static initializers execute in
            // textual order. The size 2 matches the two addElement calls.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.MainTextMatchedSubstring", INSTANCE, 2);
            $serialDesc.addElement("length", false);
            $serialDesc.addElement("offset", false);
            descriptor = $serialDesc;
        }

        public $serializer() {
        }

        @Override
        public MainTextMatchedSubstring deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            int length;
            int offset;
            int seen;
            // When the format guarantees both elements in order, they are read by position and the
            // mask is set to 3 at once.
            if (composite.decodeSequentially()) {
                length = composite.decodeIntElement(serialDesc, 0);
                offset = composite.decodeIntElement(serialDesc, 1);
                seen = 3;
            } else {
                boolean reading = true;
                // Zero placeholders only satisfy definite assignment. A real zero read from input
                // still sets its bit, so the mask, not the value, shows presence.
                length = 0;
                offset = 0;
                seen = 0;
                while (reading) {
                    // -1 ends the loop, and any other index outside 0 and 1 throws
                    // UnknownFieldException.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        length = composite.decodeIntElement(serialDesc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        offset = composite.decodeIntElement(serialDesc, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before the object is built, so the decoder finishes even if the
            // mask check then throws.
            composite.endStructure(serialDesc);
            // Example: input with only offset gives seen = 2. Since 2 & 3 = 2 != 3, construction
            // throws; with both present, seen = 3 and the object is built.
            return new MainTextMatchedSubstring(seen, length, offset, null);
        }

        /**
         * Both slots use the shared IntSerializer, matching the decodeIntElement and
         * encodeIntElement calls.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so the interface default is used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Null-checks both arguments, then has write fill the opened structure before closing it.
         */
        @Override
        public void serialize(Encoder encoder, MainTextMatchedSubstring value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            MainTextMatchedSubstring.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<MainTextMatchedSubstring> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Sole constructor, used by deserialize. The marker is unused, and only the mask is checked;
     * the int values are stored unchanged.
     */
    public MainTextMatchedSubstring(int seen, int length, int offset, SerializationConstructorMarker serializationConstructorMarker) {
        // Both fields are required: the mask must have both bits set.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MainTextMatchedSubstring.$serializer.INSTANCE.getDescriptor());
        }
        this.length = length;
        this.offset = offset;
    }

    /**
     * Writes length then offset at indices 0 and 1, the order deserialize expects.
     */
    public static final void write(MainTextMatchedSubstring self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.length);
        output.encodeIntElement(serialDesc, 1, self.offset);
    }

    /**
     * Compares the primitive ints directly, with no boxing, and returns false at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainTextMatchedSubstring)) {
            return false;
        }
        MainTextMatchedSubstring mainTextMatchedSubstring = (MainTextMatchedSubstring) other;
        if (this.length != mainTextMatchedSubstring.length) {
            return false;
        }
        if (this.offset != mainTextMatchedSubstring.offset) {
            return false;
        }
        return true;
    }

    /**
     * Integer.hashCode(x) is x, so the result is length * 31 + offset with int wrap-around. For
     * example, length 3 and offset 5 give 98.
     */
    @Override
    public int hashCode() {
        return (Integer.hashCode(this.length) * 31) + Integer.hashCode(this.offset);
    }

    /**
     * Prints both ints in element order.
     */
    @Override
    public String toString() {
        return "MainTextMatchedSubstring(length=" + this.length + ", offset=" + this.offset + ')';
    }
}
