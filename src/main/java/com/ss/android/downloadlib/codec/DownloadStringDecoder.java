package com.ss.android.downloadlib.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DownloadStringDecoder {

    /**
     * Deobfuscates short-array into a String by XOR with a key.
     *
     * @param encK  Key for shorts' integer values
     * @param pos   Position in array
     * @param len   Length
     * @param arr   Array itself
     *
     * @return decoded string representation
     */
    public static String xorShortsToString(short[] arr, int pos, int len, int encK) {
        char[] buff = new char[len];
        for (int i = 0; i < len; ++i) {
            // The cast keeps the low 16 bits. For example, 0x48 ^ 0x20 gives 'h'.
            buff[i] = (char) (arr[pos + i] ^ encK);
        }
        return new String(buff);
    }

    public static int magicValue() {
        // The value depends on BizStringUtil.hashString of the fixed string.
        return 0xffe5494b ^ BizStringUtil.hashString("\u06e3\u06e4\u06e3");
    }

    public static boolean flag;

    /**
     * Reads a hex string into bytes and XORs them with a randomly built digit key.
     * The hex loop reads negative indices, so any non-empty input throws;
     * an empty input yields an empty string.
     *
     * @param comp hex string
     *
     * @return XOR-ed string
     */
    public static String decodeHexXor(String comp) {
        String table = "";
        String key = "";
        // The table ends up as "0" through "e", lowercase. Any other character maps to -1.
        for (int i = 0; i < 0xF; i++) {
            table = table + Integer.toHexString(i);
            // Each step appends a value from 0 to 15 in decimal, so the key is 15 to 30 digits and
            // random per call. For example, i = 3 with random 9 appends "10".
            key = key + (i ^ ((int) (Math.random() * 0xA)));
        }
        int len = key.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(comp.length() / 2);
        while (comp.length() > 0) {
            baos.write(
                (table.indexOf(comp.charAt(-2)) << 4)
                | (table.indexOf(comp.charAt(-1)))
            );
        }
        byte[] result = baos.toByteArray();
        for(int i = 0, j = result.length; i < j; i++) {
            result[i] = (byte) (result[i] ^ key.charAt(i % len));
        }
        return new String(result);
    }
}
