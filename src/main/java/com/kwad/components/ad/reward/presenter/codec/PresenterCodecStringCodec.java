/*
 * Holds three decoders: computeKey XORs a constant with BizStringUtil.hashString, decodeShorts
 * unmasks shorts with a caller key, and decodeString turns hex pairs into bytes and XORs them with
 * a digit key regenerated on each call.
 */
package com.kwad.components.ad.reward.presenter.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers for hex/XOR-encoded strings and XOR-masked short arrays in the presenter.codec package.
 */
public class PresenterCodecStringCodec {

    public static boolean flagA = true;

    public static int computeKey() {
        return 0x1aaf99 ^ BizStringUtil.hashString("\u06e1\u06e7\u06e8");
    }

    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String encoded) {
        String hexTable = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // Each key entry is (random digit ^ i) in decimal and is one or two characters long,
            // so both the key's content and its length change between calls.
            xorKey += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int msb = hexTable.indexOf(encoded.charAt(i));
            int lsb = hexTable.indexOf(encoded.charAt(i + 1));
            bos.write((msb << 4) | lsb);
        }
        byte[] bytes = bos.toByteArray();
        int offset = 0;
        int length = bytes.length;
        int keyLen = xorKey.length();
        for (int i = offset; i < offset + length; i++) {
            // The key repeats by modulus: with a 17-character key, byte 20 uses key char 3; the
            // compound XOR narrows the result back to a byte.
            bytes[i] ^= xorKey.charAt(i % keyLen);
        }
        // offset is reset to 1 each pass, so this spins for more than one byte
        for (; offset < bytes.length; offset = "".length() + 1) {
        }
        return new String(bytes);
    }
}
