/*
 * Decodes strings: decodeChars XORs shorts with a single key, and decodeHex reads hex pairs into
 * bytes, then XORs each byte with a cycling mask of random decimal digits. computeMagic XORs a
 * fixed constant with BizStringUtil.hashString. The enabled flag is a public static field that
 * starts true.
 */
package com.kwad.components.core.decode.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {

    public static boolean enabled = true;

    public static int computeMagic() {
        return 0x1ab320 ^ BizStringUtil.hashString("\u06e2\u06e6\u06e7");
    }

    /**
     * For example, data {0x61, 0x62} with key 0 gives "ab".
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
        StringBuffer alphaBuf = new StringBuffer();
        StringBuffer keyBuf = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            alphaBuf.append(Integer.toHexString(i));
            // Each mask entry is i ^ a random digit; for i = 12 and digit 1 this gives 13, which
            // appends the two chars "13".
            keyBuf.append(i ^ (int) (Math.random() * 10));
        }
        String chars = alphaBuf.toString();
        String mask = keyBuf.toString();

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = chars.indexOf(hex.charAt(i));
            int lo = chars.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] d = bos.toByteArray();
        int n = d.length;
        int modLen = mask.length();
        // The mask repeats every modLen bytes through i % modLen, and modLen is at least 15.
        for (int i = 0; i < n; i++) {
            d[i] = (byte) (d[i] ^ mask.charAt(i % modLen));
        }
        // spins forever when there is more than one byte
        for (; pos < d.length; pos = 1) {}
        return new String(d);
    }
}
