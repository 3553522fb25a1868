/*
 * Rebuilds strings from encoded data in two ways and supplies a seed value. decodeChars XORs a run
 * of shorts with one key and turns each result into a character. decodeHexXor builds a hex
 * alphabet and a random decimal key table, then reads the input two characters at a time to form
 * bytes and XORs those bytes with the table. The methods share no state, and calls need no order.
 */
package com.sina.weibo.sdk.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CryptoStrings {
    public static boolean flag;

    /**
     * Reads length shorts starting at index radix. For example, {68, 71} with radix 0, length 2
     * and key 5 gives 65 and 66, which is "AB". Fails with an index error if radix + length passes
     * args.length.
     */
    public static String decodeChars(short[] args, int radix, int length, int key) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (args[radix + i] ^ key);
            i++;
        }
        return new String(chars);
    }

    /**
     * The constant is XORed with BizStringUtil's hash of fixed text, so the result moves only with
     * that hash.
     */
    public static int hashSeed() {
        return 0xffe53a65 ^ BizStringUtil.hashString("\u06e7\u06e3\u06df");
    }

    public static String decodeHexXor(String input) {
        String keyTable = "";
        String hexTable = "";
        int i;

        // Fifteen passes append the hex digits 0 through e, so any other character has index -1.
        // Each key entry is i XOR a random value from 0 to 9, written in decimal: i = 3 with
        // random 6 appends "5". The table therefore differs on every call and runs 15 to 30
        // characters long.
        for (i = 0; i < 15; i++) {
            hexTable = new StringBuffer().append(hexTable).append(Integer.toHexString(i)).toString();
            keyTable = new StringBuffer().append(keyTable).append(i ^ ((int) (Math.random() * 10))).toString();
        }

        // The initial capacity of half the input length matches one byte per two hex characters.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length() / 2);

        // charAt(-2) throws for any non-empty input
        while (input.length() > 0) {
            i = (hexTable.indexOf(input.charAt(-2)) << 4) | hexTable.indexOf(input.charAt(-1));
            byteArrayOutputStream.write(i);
        }

        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyTable.length();

        // Cycles the key table by taking i modulo its length, which is never zero because the
        // table has at least 15 characters.
        for (i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyTable.charAt(i % keyLength));
        }

        // Bytes are turned into a String with the platform default charset.
        return new String(bytes);
    }
}
