/*
 * Holds a thirteen-element lookup result (city, country, countryCode, isp, lat, lon, org, query,
 * region, regionName, status, timezone, zip) and converts it to and from any kotlinx.serialization
 * format. The nested $serializer decodes each element and sets bit i of an int mask for element i.
 * It then hands the mask to the marker constructor, which throws unless all thirteen bits, 8191,
 * are set. Encoding goes through serialize, which brackets the static write between beginStructure
 * and endStructure so elements come out in descriptor order. Five getters expose city, country,
 * countryCode, lat and lon; the other fields are read directly.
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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class IpApiResponse {
    /**
     * Lets callers obtain the serializer through IpApiResponse.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    public final String city;

    public final String country;

    public final String countryCode;

    public final String isp;

    /**
     * Coordinates are primitive doubles. Unlike the string fields, they are compared and hashed
     * with Double semantics.
     */
    public final double lat;

    public final double lon;

    public final String org;

    public final String query;

    public final String region;

    public final String regionName;

    public final String status;

    public final String timezone;

    public final String zip;

    /**
     * Stateless shared singleton. Indices 0 to 12 follow the addElement order below, and
     * deserialize, childSerializers and write must keep exactly that order.
     */
    public static final class $serializer implements GeneratedSerializer<IpApiResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is initialized textually above this block, so it is non-null when passed
            // in. The size 13 must match the thirteen addElement calls.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.torreza.mytravel.data.network.models.IpApiResponse", INSTANCE, 13);
            // Every element is flagged as required, which the constructor enforces through the
            // 8191 mask.
            $serialDesc.addElement("city", false);
            $serialDesc.addElement("country", false);
            $serialDesc.addElement("countryCode", false);
            $serialDesc.addElement("isp", false);
            $serialDesc.addElement("lat", false);
            $serialDesc.addElement("lon", false);
            $serialDesc.addElement("org", false);
            $serialDesc.addElement("query", false);
            $serialDesc.addElement("region", false);
            $serialDesc.addElement("regionName", false);
            $serialDesc.addElement("status", false);
            $serialDesc.addElement("timezone", false);
            $serialDesc.addElement("zip", false);
            descriptor = $serialDesc;
        }

        public $serializer() {
        }

        @Override
        public IpApiResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // The mask starts empty and gains bit i when element i is read. For example, lat is
            // bit 4 (16) and zip is bit 12 (4096).
            int seen = 0;
            String city;
            String country;
            String countryCode;
            String isp;
            double lat;
            double lon;
            String org;
            String query;
            String region;
            String regionName;
            String status;
            String timezone;
            String zip;
            // Fixed-order path: the format promises all thirteen elements in index order, so they
            // are read by position and the mask is set to 8191 (2^13 - 1) in one step.
            if (composite.decodeSequentially()) {
                city = composite.decodeStringElement(serialDesc, 0);
                country = composite.decodeStringElement(serialDesc, 1);
                countryCode = composite.decodeStringElement(serialDesc, 2);
                isp = composite.decodeStringElement(serialDesc, 3);
                lat = composite.decodeDoubleElement(serialDesc, 4);
                lon = composite.decodeDoubleElement(serialDesc, 5);
                org = composite.decodeStringElement(serialDesc, 6);
                query = composite.decodeStringElement(serialDesc, 7);
                region = composite.decodeStringElement(serialDesc, 8);
                regionName = composite.decodeStringElement(serialDesc, 9);
                status = composite.decodeStringElement(serialDesc, 10);
                timezone = composite.decodeStringElement(serialDesc, 11);
                zip = composite.decodeStringElement(serialDesc, 12);
                seen = 8191;
            } else {
                // These nulls and zeros only satisfy definite assignment. A missing element fails
                // the mask check, so a built object never keeps one of these placeholders.
                city = null;
                country = null;
                countryCode = null;
                isp = null;
                lat = 0.0d;
                lon = 0.0d;
                org = null;
                query = null;
                region = null;
                regionName = null;
                status = null;
                timezone = null;
                zip = null;
                boolean reading = true;
                while (reading) {
                    // Index-driven path: elements may arrive in any order. -1 ends the loop, and
                    // any other index outside 0 to 12 throws UnknownFieldException.
                    int index = composite.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            // continue jumps back to the while test, which now sees reading false
                            // and leaves the loop.
                            continue;
                        case 0:
                            // A repeated key overwrites the earlier value. Its bit is already set,
                            // so the mask is unchanged.
                            city = composite.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            country = composite.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            countryCode = composite.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            isp = composite.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            // Because 0.0 is also the placeholder, only the mask bit, not the
                            // value, shows whether lat was really present.
                            lat = composite.decodeDoubleElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            lon = composite.decodeDoubleElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            org = composite.decodeStringElement(serialDesc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            query = composite.decodeStringElement(serialDesc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            region = composite.decodeStringElement(serialDesc, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            regionName = composite.decodeStringElement(serialDesc, 9);
                            seen |= 512;
                            continue;
                        case 10:
                            status = composite.decodeStringElement(serialDesc, 10);
                            seen |= 1024;
                            continue;
                        case 11:
                            timezone = composite.decodeStringElement(serialDesc, 11);
                            seen |= 2048;
                            continue;
                        case 12:
                            zip = composite.decodeStringElement(serialDesc, 12);
                            seen |= 4096;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before construction, so the structure is closed even when the mask
            // check then throws.
            composite.endStructure(serialDesc);
            // Example: a response without zip gives seen = 8191 - 4096 = 4095. Since 4095 & 8191
            // != 8191, construction throws a missing-field error.
            return new IpApiResponse(seen, city, country, countryCode, isp, lat, lon, org, query, region, regionName, status, timezone, zip, null);
        }

        /**
         * Position i must match element i: every slot is the string serializer except 4 and 5,
         * which take DoubleSerializer for lat and lon.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
         * Both arguments are null-checked before the structure is opened. write must run between
         * beginStructure and endStructure.
         */
        @Override
        public void serialize(Encoder encoder, IpApiResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            IpApiResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker is ignored; this overload only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<IpApiResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Sole constructor, used by deserialize. Its parameters follow element order, the marker is
     * unused, and the mask reports which elements were read.
     */
    public IpApiResponse(int seen, String city, String country, String countryCode, String isp, double lat, double lon, String org, String query, String region, String regionName, String status, String timezone, String zip, SerializationConstructorMarker serializationConstructorMarker) {
        // Every field is required: the mask must have all thirteen bits set.
        if (8191 != (seen & 8191)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8191, IpApiResponse.$serializer.INSTANCE.getDescriptor());
        }
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.isp = isp;
        this.lat = lat;
        this.lon = lon;
        this.org = org;
        this.query = query;
        this.region = region;
        this.regionName = regionName;
        this.status = status;
        this.timezone = timezone;
        this.zip = zip;
    }

    /**
     * Writes in the same order deserialize reads, using encodeDoubleElement at indices 4 and 5 so
     * the coordinates stay primitive.
     */
    public static final void write(IpApiResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.city);
        output.encodeStringElement(serialDesc, 1, self.country);
        output.encodeStringElement(serialDesc, 2, self.countryCode);
        output.encodeStringElement(serialDesc, 3, self.isp);
        output.encodeDoubleElement(serialDesc, 4, self.lat);
        output.encodeDoubleElement(serialDesc, 5, self.lon);
        output.encodeStringElement(serialDesc, 6, self.org);
        output.encodeStringElement(serialDesc, 7, self.query);
        output.encodeStringElement(serialDesc, 8, self.region);
        output.encodeStringElement(serialDesc, 9, self.regionName);
        output.encodeStringElement(serialDesc, 10, self.status);
        output.encodeStringElement(serialDesc, 11, self.timezone);
        output.encodeStringElement(serialDesc, 12, self.zip);
    }

    /**
     * Only city, country, countryCode, lat and lon have getters; callers read the remaining values
     * through the public final fields.
     */
    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    /**
     * Compares all thirteen fields in element order and returns false at the first difference.
     * Strings go through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IpApiResponse)) {
            return false;
        }
        IpApiResponse ipApiResponse = (IpApiResponse) other;
        if (!Intrinsics.areEqual(this.city, ipApiResponse.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, ipApiResponse.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, ipApiResponse.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isp, ipApiResponse.isp)) {
            return false;
        }
        // Boxing into Double makes this a Double.equals comparison of bit patterns: NaN equals
        // NaN, while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(Double.valueOf(this.lat), Double.valueOf(ipApiResponse.lat))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.lon), Double.valueOf(ipApiResponse.lon))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.org, ipApiResponse.org)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, ipApiResponse.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, ipApiResponse.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionName, ipApiResponse.regionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, ipApiResponse.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, ipApiResponse.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zip, ipApiResponse.zip)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all thirteen field hashes with multiplier 31 in element order. Double.hashCode mixes
     * the two halves of the bit pattern, so it agrees with the Double.equals test in equals.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((this.city.hashCode() * 31) + this.country.hashCode()) * 31) + this.countryCode.hashCode()) * 31) + this.isp.hashCode()) * 31) + Double.hashCode(this.lat)) * 31) + Double.hashCode(this.lon)) * 31) + this.org.hashCode()) * 31) + this.query.hashCode()) * 31) + this.region.hashCode()) * 31) + this.regionName.hashCode()) * 31) + this.status.hashCode()) * 31) + this.timezone.hashCode()) * 31) + this.zip.hashCode();
    }

    /**
     * Lists every field in element order, with the coordinates printed through string
     * concatenation of the doubles.
     */
    @Override
    public String toString() {
        return "IpApiResponse(city=" + this.city + ", country=" + this.country + ", countryCode=" + this.countryCode + ", isp=" + this.isp + ", lat=" + this.lat + ", lon=" + this.lon + ", org=" + this.org + ", query=" + this.query + ", region=" + this.region + ", regionName=" + this.regionName + ", status=" + this.status + ", timezone=" + this.timezone + ", zip=" + this.zip + ')';
    }
}
