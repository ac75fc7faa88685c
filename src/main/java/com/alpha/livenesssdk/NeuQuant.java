package com.alpha.livenesssdk;

/**
 * The state of the NeuQuant colour quantizer (a Kohonen network of 256 neurons) that
 * AnimatedGifEncoder trains on a frame's pixels to build its palette; the training runs in the
 * encoder.
 */
class NeuQuant {
    int alphadec;
    int[] bias;
    int[] freq;
    int lengthCount;
    int[] netIndex;
    int[][] network;
    byte[] picture;
    int[] radPower;
    int sampleFactor;
}
