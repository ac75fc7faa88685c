/*
 * Turns an Android Bitmap into one GIF frame's palette and LZW-compressed image data on an
 * in-memory stream. extractPixels crops or pads the image to width by height and unpacks it into
 * blue, green, red byte triples; analyzePixels trains a NeuQuant colour network on those triples,
 * builds a 256-colour table and maps each pixel to an index. writePalette and encodeFrame then
 * write the table and the compressed indices to out. The calls must run in that order, since each
 * step reads fields the previous one filled and analyzePixels clears pixels when done.
 */
package com.alpha.livenesssdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AnimatedGifEncoder {
    public int colorDepth;
    public byte[] colorTab;
    /**
     * Target frame size: extractPixels crops or pads to it and encodeFrame compresses exactly
     * width times height indices.
     */
    public int height;
    public Bitmap image;
    public byte[] indexedPixels;
    public ByteArrayOutputStream out;
    /**
     * Blue, green, red byte triples filled by extractPixels and cleared by analyzePixels.
     */
    public byte[] pixels;
    public int width;
    public boolean started;
    public boolean sizeSet;
    public boolean firstFrame;
    public boolean closeStream;
    public int paletteSize;
    public boolean[] usedEntry;

    public AnimatedGifEncoder() {
        // A GIF starts at its first frame (the one that writes the global palette); the palette
        // has 256 entries, each marked once a pixel uses it.
        this.firstFrame = true;
        this.usedEntry = new boolean[256];
        // 7 is the GIF size field for a 256-entry table, since 2^(7+1) = 256.
        this.paletteSize = 7;
    }

    /**
     * Needs pixels to hold whole byte triples; leaves one palette index per pixel in
     * indexedPixels, a 768-byte RGB colorTab and usedEntry flags.
     */
    public final void analyzePixels() {
        boolean[] usedEntry = this.usedEntry;
        byte[] pixels = this.pixels;
        int len = pixels.length;
        int nPix = len / 3;
        this.indexedPixels = new byte[nPix];

        // Train a NeuQuant network on the pixel bytes to build a 256-colour palette
        NeuQuant nq = new NeuQuant();
        nq.netIndex = new int[256];
        nq.bias = new int[256];
        nq.freq = new int[256];
        nq.radPower = new int[32];
        nq.picture = pixels;
        nq.lengthCount = len;
        // Learns from roughly every tenth pixel unless the image is small.
        nq.sampleFactor = 10;
        nq.network = new int[256][];
        for (int i = 0; i < 256; i++) {
            int[][] network = nq.network;
            int[] neuron = new int[4];
            network[i] = neuron;
            // Starts the network as a grey ramp at 16 times the 8-bit value, the working precision
            // used below; neuron 128 starts at 2048 in all three channels.
            int initial = (i << 12) / 256;
            neuron[2] = initial;
            neuron[1] = initial;
            neuron[0] = initial;
            // 256 is an equal share of 65536 across 256 neurons; no neuron starts with a bias.
            nq.freq[i] = 256;
            nq.bias[i] = 0;
        }
        int[][] network = nq.network;
        int[] radPower = nq.radPower;
        int lengthCount = nq.lengthCount;
        int step = 1509;
        // Under 1509 bytes, or 503 pixels, every pixel is used for learning.
        if (lengthCount < 1509) {
            nq.sampleFactor = 1;
        }
        int sampleFactor = nq.sampleFactor;
        // Sets how fast the learning rate decays: sampleFactor 10 gives 33, sampleFactor 1 gives
        // 30.
        nq.alphadec = (sampleFactor - 1) / 3 + 30;
        byte[] picture = nq.picture;
        // For a 100 by 100 image, 30000 bytes over 30 gives 1000 samples and delta 10, so the
        // rates decay after every tenth sample.
        int samplePixels = lengthCount / (sampleFactor * 3);
        int delta = samplePixels / 100;
        for (int i = 0; i < 32; i++) {
            // Neighbour pull strength, scaled by 262144: entry 1 is 1023 * 256 / 1024 = 255, times
            // 1024 gives 261120, so a neighbour one step away first moves about 99.6% of the gap.
            radPower[i] = (1024 - i * i) * 256 / 1024 * 1024;
        }
        // Each step is a multiple of 3, keeping pix on a pixel boundary, and is 3 times a prime
        // that does not divide lengthCount so the wrapping walk reaches pixels throughout the
        // image; 1509 stays only when lengthCount is divisible by 499, 491 and 487.
        if (lengthCount < 1509) {
            step = 3;
        } else if (lengthCount % 499 != 0) {
            step = 1497;
        } else if (lengthCount % 491 != 0) {
            step = 1473;
        } else if (lengthCount % 487 != 0) {
            step = 1461;
        }
        int radius = 2048;
        int alpha = 1024;
        int sample = 0;
        int pix = 0;
        int rad = 32;
        while (sample < samplePixels) {
            // Shifts each channel left by 4 to match the neuron precision.
            int blue = (picture[pix] & 0xff) << 4;
            int green = (picture[pix + 1] & 0xff) << 4;
            int red = (picture[pix + 2] & 0xff) << 4;
            int[] freq = nq.freq;
            int[] bias = nq.bias;
            // Tracks the plain nearest neuron, which gets the frequency and bias bookkeeping, and
            // the bias-adjusted nearest, which is the one moved toward the sample.
            int bestDistance = Integer.MAX_VALUE;
            int bestPosition = -1;
            int bestBiasPosition = -1;
            int bestBiasDistance = Integer.MAX_VALUE;
            for (int n = 0; n < 256; n++) {
                int[] neuron = network[n];
                int distBlue = neuron[0] - blue;
                if (distBlue < 0) {
                    distBlue = -distBlue;
                }
                int distGreen = neuron[1] - green;
                if (distGreen < 0) {
                    distGreen = -distGreen;
                }
                int partial = distBlue + distGreen;
                int distRed = neuron[2] - red;
                if (distRed < 0) {
                    distRed = -distRed;
                }
                int distance = partial + distRed;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestPosition = n;
                }
                // Subtracting the scaled bias favours neurons that have won rarely.
                int biasDistance = distance - (bias[n] >> 12);
                if (biasDistance < bestBiasDistance) {
                    bestBiasDistance = biasDistance;
                    bestBiasPosition = n;
                }
                // Frequency decays by 1/1024 and the same amount is added to bias; at 256 the
                // shift gives 0, so nothing changes until wins push a neuron to 1024, when freq
                // drops to 1023 and bias rises by 1024.
                int frequency = freq[n];
                int betaFreq = frequency >> 10;
                freq[n] = frequency - betaFreq;
                bias[n] += betaFreq << 10;
            }
            // The plain winner gains frequency and loses bias, making repeated wins harder.
            freq[bestPosition] += 64;
            bias[bestPosition] -= 65536;
            // Move the winning neuron towards the sample
            int[] winner = network[bestBiasPosition];
            int value0 = winner[0];
            // Moves each channel by alpha/1024 of the gap; alpha starts at 1024, so the first
            // winner lands exactly on the sample, and at alpha 512 it would move halfway.
            winner[0] = value0 - (value0 - blue) * alpha / 1024;
            int value1 = winner[1];
            winner[1] = value1 - (value1 - green) * alpha / 1024;
            int value2 = winner[2];
            winner[2] = value2 - (value2 - red) * alpha / 1024;
            if (rad != 0) {
                // Move the neighbours within the current radius as well
                int low = bestBiasPosition - rad;
                // low and high are exclusive bounds, clamped so only neurons 0 to 255 are touched.
                if (low < -1) {
                    low = -1;
                }
                int high = bestBiasPosition + rad;
                if (high > 256) {
                    high = 256;
                }
                int up = bestBiasPosition + 1;
                int nextDown = bestBiasPosition - 1;
                int m = 1;
                // Walks outward in both directions at once, moving one neuron above and one below
                // per distance m, with radPower[m] shrinking the pull as m grows.
                outer:
                while (true) {
                    int down = nextDown;
                    while (true) {
                        if (up >= high && down <= low) {
                            break outer;
                        }
                        int nextM = m + 1;
                        int factor = radPower[m];
                        if (up < high) {
                            int nextUp = up + 1;
                            int[] neighbour = network[up];
                            try {
                                int n0 = neighbour[0];
                                // Dividing by 262144 matches the radPower scale, so a factor of
                                // 262144 would move the neighbour all the way.
                                neighbour[0] = n0 - (n0 - blue) * factor / 262144;
                                int n1 = neighbour[1];
                                neighbour[1] = n1 - (n1 - green) * factor / 262144;
                                int n2 = neighbour[2];
                                neighbour[2] = n2 - (n2 - red) * factor / 262144;
                            } catch (Exception ignored) {}
                            up = nextUp;
                        }
                        if (down > low) {
                            nextDown = down - 1;
                            int[] neighbour = network[down];
                            try {
                                int n0 = neighbour[0];
                                neighbour[0] = n0 - (n0 - blue) * factor / 262144;
                                int n1 = neighbour[1];
                                neighbour[1] = n1 - (n1 - green) * factor / 262144;
                                int n2 = neighbour[2];
                                neighbour[2] = n2 - (n2 - red) * factor / 262144;
                            } catch (Exception ignored) {}
                            m = nextM;
                            break;
                        }
                        m = nextM;
                    }
                }
            }
            // Because lengthCount is a multiple of 3 when pixels holds whole triples, subtracting
            // it keeps pix on a pixel boundary.
            pix += step;
            if (pix >= lengthCount) {
                pix -= lengthCount;
            }
            sample++;
            // With fewer than 100 samples delta is 0, which would make the modulo below divide by
            // zero.
            if (delta == 0) {
                delta = 1;
            }
            if (sample % delta == 0) {
                // With alphadec 33, alpha goes from 1024 to 993 and radius from 2048 to 1980, so
                // rad drops from 32 to 30.
                alpha -= alpha / nq.alphadec;
                radius -= radius / 30;
                rad = radius >> 6;
                // A radius of 1 or less stops all neighbour updates.
                if (rad <= 1) {
                    rad = 0;
                }
                for (int n = 0; n < rad; n++) {
                    int radSquared = rad * rad;
                    radPower[n] = (radSquared - n * n) * 256 / radSquared * alpha;
                }
            }
        }
        // Shifting right by 4 brings channels back to 0..255; neuron[3] records the neuron's
        // position before sorting.
        for (int n = 0; n < 256; n++) {
            int[] neuron = network[n];
            neuron[0] >>= 4;
            neuron[1] >>= 4;
            neuron[2] >>= 4;
            neuron[3] = n;
        }
        // Sort the network by green value and build the lookup index
        int[] netIndex = nq.netIndex;
        int previousColor = 0;
        int startPosition = 0;
        int next;
        // Selection sort: each pass swaps the neuron with the smallest green value into position
        // n.
        for (int n = 0; n < 256; n = next) {
            int[] neuron = network[n];
            int smallestValue = neuron[1];
            next = n + 1;
            int smallestPosition = n;
            for (int j = next; j < 256; j++) {
                int value = network[j][1];
                if (value < smallestValue) {
                    smallestValue = value;
                    smallestPosition = j;
                }
            }
            int[] smallest = network[smallestPosition];
            if (n != smallestPosition) {
                int swap0 = smallest[0];
                smallest[0] = neuron[0];
                neuron[0] = swap0;
                int swap1 = smallest[1];
                smallest[1] = neuron[1];
                neuron[1] = swap1;
                int swap2 = smallest[2];
                smallest[2] = neuron[2];
                neuron[2] = swap2;
                int swap3 = smallest[3];
                smallest[3] = neuron[3];
                neuron[3] = swap3;
            }
            if (smallestValue != previousColor) {
                // Because + binds tighter than >>, this is (startPosition + n) / 2, the middle of
                // the previous green run, used as the search start for that green value.
                netIndex[previousColor] = startPosition + n >> 1;
                while (++previousColor < smallestValue) {
                    netIndex[previousColor] = n;
                }
                startPosition = n;
                previousColor = smallestValue;
            }
        }
        // Closes the last run; green values above it start searching at the last neuron.
        netIndex[previousColor] = startPosition + 255 >> 1;
        previousColor++;
        for (; previousColor < 256; previousColor++) {
            netIndex[previousColor] = 255;
        }
        byte[] map = new byte[768];
        int[] index = new int[256];
        // Inverts the sort, so index[k] is where the neuron that started at position k now sits.
        for (int i = 0; i < 256; i++) {
            index[network[i][3]] = i;
        }
        int k = 0;
        for (int i = 0; i < 256; i++) {
            int[] neuron = network[index[i]];
            // Entry k takes the neuron whose neuron[3] is k, so the indices the search below
            // returns point at matching colorTab entries.
            map[k] = (byte) neuron[0];
            map[k + 1] = (byte) neuron[1];
            map[k + 2] = (byte) neuron[2];
            k += 3;
        }
        this.colorTab = map;
        // Swap to RGB order and reset the used-entry flags
        for (int i = 0; i < this.colorTab.length; i += 3) {
            byte temp = this.colorTab[i];
            this.colorTab[i] = this.colorTab[i + 2];
            this.colorTab[i + 2] = temp;
            usedEntry[i / 3] = false;
        }
        // Map each pixel to its closest palette entry
        int offset = 0;
        for (int i = 0; i < nPix; i++) {
            byte[] source = this.pixels;
            int pixelBlue = source[offset] & 0xff;
            int pixelGreen = source[offset + 1] & 0xff;
            int pixelRed = source[offset + 2] & 0xff;
            offset += 3;
            int[][] sortedNetwork = nq.network;
            // Starts at the sorted position for this pixel's green value and searches up and down
            // from there.
            int up = nq.netIndex[pixelGreen];
            int best = -1;
            // 1000 exceeds the largest possible distance, 3 * 255 = 765, so the first neuron
            // examined sets best.
            int bestDistance = 1000;
            int down = up - 1;
            while (up < 256 || down >= 0) {
                if (up < 256) {
                    int[] neuron = sortedNetwork[up];
                    int distance = neuron[1] - pixelGreen;
                    // Neurons are sorted by green, so once the green gap alone reaches
                    // bestDistance no further neuron in this direction can be closer.
                    if (distance >= bestDistance) {
                        up = 256;
                    } else {
                        up++;
                        if (distance < 0) {
                            distance = -distance;
                        }
                        int distBlue = neuron[0] - pixelBlue;
                        if (distBlue < 0) {
                            distBlue = -distBlue;
                        }
                        int partial = distance + distBlue;
                        if (partial < bestDistance) {
                            int distRed = neuron[2] - pixelRed;
                            if (distRed < 0) {
                                distRed = -distRed;
                            }
                            int total = partial + distRed;
                            if (total < bestDistance) {
                                best = neuron[3];
                                bestDistance = total;
                            }
                        }
                    }
                }
                if (down >= 0) {
                    int[] neuron = sortedNetwork[down];
                    int distance = pixelGreen - neuron[1];
                    if (distance >= bestDistance) {
                        down = -1;
                        continue;
                    }
                    down--;
                    if (distance < 0) {
                        distance = -distance;
                    }
                    int distBlue = neuron[0] - pixelBlue;
                    if (distBlue < 0) {
                        distBlue = -distBlue;
                    }
                    int partial = distance + distBlue;
                    if (partial < bestDistance) {
                        int distRed = neuron[2] - pixelRed;
                        if (distRed < 0) {
                            distRed = -distRed;
                        }
                        int total = partial + distRed;
                        if (total < bestDistance) {
                            best = neuron[3];
                            bestDistance = total;
                        }
                    }
                }
            }
            usedEntry[best] = true;
            this.indexedPixels[i] = (byte) best;
        }
        // Clearing pixels means extractPixels must run again before the next analyzePixels call.
        this.pixels = null;
        this.colorDepth = 8;
        this.paletteSize = 7;
    }

    /**
     * Needs image, width and height set; fills pixels with three bytes per pixel.
     */
    public final void extractPixels() {
        int w = this.image.getWidth();
        int h = this.image.getHeight();
        if (w != this.width || h != this.height) {
            // drawBitmap at the origin does not scale, so a larger image is cropped and a smaller
            // one fills only the top-left area.
            Bitmap temp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(temp);
            canvas.drawBitmap(this.image, 0.0f, 0.0f, new Paint());
            this.image = temp;
        }
        int[] temp2 = new int[this.image.getWidth() * this.image.getHeight()];
        this.image.getPixels(temp2, 0, this.image.getWidth(), 0, 0, this.image.getWidth(), this.image.getHeight());
        this.pixels = new byte[temp2.length * 3];
        for (int i = 0; i < temp2.length; i++) {
            int pixel = temp2[i];
            // Packed ARGB ints hold blue in the low byte, so each pixel is stored as blue, green,
            // red and alpha is dropped.
            this.pixels[i * 3] = (byte) (pixel & 255);
            this.pixels[(i * 3) + 1] = (byte) ((pixel >> 8) & 255);
            this.pixels[(i * 3) + 2] = (byte) ((pixel >> 16) & 255);
        }
    }

    /**
     * Pads with zeros to 768 bytes, the 256-entry size that paletteSize 7 declares; after
     * analyzePixels colorTab already has 768 bytes, so n is 0.
     */
    public final void writePalette() throws IOException {
        this.out.write(this.colorTab, 0, this.colorTab.length);
        int n = (256 * 3) - this.colorTab.length;
        for (int i = 0; i < n; i++) {
            this.out.write(0);
        }
    }

    /**
     * Needs indexedPixels to hold at least width times height entries and out to be set.
     */
    public final void encodeFrame() throws IOException {
        int width = this.width;
        int height = this.height;
        byte[] pixels = this.indexedPixels;
        int colorDepth = this.colorDepth;
        LZWEncoder encoder = new LZWEncoder();
        int[] hashTable = new int[5003];
        encoder.hashTable = hashTable;
        int[] codeTable = new int[5003];
        encoder.freeEntry = 0;
        encoder.clearFlag = false;
        encoder.curAccum = 0;
        encoder.curBits = 0;
        encoder.masks = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
        encoder.accum = new byte[256];
        encoder.pixAry = pixels;
        // With colorDepth 8 the clear code is 256, end code 257, first free code 258, and codes
        // start at 9 bits with maxCode 511.
        int initCodeSize = Math.max(2, colorDepth);
        ByteArrayOutputStream outs = this.out;
        // The GIF minimum code size byte precedes the compressed data.
        outs.write(initCodeSize);
        int remaining = width * height;
        encoder.remaining = remaining;
        encoder.curPixel = 0;
        int initBits = initCodeSize + 1;
        encoder.initCodeSize = initBits;
        encoder.clearFlag = false;
        encoder.codeSize = initBits;
        encoder.maxCode = (1 << initBits) - 1;
        int clearCode = 1 << initCodeSize;
        encoder.clearCode = clearCode;
        encoder.eofCode = clearCode + 1;
        encoder.freeEntry = clearCode + 2;
        encoder.accumCount = 0;
        int ent;
        // An empty frame leaves ent at -1.
        if (remaining == 0) {
            ent = -1;
        } else {
            encoder.remaining = remaining - 1;
            encoder.curPixel = 1;
            ent = pixels[0] & 0xff;
        }
        int hashShift = 0;
        // Counts doublings from 5003 up to 65536, giving 4 and a shift of 4.
        for (int fcode = 5003; fcode < 65536; fcode *= 2) {
            hashShift++;
        }
        int shift = 8 - hashShift;
        for (int i = 0; i < 5003; i++) {
            encoder.hashTable[i] = -1;
        }
        // LZW-compress the indexed pixels using an open-addressing hash table
        encoder.writeCode(encoder.clearCode, outs);
        outer:
        while (true) {
            int left = encoder.remaining;
            int c;
            if (left == 0) {
                c = -1;
            } else {
                left--;
                encoder.remaining = left;
                c = encoder.pixAry[encoder.curPixel++] & 0xff;
            }
            if (c == -1) {
                encoder.writeCode(ent, outs);
                encoder.writeCode(encoder.eofCode, outs);
                // A zero byte ends the image data sub-blocks in the GIF format.
                outs.write(0);
                return;
            }
            // fcode packs the pixel and prefix code into one key; for c 3 and ent 258, fcode is
            // 12546 and the slot is 48 XOR 258 = 306.
            int fcode = (c << 12) + ent;
            int i = c << shift ^ ent;
            int entry = hashTable[i];
            if (entry == fcode) {
                ent = codeTable[i];
                continue;
            }
            if (entry >= 0) {
                // On a collision, steps backward by 5003 - i, wrapping around, until the key or an
                // empty slot is found; the empty slot is where a new code goes.
                int disp = 5003 - i;
                if (i == 0) {
                    disp = 1;
                }
                int probe;
                do {
                    i -= disp;
                    if (i < 0) {
                        i += 5003;
                    }
                    probe = hashTable[i];
                    if (probe == fcode) {
                        ent = codeTable[i];
                        continue outer;
                    }
                } while (probe >= 0);
            }
            encoder.writeCode(ent, outs);
            int freeEntry = encoder.freeEntry;
            // 4096 is the 12-bit code limit; past it the table is emptied and a clear code is
            // sent.
            if (freeEntry < 4096) {
                encoder.freeEntry = freeEntry + 1;
                codeTable[i] = freeEntry;
                hashTable[i] = fcode;
            } else {
                // encoder.hashTable is the same array as the local hashTable, so the lookups above
                // see the reset.
                for (int n = 0; n < 5003; n++) {
                    encoder.hashTable[n] = -1;
                }
                int clear = encoder.clearCode;
                encoder.freeEntry = clear + 2;
                encoder.clearFlag = true;
                encoder.writeCode(clear, outs);
            }
            ent = c;
        }
    }

    /**
     * Writes a 16-bit value low byte first, as GIF requires; 300 becomes 0x2C then 0x01.
     */
    public final void writeShort(int k) throws IOException {
        this.out.write(k & 255);
        this.out.write((k >> 8) & 255);
    }
}
