package com.ixnotec.dragon.toolkit.audio.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Chunks kept for several readers: each reader takes every chunk added after it was made, at its
 * own pace; a chunk is dropped once no open reader still needs it.
 */
public final class ChunkBuffer<T> {
    private final List<T> chunks = new ArrayList<>();
    private final List<Reader> readers = new ArrayList<>();
    private int dropped;

    public synchronized void add(T chunk) {
        if (readers.isEmpty()) {
            dropped++;
            return;
        }
        chunks.add(chunk);
    }

    public synchronized Reader newReader() {
        Reader reader = new Reader(dropped + chunks.size());
        readers.add(reader);
        return reader;
    }

    private void trim() {
        int lowest = dropped + chunks.size();
        for (Reader reader : readers) {
            lowest = Math.min(lowest, reader.position);
        }
        while (dropped < lowest) {
            chunks.remove(0);
            dropped++;
        }
    }

    public final class Reader {
        private int position;

        Reader(int position) {
            this.position = position;
        }

        public int size() {
            synchronized (ChunkBuffer.this) {
                return dropped + chunks.size() - position;
            }
        }

        /** The reader's next chunk, or null when it has read them all. */
        public T next() {
            synchronized (ChunkBuffer.this) {
                if (position >= dropped + chunks.size()) {
                    return null;
                }
                T chunk = chunks.get(position - dropped);
                position++;
                trim();
                return chunk;
            }
        }

        public void close() {
            synchronized (ChunkBuffer.this) {
                readers.remove(this);
                trim();
            }
        }
    }
}
