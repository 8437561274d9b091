/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, and returns
 * the first answer that is not the unknown value (-1 or ImageType.UNKNOWN). Each public entry
 * point wraps its source in an OrientationReader or TypeReader and hands it to
 * getOrientationInternal or getTypeInternal, which loop over the parsers. The stream variants mark
 * once and reset after each parser, so every parser starts at the same position. The descriptor
 * variants instead open a fresh buffered stream per parser. A null stream or buffer returns the
 * unknown value without calling any parser.
 */
package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/** Utility classes for using {@link ImageHeaderParser ImageHeaderParsers}. */
public final class ImageHeaderParserUtils {
    /**
     * Read-ahead allowed between mark and reset: 5 * 1024 * 1024 = 5,242,880 bytes. If a parser
     * reads more than this, the mark may be invalidated and reset can throw IOException.
     */
    public static final int MARK_LIMIT_BYTES = 5 * 1024 * 1024;

    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable final InputStream is,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // With no stream there is nothing to parse, and no parser is called.
        if (is == null) {
            return -1;
        }

        final InputStream toUse;
        // Reset between parsers needs mark support, so a stream without it is wrapped in a
        // buffered stream backed by byteArrayPool.
        if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            toUse = is;
        }
        // Mark the input stream so that it can be reset when we load the orientation in
        // #getOrientation.
        toUse.mark(MARK_LIMIT_BYTES);

        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        // Reset runs in finally, so the stream returns to the mark whether the
                        // parser returns or throws. A throw still ends the whole search.
                        try {
                            return parser.getOrientation(toUse, byteArrayPool);
                        } finally {
                            toUse.reset();
                        }
                    }
                });
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        // Each parser gets a new buffered stream over the descriptor, so this
                        // variant needs no mark or reset.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(
                                                    parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            // The stream stays null if building it threw, so only a stream that
                            // was built is closed. A close error is swallowed so it cannot replace
                            // the parser's result or exception.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            // Rewind the descriptor so the next parser reads from the start.
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Stops at the first result other than -1, and later parsers are not called. Example: parsers
     * returning [-1, 6, 3] give 6, and the third is never asked. An empty list, or parsers that
     * all return -1, gives -1.
     */
    public static int getOrientationInternal(
            @NonNull List<ImageHeaderParser> parsers, OrientationReader callback)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = callback.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same per-parser stream handling as the descriptor orientation variant, except that the
     * parser's getType takes no pool argument.
     */
    @NonNull
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static ImageType getType(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(
                                                    parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            // Rewind the descriptor so the next parser reads from the start.
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Mirrors the stream orientation variant: one mark, then a reset after each parser.
     */
    @NonNull
    public static ImageType getType(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        final InputStream toUse;
        if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            toUse = is;
        }
        // Mark the input stream so that it can be reset when we load the type in
        // #getType.
        toUse.mark(MARK_LIMIT_BYTES);

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(toUse);
                        } finally {
                            toUse.reset();
                        }
                    }
                });
    }

    /**
     * The same buffer object goes to every parser, and no position handling happens here.
     */
    @NonNull
    public static ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        return parser.getType(buffer);
                    }
                });
    }

    /**
     * First non-UNKNOWN type wins. Example: parsers returning [UNKNOWN, PNG, JPEG] give PNG. An
     * empty list gives UNKNOWN.
     */
    @NonNull
    public static ImageType getTypeInternal(
            @NonNull List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type = callback.getType(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Keeps the parser loop independent of the data source. Each call must leave the source ready
     * for the next parser.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    public interface TypeReader {
        ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
