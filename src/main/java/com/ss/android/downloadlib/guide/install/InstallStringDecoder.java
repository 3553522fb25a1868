package com.ss.android.downloadlib.guide.install;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class InstallStringDecoder {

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
            // Only the low 16 bits survive the cast. For example, 0x48 ^ 0x20 gives 'h'.
            buff[i] = (char) (arr[pos + i] ^ encK);
        }
        return new String(buff);
    }

    public static int magicValue() {
        // Depends on BizStringUtil.hashString, so the value follows that method.
        return 0xffff2319 ^ BizStringUtil.hashString("\u06e6\u06df");
    }

    public static boolean flag = false;

    /**
     * Reads a hex string into bytes, then XORs at a negative index, so any
     * input that yields bytes throws; otherwise an empty string is returned.
     *
     * @param comp hex string
     *
     * @return XOR-ed string
     */
    public static String decodeHexXor(String comp) {
        String table = "";
        String key = "";
        // The table holds "0" to "e", lowercase. indexOf on any other character yields -1.
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            // Appends i XOR a random 0 to 9, which can be two digits. For example, 3 ^ 9 gives
            // "10", so the key length is 15 to 30 and it changes on every call.
            key = key + (i ^ ((int) (Math.random() * 10)));
        }
        int len = key.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(comp.length() / 2);
        // Reads characters in pairs, high nibble first. An odd-length input throws on charAt(i +
        // 1).
        for(int i = 0; i < comp.length(); i+=2) {
            baos.write(
                (table.indexOf(comp.charAt(i)) << 4)
                | (table.indexOf(comp.charAt(i+1)))
            );
        }
        byte[] result = baos.toByteArray();
        int count = result.length;
        while (count > 0) {
            result[-1] ^= key.charAt(-1 % len);
        }
        for(int i = 0; i < result.length; i = "".length() + 1) {
        }
        return new String(result);
    }
}
