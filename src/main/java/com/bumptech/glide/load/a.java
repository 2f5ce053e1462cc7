/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, and stops at
 * the first known answer. Each public entry point turns one source into a per-parser callback: a
 * descriptor from FileDescriptorRewinder, an InputStream, or, for type only, a ByteBuffer.
 * Orientation callbacks implement f and are looped by c; type callbacks implement g and are looped
 * by g. Stream sources are marked once and reset after every parser. Descriptor sources are
 * reopened for every parser, so no parser sees another's read position.
 */
package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.BufferPool;
import unnamed.FileDescriptorRewinder;
import unnamed.PooledBufferedInputStream;

/**
 * Convenience classes for dealing with collections of parsers.
 */
public final class a {

    /**
     * Each parser gets a new pooled buffered stream opened on the descriptor that rewindAndGet
     * returns. rewindAndGet is called again in finally, so it runs whether the parser returned or
     * threw.
     */
    public static int a(List<ImageHeaderParser> parsers,
                        final FileDescriptorRewinder descriptor, final BufferPool arrayPool) throws IOException {
        return c(parsers,
                new f() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new PooledBufferedInputStream(
                                    new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()), arrayPool);
                            return parser.getOrientation(is, arrayPool);
                        } finally {
                            if (is != null) {
                                try {
                                    // A failed close is swallowed so it cannot replace the
                                    // parser's result or the exception the parser threw.
                                    is.close();
                                } catch (IOException e) {
                                    // Do nothing.
                                }
                            }
                            descriptor.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Returns UNKNOWN_ORIENTATION for a null stream. Streams without mark support are wrapped so
     * every parser can start from the same marked position.
     */
    public static int b(List<ImageHeaderParser> parsers,
                        InputStream is, final BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // Mark the current position and read the exif first.
        is.mark(5242880);
        // The copy exists because the anonymous class may only capture an effectively final
        // variable, and is may have been reassigned above.
        final InputStream finalIs = is;
        return c(parsers,
                new f() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Reset in finally returns the stream to the mark even when the parser
                            // threw, so the next parser reads from the same start.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * The first parser that returns something other than UNKNOWN_ORIENTATION wins, and later
     * parsers are not asked. An empty list gives UNKNOWN_ORIENTATION.
     */
    public static int c(List<ImageHeaderParser> parsers, f parser)
            throws IOException {
        // size is read once before the loop. A null list throws NullPointerException here.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int result = parser.a(parsers.get(i));
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * One step of c: gives one parser's orientation and does all source handling inside.
     */
    public interface f {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same reopen-per-parser pattern as a, but calls getType, and the pool is not passed to the
     * parser.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers,
                                                final FileDescriptorRewinder descriptor, final BufferPool arrayPool) throws IOException {
        return g(parsers,
                new g() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        InputStream is = null;
                        try {
                            is = new PooledBufferedInputStream(
                                    new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()), arrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Do nothing.
                                }
                            }
                            descriptor.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * A null stream gives UNKNOWN. Otherwise the stream is marked once, wrapped first if it cannot
     * mark, so that each parser's reads can be undone by reset.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
                                                InputStream is, final BufferPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // Mark the current position and read the exif first.
        is.mark(5242880);
        final InputStream finalIs = is;
        return g(parsers,
                new g() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * The same buffer object goes to every parser, and nothing here resets its position between
     * parsers.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
                                                final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return g(parsers,
                new g() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        return parser.getType(buffer);
                    }
                });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g parser)
            throws IOException {
        // The first type other than UNKNOWN wins: parsers answering UNKNOWN and then some type T
        // give T, and any later parser is never called. An empty list gives UNKNOWN.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * One step of g: gives one parser's ImageType.
     */
    public interface g {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

}
