/*
 * Hashes strings for the statistics keys, as the tests recompute them.
 */
package org.cocos2dx.cpp.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes of s, as 32 lower-case hex digits.
     */
    public static String getMD5String(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // The digest is read as a positive number, and the 32-digit zero padding keeps leading
            // zero bytes, e.g. a digest starting with 0x0a still gives "0a...".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
