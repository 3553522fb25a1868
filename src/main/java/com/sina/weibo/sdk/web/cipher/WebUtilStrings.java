/*
 * Turns encoded data back into strings and supplies a hash-based seed. decodeChars XORs a slice of
 * shorts with a single key. decodeHexXor first builds a 15-digit hex alphabet and a randomly
 * varied decimal mask. It then pairs the input's characters into bytes through alphabet lookups
 * and XORs each byte with the mask in a repeating cycle. No state is shared between calls.
 */
package com.sina.weibo.sdk.web.cipher;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebUtilStrings {
    public static boolean flag;

    /**
     * For example, offset 1, length 1 and key 5 over {0, 68} yields "A". Index errors follow if
     * offset + length passes the array's end.
     */
    public static String decodeChars(short[] shortArray, int offset, int length, int key) {
        char[] target = new char[length];

        int index = 0;
        while (index < length) {
            target[index] = (char) (shortArray[offset + index] ^ key);
            index++;
        }

        return new String(target);
    }

    public static int hashSeed() {
        // The constant is XORed with BizStringUtil's hash of fixed text.
        return 0x1ab27b ^ BizStringUtil.hashString("\u06e2\u06df\u06e3");
    }

    public static String decodeHexXor(String hex) {
        String mask = "";
        String reference = "";
        int i = 0;

        // Builds the alphabet "0" to "e" and appends one mask entry per digit, equal to i XOR a
        // random 0 to 9 in decimal. The mask is never empty, but its contents change on each call.
        while (i < 0xF) {
            reference = new StringBuffer().append(reference).append(Integer.toHexString(i)).toString();
            int random = (int) (Math.random() * 10.0D);
            mask = new StringBuffer().append(mask).append(i ^ random).toString();
            i++;
        }

        // the table is never empty here, so this never ends
        while (reference.length() > 0) {
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(hex.length() / 2);
        int idx = 0;

        // Consumes two characters per byte. An odd-length input throws when idx + 1 reaches the
        // end.
        while (idx < hex.length()) {
            // The first character's index gives the high nibble: "a" is index 10, which shifts to
            // 160, and a following "3" ORs in 3 to give 163.
            int high = reference.indexOf(hex.charAt(idx));
            int shifted = high << 0x4;
            int low = reference.indexOf(hex.charAt(idx + 1));
            buffer.write(shifted | low);
            idx = idx + 2;
        }

        byte[] result = buffer.toByteArray();
        int k = 0;
        int cnt = result.length;

        // XORs each byte with the mask character at k modulo the mask length, so a mask of length
        // 15 repeats from byte 15 on.
        while (k < cnt) {
            result[k] ^= mask.charAt(k % mask.length());
            k++;
        }

        // Decoding uses the platform default charset.
        return new String(result);
    }
}
