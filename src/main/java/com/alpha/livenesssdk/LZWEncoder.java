package com.alpha.livenesssdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class LZWEncoder {
    private static final int BITS = 12;

    public int imgW;
    public int imgH;
    public byte[] pixAry;
    public int initCodeSize;
    public int remaining;

    // Define the storage for the packet accumulator
    public byte[] accum;
    public int accumCount;
    public int curAccum;
    public int curBits;
    public int codeSize;
    public int maxCode;
    public int freeEntry;    // first unused entry
    // when set, the code size is reset to the initial size on the next write
    public boolean clearFlag;

    public int[] hashTable;

    public int clearCode;
    public int eofCode;
    // the next pixel to encode
    public int curPixel;

    // bit masks indexed by the number of bits pending in the accumulator
    public int[] masks;

    public LZWEncoder() {
    }

    // Packs a code into the bit accumulator and writes each full block of
    // 254 bytes to the stream.
    public final void writeCode(int i, ByteArrayOutputStream outs) throws IOException {
        final byte[] accum = this.accum;

        // Drops any stale bits above the pending ones before the new code is shifted in; masks
        // must have at least curBits + 1 entries.
        curAccum &= masks[curBits];

        if (curBits > 0) {
            curAccum |= (i << curBits);
        } else {
            curAccum = i;
        }

        curBits += codeSize;

        while (curBits >= 8) {
            byte anAccum = (byte) (curAccum & 0xff);

            accum[accumCount++] = anAccum;

            int accCount = accumCount;

            // A block is written with a one-byte length prefix, so it is flushed at 254 bytes;
            // accum must hold at least 254 bytes.
            if (accCount >= 254 && accCount > 0) {
                outs.write(accCount);
                outs.write(accum, 0, accumCount);

                accumCount = 0;
            }

            curAccum >>= 8;
            curBits -= 8;
        }

        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.

        if (freeEntry > maxCode || clearFlag) {
            if (clearFlag) {
                maxCode = (1 << (codeSize = initCodeSize)) - 1;
                clearFlag = false;
            } else {
                ++codeSize;

                if (codeSize == BITS) {
                    // At 12 bits maxCode becomes 4096, so freeEntry can no longer exceed it
                    // through growth alone.
                    maxCode = 1 << BITS;
                } else {
                    maxCode = (1 << codeSize) - 1;
                }
            }
        }

        if (i == eofCode) {
            // At EOF, write the rest of the buffer.
            while (curBits > 0) {
                accum[accumCount++] = (byte) (curAccum & 0xff);

                int accCount = accumCount;

                if (accCount >= 254 && accCount > 0) {
                    outs.write(accCount);
                    outs.write(accum, 0, accumCount);
                    accumCount = 0;
                }

                curAccum >>= 8;
                curBits -= 8;
            }

            // The final short block is written with its own length prefix; nothing is written when
            // the buffer is empty.
            if (accumCount > 0) {
                outs.write(accumCount);
                outs.write(accum, 0, accumCount);
                accumCount = 0;
            }
        }
    }
}
