/*
 * Reads a ZIP archive's central directory once, at construction, into a map of ZipEntry records
 * keyed by name, and hands out AssetFileDescriptors that point straight at the bytes of
 * uncompressed entries. readEntries checks the first local header signature, scans backwards for
 * the end-of-central-directory record, memory-maps the central directory, and for each record
 * builds a ZipEntry and has it read its local header to find where its data starts. After that,
 * listEntries and openFd only query the map. The RandomAccessFile is closed before the constructor
 * returns, and each descriptor reopens the file itself.
 */
package com.ixnotec.dragon.toolkit.file;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.ixnotec.dragon.toolkit.util.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import strings.NativeReporter;

public class ZipArchive {
    /**
     * Keyed by the entry name exactly as stored in the central directory; a later record with the
     * same name replaces the earlier entry.
     */
    private HashMap<String, ZipEntry> fileCache = new HashMap<String, ZipEntry>();
    public HashMap<File, Object> entries = new HashMap<File, Object>();
    ByteBuffer buffer = ByteBuffer.allocate(4);

    public ZipArchive(String filename) throws IOException {
        readEntries(filename);
    }

    private void readEntries(String filename) throws IOException {
        File file = new File(filename);
        // The open mode comes from NativeReporter; each failure path below closes raf before
        // throwing.
        RandomAccessFile raf = new RandomAccessFile(file,
                NativeReporter.get(41387));
        long fileLength = raf.length();
        // 22 bytes is the size of an end-of-central-directory record with no comment, the smallest
        // possible archive.
        if (fileLength < 22) {
            raf.close();
            throw new IOException();
        }

        long MAX_ID_LENGTH = 65535L;
        // The record can be followed by a comment of up to 65535 bytes, so it must start within
        // the last 65557 bytes; a 1000-byte file is read whole.
        long readLength = 22L + MAX_ID_LENGTH;
        if (readLength > fileLength) {
            readLength = fileLength;
        }

        raf.seek(0);
        int tmp = raf.readInt();
        // readInt is big-endian, so the four bytes are swapped to get the little-endian value that
        // ZIP signatures use.
        int head = ((tmp & 0xff) << 24) + ((0xff00 & tmp) << 8)
                + ((0xff0000 & tmp) >>> 8) + ((tmp >>> 24) & 0xff);
        // An end-of-central-directory signature at offset 0 means an archive with no entries,
        // which is rejected like any other start that is not a local file header.
        if (head == 0x06054b50) {
            raf.close();
            throw new IOException();
        }
        if (head != 0x04034b50) {
            raf.close();
            throw new IOException();
        }

        raf.seek(fileLength - readLength);
        ByteBuffer b1 = ByteBuffer.allocate((int) readLength);
        byte[] buf = b1.array();
        raf.readFully(buf);
        b1.order(ByteOrder.LITTLE_ENDIAN);
        // Scans backwards from the last position where a full 22-byte record fits, testing the
        // first byte 0x50 before the full signature, so the match nearest the end wins.
        int index = buf.length - 22;
        while (index >= 0) {
            if (buf[index] == 0x50) {
                if (b1.getInt(index) == 0x06054b50) {
                    break;
                }
            }
            index--;
        }

        // Record fields are the entry count at +8, the directory size at +12 and the directory
        // offset at +16, masked so they read as unsigned.
        int numOfEntries = b1.getShort(index + 8) & 0xffff;
        long centralDirSize = b1.getInt(index + 12) & 0xffffffffL;
        long centralDirOffset = b1.getInt(index + 16) & 0xffffffffL;

        // The whole directory must lie inside the file before it is mapped.
        if (centralDirOffset + centralDirSize > fileLength) {
            Logger2.logWarning(this, NativeReporter.get(41392)+centralDirOffset+NativeReporter.get(41393)
                    +centralDirSize+NativeReporter.get(41394)+index
                    +NativeReporter.get(41388));
            raf.close();
            throw new IOException();
        }

        if (numOfEntries == 0) {
            Logger2.logWarning(this, NativeReporter.get(41391));
            raf.close();
            throw new IOException();
        }

        MappedByteBuffer map = raf.getChannel().map(
                FileChannel.MapMode.READ_ONLY, centralDirOffset,
                centralDirSize);
        ByteOrder cdOrder = ByteOrder.LITTLE_ENDIAN;
        map.order(cdOrder);
        // Sized to the largest value the 16-bit name length can take.
        byte[] idBuf = new byte[65535];
        ByteBuffer lfhBuffer = ByteBuffer.allocate(30);
        lfhBuffer.order(cdOrder);
        index = 0;
        // Each central directory record is 46 fixed bytes followed by the name, extra field and
        // comment; index moves past all four at the end of the loop.
        for (int ct = 0; ct < numOfEntries; ct++) {
            if (map.getInt(index) != 0x02014b50) {
                Logger2.logWarning(this, NativeReporter.get(41390)+index+NativeReporter.get(41388));
                raf.close();
                throw new IOException();
            }
            int fileNameLen = map.getShort(index + 28) & 0xffff;
            int extraFieldLen = map.getShort(index + 30) & 0xffff;
            int fileCommentLen = map.getShort(index + 32) & 0xffff;

            // read and create the ZipEntry
            map.position(index + 46);
            // This relative get reads from the position set just above; position is reset
            // afterwards, and every other read uses an absolute offset.
            map.get(idBuf, 0, fileNameLen);
            map.position(0);
            // The charset name comes from NativeReporter.
            String id = new String(idBuf, 0, fileNameLen,
                    NativeReporter.get(41389));

            ZipEntry newEntry = new ZipEntry(filename, file, id);
            newEntry.compressionMethod = map.getShort(index + 10) & 0xffff;
            newEntry.lastModified = map.getInt(index + 12) & 0xffffffffL;
            // Reading a little-endian long and keeping its low 32 bits gives the 4-byte field at
            // that offset, so crc comes from bytes 16-19 and the sizes from 20-23 and 24-27.
            newEntry.crc = map.getLong(index + 16) & 0xffffffffL;
            newEntry.compressedSize = map.getLong(index + 20) & 0xffffffffL;
            newEntry.uncompressedSize = map.getLong(index + 24) & 0xffffffffL;
            long headerOffset = map.getInt(index + 42) & 0xffffffffL;
            newEntry.localHeaderOffset = headerOffset;

            // clear resets the shared 30-byte buffer; readLocalHeader fills its backing array and
            // relies on the little-endian order set above.
            lfhBuffer.clear();
            newEntry.readLocalHeader(raf, lfhBuffer);
            fileCache.put(id, newEntry);
            index = index + 46 + fileNameLen + extraFieldLen
                    + fileCommentLen;
        }
        raf.close();
    }

    final ZipEntry[] listEntries(String path) {
        Vector<ZipEntry> result = new Vector<ZipEntry>();
        Collection<ZipEntry> allEntries = fileCache.values();
        // A null path is replaced by a prefix taken from NativeReporter.
        if (path == null) {
            path = NativeReporter.get(41395);
        }
        int baseLength = path.length();
        for (ZipEntry entry : allEntries) {
            if (entry.name.startsWith(path)) {
                // Keeps only names with no '/' after the prefix: with path "a/", "a/b.txt" is
                // listed, but "a/c/d.txt" and "a/c/" are not.
                if (-1 == entry.name.indexOf('/', baseLength)) {
                    result.add(entry);
                }
            }
        }
        return result.toArray(new ZipEntry[result.size()]);
    }

    /**
     * Returns null when no entry has exactly this name, or when the entry is not stored
     * uncompressed.
     */
    public AssetFileDescriptor openFd(String id) {
        ZipEntry entry = fileCache.get(id);
        if (entry != null) {
            return entry.openFileDescriptor();
        }
        return null;
    }

    /**
     * Metadata for one entry, filled by readEntries from its central directory record; dataOffset
     * stays -1 until readLocalHeader succeeds.
     */
    public static final class ZipEntry {

        public final String name;
        public long crc;
        public long compressedSize;
        public long uncompressedSize;

        public final File file;
        public final String archivePath;
        public long dataOffset = -1;
        public int compressionMethod;
        public long lastModified;
        public long localHeaderOffset;

        // Returns the offset of the entry's data from the start of the
        // archive file, or -1 if the local header could not be read.
        public final long getDataOffset() {
            return dataOffset;
        }

        public ZipEntry(String archivePath, File file, String name) {
            this.name = name;
            this.archivePath = archivePath;
            this.file = file;
        }

        /**
         * The local header's name and extra lengths can differ from the central directory's, so
         * the data offset is taken from this header: 30 fixed bytes plus both lengths. For
         * example, a header at offset 100 with an 8-byte name and no extra field gives 138.
         */
        public final void readLocalHeader(RandomAccessFile zipfile,
                                          ByteBuffer buffer) {
            long index = localHeaderOffset;
            try {
                zipfile.seek(index);
                zipfile.readFully(buffer.array());

                // make sure we have the local file header signature here, 0x04034b50
                if (buffer.getInt(0) != 0x04034b50) {
                    Logger2.logWarning(this, NativeReporter.get(53672));
                    throw new IOException();
                }
                // get the correct offset to data here
                int nameFieldLength = buffer.getShort(26) & 0xffff;
                int extraFieldLength = buffer.getShort(28) & 0xffff;
                dataOffset = index + 30 + nameFieldLength + extraFieldLength;
            } catch (FileNotFoundException e) {
                // A read failure or a wrong signature is only printed, and dataOffset keeps its
                // previous value.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Only method 0 (stored) yields a descriptor, because its bytes in the file are the
         * entry's content; the descriptor spans uncompressedSize bytes from the data offset. Any
         * other method, or a file that cannot be opened, returns null.
         */
        public final AssetFileDescriptor openFileDescriptor() {
            switch (compressionMethod) {
                case 0: // Z_STORED (uncompressed)
                    try {
                        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(
                                file, ParcelFileDescriptor.MODE_READ_ONLY);
                        return new AssetFileDescriptor(pfd, getDataOffset(),
                                uncompressedSize);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
            }
            return null;
        }

    }

    /**
     * Compares the cache, the four-byte buffer and the entries map. ZipEntry does not override
     * equals, so two archives match only when their caches hold the same entry objects under the
     * same names.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other == null) {
                return false;
            }
            if (this.getClass() != other.getClass()) {
                return false;
            }
            ZipArchive other_ = (ZipArchive) other;
            if (fileCache == null) {
                if (other_.fileCache != null) {
                    return false;
                }
            } else {
                if (!fileCache.equals(other_.fileCache)) {
                    return false;
                }
            }
            if (buffer == null) {
                if (other_.buffer != null) {
                    return false;
                }
            } else {
                if (!buffer.equals(other_.buffer)) {
                    return false;
                }
            }
            if (entries == null) {
                if (other_.entries != null) {
                    return false;
                }
            } else {
                if (!entries.equals(other_.entries)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Combines the same three fields as equals with the usual multiply-by-31 scheme, so archives
     * that are equal also hash alike.
     */
    @Override
    public final int hashCode() {
        int hashValue = 1;
        hashValue = 31 * hashValue
                + ((fileCache == null) ? 0 : fileCache.hashCode());
        hashValue = 31 * hashValue + ((buffer == null) ? 0 : buffer.hashCode());
        hashValue = 31 * hashValue
                + ((entries == null) ? 0 : entries.hashCode());
        return hashValue;
    }
}
