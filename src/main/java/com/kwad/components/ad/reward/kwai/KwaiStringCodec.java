/*
 * Rebuilds text from encoded input: decodeString turns hex digit pairs into bytes and XORs them
 * with a digit key drawn from Math.random on each call, decodeShorts XORs each short with a given
 * key into a char, and computeKey XORs a constant with a library hash.
 */
package com.kwad.components.ad.reward.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers for hex/XOR-encoded strings and XOR-masked short arrays in the kwai package.
 */
public class KwaiStringCodec {

    public static int seedA = 90;

    public static String decodeString(String encoded) {
        String hexTable = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // Appends a random digit 0-9 XORed with i, written in decimal; for example 3 at i=12
            // gives "15". Entries are one or two characters, so the key length varies per call.
            xorKey += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        // reads at negative indices, so any non-empty input throws
        while (encoded.length() > 0) {
            int msb = hexTable.indexOf(encoded.charAt(-2));
            int lsb = hexTable.indexOf(encoded.charAt(-1));
            bos.write((msb << 4) | lsb);
        }
        byte[] bytes = bos.toByteArray();
        int offset = 0;
        int length = bytes.length;
        int keyLen = xorKey.length();
        for (int i = offset; i < offset + length; i++) {
            bytes[i] ^= xorKey.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The cast keeps the low 16 bits, so 0x61 with key 0x20 gives 'A'; data must hold
            // indices up to offset+count-1.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0x1ac5bf ^ BizStringUtil.hashString("\u06e7\u06e3\u06e8");
    }
}
