/*
 * Unmasks encoded text: decodeShorts XORs shorts with a caller key and casts them to chars,
 * decodeString builds a hex digit table and a random digit key before converting hex input, and
 * computeKey XORs a constant with a library hash of a three-character string.
 */
package com.kwad.components.ad.reward.presenter.packer;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers for hex/XOR-encoded strings and XOR-masked short arrays in the presenter.packer package.
 */
public class PresenterPackerStringCodec {

    public static boolean flagC = false;

    public static String decodeString(String encoded) {
        String hexTable = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // Key entries are a random digit XORed with i; for example 7 at i=3 gives "4". A fresh
            // key is made on every call.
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

    public static int computeKey() {
        return 0x1aa850 ^ BizStringUtil.hashString("\u06df\u06e8\u06e0");
    }

    public static String decodeShorts(short[] data, int offset, int count, int key) {
        // A negative count throws NegativeArraySizeException here, and zero yields an empty
        // string.
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
