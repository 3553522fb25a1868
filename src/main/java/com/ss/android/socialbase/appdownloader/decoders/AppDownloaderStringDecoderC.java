/*
 * Decodes data into strings through static helpers that share no state. xorShortsToString XORs a
 * short-array slice with an int key to get chars. decodeHexXor turns hex pairs into bytes and
 * builds a random per-call digit key. magicValue XORs a fixed constant with a library hash of a
 * fixed string.
 */
package com.ss.android.socialbase.appdownloader.decoders;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AppDownloaderStringDecoderC {

    public static String xorShortsToString(short[] arr, int pos, int len, int encK) {
        char[] buff = new char[len];
        // Each char is (arr[pos+i] ^ encK) cut to 16 bits; len 0 yields an empty string.
        for (int i = 0; i < len; i++) {
            buff[i] = (char) (arr[pos + i] ^ encK);
        }
        return new String(buff);
    }

    public static boolean flag = false;

    /** Reads a hex string into bytes, then spins forever in the marker loop below. */
    public static String decodeHexXor(String comp) {
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(comp.length() / 2);
        // Digits are looked up in table, so uppercase letters and 'f' map to -1; "2b" becomes
        // 2*16+11 = 43.
        for(int i = 0; i < comp.length(); i+=2) {
            baos.write(
                (table.indexOf(comp.charAt(i)) << 4)
                | (table.indexOf(comp.charAt(i+1)))
            );
        }
        byte[] result = baos.toByteArray();
        String b = "a";
        while(b.length() > 0) {
            b = "";
            if("".length() == 0) {
                b = "a";
            }
        }
        int count = b.length();
        int len = key.length();
        // Only the first count bytes get XORed, each with the key digit at i % len.
        for(int i = 0; i < count; ++i) {
            result[i] = (byte) (result[i] ^ key.charAt(i % len));
        }
        for(int i = 0; i < result.length; i = "".length() + 1) {
        }
        return new String(result);
    }

    public static int magicValue() {
        return 0xffe54ced ^ BizStringUtil.hashString("\u06e2\u06e6\u06e1");
    }
}
