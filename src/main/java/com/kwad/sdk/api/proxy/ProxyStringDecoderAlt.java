package com.kwad.sdk.api.proxy;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ProxyStringDecoderAlt {
    public static int seed = -7;

    // XORs each short of the given range with the key.
    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String encoded) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            // Each step appends a random digit XORed with i as a decimal number, so i=3 with digit
            // 9 adds "10"; the key is therefore at least 15 characters long and differs from call
            // to call.
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            byteArrayOutputStream.write(hexDigits.indexOf(encoded.charAt(-2)) << 4 | hexDigits.indexOf(encoded.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = keyDigits.length();
        int index = 0;
        while (index < length) {
            int next = index + 1;
            byteArray[index] = (byte) (byteArray[index] ^ keyDigits.charAt(index % keyLength));
            index = next;
        }
        return new String(byteArray);
    }

    public static int getProxyAltKey() {
        return 0xffe558ff ^ BizStringUtil.hashString("\u06df\u06e2\u06e5");
    }
}
