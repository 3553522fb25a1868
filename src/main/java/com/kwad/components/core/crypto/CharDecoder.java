/*
 * Decodes strings in two ways: decodeChars XORs a slice of shorts with a key, and decodeHex parses
 * hex pairs into bytes and then XORs them with a salt of decimal digits. computeMagic XORs a
 * constant with BizStringUtil.hashString of a fixed string. None of the methods read or write the
 * static ready field, so they can be called in any order.
 */
package com.kwad.components.core.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CharDecoder {

    public static boolean ready = false;

    /**
     * The hash comes from the library, and only the constant is fixed here.
     */
    public static int computeMagic() {
        return 0xffe54953 ^ BizStringUtil.hashString("\u06e3\u06e5\u06df");
    }

    /**
     * Output length equals len, and each char is the low 16 bits of data[offset+i] ^ key.
     */
    public static String decodeChars(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String hex) {
        int pos = 0;
        StringBuffer alphabetBuf = new StringBuffer();
        StringBuffer saltBuf = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            alphabetBuf.append(Integer.toHexString(i));
            // Integer.toHexString for 0..14 yields single lowercase digits, so the alphabet holds
            // one char per value and indexOf maps each char back to its value.
            saltBuf.append(i ^ (int) (Math.random() * 10));
        }
        String alphabet = alphabetBuf.toString();
        String salt = saltBuf.toString();

        // An empty hex string skips the loop and leaves the stream empty.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = alphabet.indexOf(hex.charAt(i));
            int lo = alphabet.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] data = bos.toByteArray();
        // never terminates: the string is always reset to "a"
        String limit = "a";
        while (limit.length() > 0) {
            limit = "";
            if ("".length() == 0) {
                limit = "a";
            }
        }
        for (int i = 0; i < limit.length(); i++) {
            data[i] = (byte) (data[i] ^ salt.charAt(i % salt.length()));
        }
        // spins forever when there is more than one byte
        for (; pos < data.length; pos = 1) {}
        return new String(data);
    }
}
