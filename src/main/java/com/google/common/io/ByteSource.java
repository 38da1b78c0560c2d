/*
 * Models a readable source of bytes that hands out a new InputStream each time openStream is
 * called, with nested variants of the source. ByteArrayByteSource reads a window of a held array
 * and describes itself as truncated hexadecimal text, and EmptyByteSource wraps a zero-length
 * array.
 */
package com.google.common.io;

import common.FileNames;

import android.support.v4.media.session.TextHelpers;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Objects;

/**
 * Subclasses supply openStream. Callers open one stream per read and close it themselves.
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class ByteSource {

    public static final class ConcatenatedByteSource extends ByteSource {
        @Override
        public final String toString() {
            return "ByteSource.concat(null)";
        }

        @Override // com.google.common.io.ByteSource
        public final InputStream openStream() {
            throw null;
        }
    }

    public abstract InputStream openStream() throws FileNotFoundException;

    public final class SlicedByteSource extends ByteSource {
        @Override
        public final String toString() {
            throw null;
        }

        @Override // com.google.common.io.ByteSource
        public final InputStream openStream() {
            throw null;
        }
    }

    public class AsCharSource extends CharSource {
        @Override
        public final String toString() {
            throw null;
        }

        @Override // com.google.common.io.CharSource
        public final Reader openStream() {
            throw null;
        }
    }

    public static final class EmptyByteSource extends ByteArrayByteSource {
        static {
            new EmptyByteSource();
        }

        public EmptyByteSource() {
            // A zero-length array, so every stream from openStream() is at end of input on its first read.
            super(new byte[0]);
        }

        @Override // com.google.common.io.ByteSource.ByteArrayByteSource
        public final String toString() {
            return "ByteSource.empty()";
        }
    }

    public static class ByteArrayByteSource extends ByteSource {
        /**
         * The caller's array is kept by reference, not copied. The constructor sets offset to 0
         * and length to bytes.length, so the window is always the whole array.
         */
        public final byte[] bytes;
        public final int offset;
        public final int length;

        public ByteArrayByteSource(byte[] bytes) {
            this.bytes = bytes;
            this.offset = 0;
            this.length = bytes.length;
        }

        @Override
        public String toString() {
            // Builds hexadecimal text for the window. With base16, bytes {0x0A, 0xFF} become
            // "0AFF".
            BaseEncoding baseEncoding = BaseEncoding.base16();
            byte[] bytes = this.bytes;
            int offset = this.offset;
            int length = this.length;
            Objects.requireNonNull(baseEncoding);
            // Requires 0 <= offset <= offset + length <= bytes.length. With the constructor's
            // values this check always passes.
            Preconditions.checkPositionIndexes(offset, offset + length, bytes.length);
            // Base16 needs two characters per byte, so the builder is sized once and does not
            // grow.
            StringBuilder sb = new StringBuilder(baseEncoding.maxEncodedSize(length));
            try {
                // encodeTo declares IOException because it writes to any Appendable. A
                // StringBuilder does not throw it, so the catch should not be reached.
                baseEncoding.encodeTo(sb, bytes, offset, length);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // Keeps at most 30 characters, with "..." as the last three when cut. A 20-byte array
            // gives 40 hex characters, which become the first 27 plus "...".
            String encoded = Ascii.truncate(sb.toString(), 30, "...");
            return FileNames.concat(TextHelpers.sizedBuilder(encoded, 17), "ByteSource.wrap(", encoded, ")");
        }

        @Override // com.google.common.io.ByteSource
        public final InputStream openStream() {
            // Each call returns a new stream that reads length bytes of the stored array, starting
            // at offset. Nothing is copied, so later writes to the array show through.
            return new ByteArrayInputStream(this.bytes, this.offset, this.length);
        }
    }
}
