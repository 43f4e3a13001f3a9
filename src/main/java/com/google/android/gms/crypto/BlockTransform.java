package com.google.android.gms.crypto;

/**
 * One block step over a CipherState that its implementation holds.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
