/*
 * Computes a CRC32 over the bytes of a zip file's central directory. crcOfFile opens the file
 * read-only and closes it in a finally block. findEndOfCentralDirectory scans backwards for the
 * end-of-central-directory record and reads the directory's size and offset from it. crcOfEntry
 * then hashes exactly that byte range.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCentralDirectory {

    /**
     * Reads in 16 KiB chunks from centralDirOffset until centralDirSize bytes are used or the file
     * ends; e.g. a 40000-byte directory is read as 16384, 16384, 7232.
     */
    public static long crcOfEntry(RandomAccessFile raf, CentralDirectoryInfo dirInfo)
            throws IOException {
        CRC32 crc = new CRC32();
        long size = dirInfo.centralDirSize;
        raf.seek(dirInfo.centralDirOffset);
        // With size 0 the first read asks for 0 bytes, returns 0, and the loop stops at the size
        // check.
        int readSize = (int) Math.min(16384, size);
        byte[] buffer = new byte[16384];
        int length = raf.read(buffer, 0, readSize);
        while (length != -1) {
            crc.update(buffer, 0, length);
            size -= length;
            if (size == 0) {
                break;
            }
            readSize = (int) Math.min(16384, size);
            length = raf.read(buffer, 0, readSize);
        }
        return crc.getValue();
    }

    public static CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile file)
            throws IOException, ZipException {
        // The end record is at least 22 bytes long, so the search starts 22 bytes before the end
        // of the file.
        long endSigOffset = file.length() - 22;
        if (endSigOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }

        // The zip comment after the record can be up to 65535 bytes, so the scan goes back no
        // further than 65536 bytes.
        long stopOffset = endSigOffset - 65536;
        if (stopOffset < 0) {
            stopOffset = 0;
        }

        // The end of central directory signature is 0x06054b50
        // Because zip files are little-endian, it is 50 4b 05 06
        final long endOfCentralMagic = Integer.reverseBytes(0x06054b50);

        while (true) {
            file.seek(endSigOffset);
            int val = file.readInt();
            if (val == endOfCentralMagic) {
                break;
            }

            endSigOffset--;

            if (endSigOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
        // Read the End Of Central Directory
        file.skipBytes(2 // diskNumber
                + 2 // diskWithCentralDir
                + 2 // numEntries
                + 2); // totalNumEntries
        CentralDirectoryInfo dirInfo = new CentralDirectoryInfo();
        // Both fields are unsigned little-endian 32-bit values: the bytes are reversed, then
        // masked so that values of 2^31 and above stay positive, e.g. all ones gives 4294967295.
        dirInfo.centralDirSize = ((long) Integer.reverseBytes(file.readInt())) & 0xFFFFFFFFL;
        dirInfo.centralDirOffset = ((long) Integer.reverseBytes(file.readInt())) & 0xFFFFFFFFL;
        return dirInfo;
    }

    public static long crcOfFile(File f) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(f, "r");
        try {
            CentralDirectoryInfo eocd = findEndOfCentralDirectory(raf);
            return crcOfEntry(raf, eocd);
        } finally {
            raf.close();
        }
    }

    /**
     * Holds the size and offset read from the end-of-central-directory record.
     */
    public static class CentralDirectoryInfo {
        public long centralDirSize;
        public long centralDirOffset;
    }
}
