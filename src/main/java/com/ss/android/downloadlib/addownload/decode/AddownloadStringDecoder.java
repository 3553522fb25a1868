package com.ss.android.downloadlib.addownload.decode;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers for turning encoded short arrays and hex strings back into text.
 */
public class AddownloadStringDecoder {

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
        for (int i = 0; i < len; i++) {
            // The cast keeps the low 16 bits of the XOR. For example, 0x48 ^ 0x20 = 0x68, which is
            // 'h'.
            buff[i] = (char) (arr[pos + i] ^ encK);
        }
        return new String(buff);
    }

    public static int magicValue() {
        // The result depends on BizStringUtil.hashString, so it changes if that hash changes.
        return 0x001aa7a1 ^ BizStringUtil.hashString("\u06df\u06e4\u06e3");
    }

    public static int sentinel = 51; // 0x33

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
        // The table becomes "0123456789abcde", lowercase only. indexOf gives -1 for any other
        // character.
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            // Each step appends i XOR a random 0 to 9, in decimal. For example, 3 ^ 9 appends
            // "10", so the key is 15 to 30 digits long and differs on every call.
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
        for (int i = 0, j = result.length; i < j; i++) {
            result[i] = (byte) (result[i] ^ key.charAt(i % len));
        }
        return new String(result);
    }
}
