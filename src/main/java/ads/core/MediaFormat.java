/*
 * Describes one media track's format as a set of final values copied from a MediaFormatBuilder,
 * with value equality and a lazily cached hash. The constructor normalizes the language and
 * replaces -1 sentinels with defaults: rotationDegrees, cryptoType and tileCountHorizontal become
 * 0, pixelAspectRatio becomes 1, and resolvedHeight falls back to width. equals compares every
 * field and uses initDataEquals for the byte-array list. hashCode covers a subset of those fields,
 * which keeps equal objects at equal hashes.
 */
package ads.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaFormat {

    public final String containerMimeType;

    public final DrmSchemeData drmInitData;

    public final String id;


    public final int channelCount;

    /**
     * Never null. Each element is a byte[] compared by content in initDataEquals.
     */
    public final List initData;

    public final String sampleMimeType;

    /**
     * Takes height unless it was -1, in which case it takes width. For example, height -1 and
     * width 640 give 640.
     */
    public final int resolvedHeight;

    public final String language;

    public final int roleFlags;

    public final String label;

    public final int maxInputSize;

    public final String codecs;
    /**
     * Zero means not yet computed. hashCode writes it; it is not final and takes no part in
     * equality.
     */
    public int hashCache;
    public final long subsampleOffsetUs;

    public final int maxBitrate;
    public final VideoColorInfo colorInfo;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final float frameRate;
    public final int width;
    public final int height;

    public final float pixelAspectRatio;

    public final int rotationDegrees;
    public final int sampleRate;

    public final int cryptoType;

    public final int stereoMode;

    public final byte[] projectionData;
    public final MediaMetadataEntries metadata;

    public final int tileCountVertical;

    public final int tileCountHorizontal;

    static {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        new MediaFormat(builder);
    }

    public MediaFormat(MediaFormatBuilder builder) {
        id = builder.id;

        label = builder.label;

        language = MediaUtil.normalizeLanguage(builder.language);

        maxInputSize = builder.maxInputSize;

        width = builder.width;

        height = builder.height;

        int i = height;
        resolvedHeight = i != -1 ? i : width;

        codecs = builder.codecs;

        metadata = builder.metadata;

        sampleMimeType = builder.sampleMimeType;

        containerMimeType = builder.containerMimeType;

        maxBitrate = builder.maxBitrate;

        // A null list from the builder becomes an empty list, so size() and get() in
        // initDataEquals need no null checks.
        List<byte[]> initData = builder.initData;
        if (initData == null) {
            initData = Collections.emptyList();
        }
        this.initData = initData;
        this.drmInitData = builder.drmInitData;

        subsampleOffsetUs = builder.subsampleOffsetUs;

        channelCount = builder.channelCount;

        sampleRate = builder.sampleRate;

        frameRate = builder.frameRate;

        i = builder.rotationDegrees;
        boolean unset = i == -1;
        this.rotationDegrees = unset == true ? 0 : i;

        float f = builder.pixelAspectRatio;
        this.pixelAspectRatio = f != -1.0f ? f : 1.0f;

        projectionData = builder.projectionData;

        stereoMode = builder.stereoMode;

        colorInfo = builder.colorInfo;

        encoderDelay = builder.encoderDelay;

        encoderPadding = builder.encoderPadding;

        accessibilityChannel = builder.accessibilityChannel;

        i = builder.cryptoType;
        unset = i == -1;
        this.cryptoType = unset == true ? 0 : i;

        i = builder.tileCountHorizontal;
        this.tileCountHorizontal = i != -1 ? i : 0;

        tileCountVertical = builder.tileCountVertical;

        i = builder.roleFlags;
        // A format with DRM data but no role flags gets roleFlags 1. An explicit non-zero value is
        // kept even when DRM data is present.
        if ((i == 0) && drmInitData != null) {
            roleFlags = 1;
        } else {
            roleFlags =  i;
        }
    }

    /**
     * Returns true only if both lists have the same size and byte-for-byte equal arrays at each
     * index, in the same order. Two empty lists are equal.
     */
    public final boolean initDataEquals(MediaFormat format) {
        int initDataSize = this.initData.size();

        if (initDataSize != format.initData.size()) {
            return false;
        }

        for (int i = 0; i < initDataSize; ++i) {
            if (!Arrays.equals((byte[]) this.initData.get(i), (byte[]) format.initData.get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Requires an exact class match, so a null argument or any other type returns false.
        if (obj == null || MediaFormat.class != obj.getClass()) {
            return false;
        }

        MediaFormat f = (MediaFormat) obj;

        int hash = hashCache;
        // A difference can only be trusted when both hashes have been computed. Because equal
        // objects hash equally, differing cached hashes prove inequality without comparing fields.
        if ((hash != 0) &&
                f.hashCache != 0 &&
                hash != f.hashCache) {
            return false;
        }

        // Floats are compared with Float.compare, so two NaN frame rates count as equal and 0.0
        // differs from -0.0. This matches the floatToIntBits used in hashCode.
        return (maxInputSize == f.maxInputSize && width == f.width &&
                height == f.height && maxBitrate == f.maxBitrate &&
                subsampleOffsetUs == f.subsampleOffsetUs && channelCount == f.channelCount &&
                sampleRate == f.sampleRate && rotationDegrees == f.rotationDegrees &&
                stereoMode == f.stereoMode && encoderDelay == f.encoderDelay &&
                encoderPadding == f.encoderPadding && accessibilityChannel == f.accessibilityChannel &&
                cryptoType == f.cryptoType && tileCountHorizontal == f.tileCountHorizontal &&
                tileCountVertical == f.tileCountVertical && roleFlags == f.roleFlags &&
                Float.compare(frameRate, f.frameRate) == 0 &&
                Float.compare(pixelAspectRatio, f.pixelAspectRatio) == 0 &&
                MediaUtil.areEqual(id, f.id) &&
                MediaUtil.areEqual(label, f.label) &&
                MediaUtil.areEqual(codecs, f.codecs) &&
                MediaUtil.areEqual(sampleMimeType, f.sampleMimeType) &&
                MediaUtil.areEqual(containerMimeType, f.containerMimeType) &&
                MediaUtil.areEqual(language, f.language) &&
                Arrays.equals(projectionData, f.projectionData) &&
                MediaUtil.areEqual(metadata, f.metadata) &&
                MediaUtil.areEqual(colorInfo, f.colorInfo) &&
                MediaUtil.areEqual(drmInitData, f.drmInitData) &&
                initDataEquals(f));
    }

    @Override
    public final int hashCode() {
        // Cached; zero means not computed yet.
        if (hashCache == 0) {
            int i;
            String str = id;

            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }

            // 527 is 17 times 31, so the hash starts as if a seed of 17 had already been
            // multiplied once before the id's hash was added.
            int hash = 527 + i;
            hash = 31 * hash + (label == null ? 0 : label.hashCode());
            hash = 31 * hash + (language == null ? 0 : language.hashCode());
            hash = 31 * hash + maxInputSize;
            // 961 is 31 squared, which gives the same result as an extra zero-valued term between
            // maxInputSize and width.
            hash = 961 * hash + width;
            hash = 31 * hash + height;
            hash = 31 * hash + (codecs == null ? 0 : codecs.hashCode());
            hash = 31 * hash + (metadata == null ? 0 : metadata.hashCode());
            hash = 31 * hash + (sampleMimeType == null ? 0 : sampleMimeType.hashCode());
            hash = 31 * hash + (containerMimeType == null ? 0 : containerMimeType.hashCode());
            hash = 31 * hash + maxBitrate;
            // The cast keeps only the low 32 bits of the long offset.
            hash = 31 * hash + (int) subsampleOffsetUs;
            hash = 31 * hash + channelCount;
            hash = 31 * hash + sampleRate;
            hash = 31 * hash + Float.floatToIntBits(frameRate);
            hash = 31 * hash + rotationDegrees;
            hash = 31 * hash + Float.floatToIntBits(pixelAspectRatio);
            hash = 31 * hash + stereoMode;
            hash = 31 * hash + encoderDelay;
            hash = 31 * hash + encoderPadding;
            hash = 31 * hash + accessibilityChannel;
            hash = 31 * hash + cryptoType;
            hash = 31 * hash + tileCountHorizontal;
            hash = 31 * hash + tileCountVertical;
            hash = 31 * hash + roleFlags;
            // A hash that comes out as exactly 0 cannot be told apart from "not computed", so it
            // is recomputed on each call. Concurrent callers compute the same value, so the
            // unsynchronized write only repeats work.
            hashCache = hash;
        }
        return this.hashCache;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String label = this.label;
        String sampleMimeType = this.sampleMimeType;
        String containerMimeType = this.containerMimeType;
        String codecs = this.codecs;
        int i = this.resolvedHeight;
        String lang = this.language;
        int channelCount = this.channelCount;
        int sampleRate = this.sampleRate;
        float frameRate = this.frameRate;
        int encoderDelay = this.encoderDelay;
        int encoderPadding = this.encoderPadding;

        // Prints resolvedHeight rather than width and height. Channel count, sample rate and frame
        // rate go in one bracket, and encoder delay and padding in another, for example Format(1,
        // null, video/avc, null, avc1, 720, en, [2, 48000, 30.0], [0, 0]).
        StringBuilder stringBuilder = new StringBuilder("Format(");
        stringBuilder.append(id);
        stringBuilder.append(", ").append(label);
        stringBuilder.append(", ").append(sampleMimeType);
        stringBuilder.append(", ").append(containerMimeType);
        stringBuilder.append(", ").append(codecs);
        stringBuilder.append(", ").append(i);
        stringBuilder.append(", ").append(lang);
        stringBuilder.append(", [").append(channelCount);
        stringBuilder.append(", ").append(sampleRate);
        stringBuilder.append(", ").append(frameRate).append("]");
        stringBuilder.append(", [").append(encoderDelay);
        stringBuilder.append(", ").append(encoderPadding).append("])");

        return stringBuilder.toString();
    }

}
