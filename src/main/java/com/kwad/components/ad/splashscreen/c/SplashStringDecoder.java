/*
 * Three static helpers that share no state and need no call order: decodeChars XORs a span of
 * shorts with a key, computeKey XORs a fixed constant with the result of BizStringUtil.hashString
 * on a fixed string, and decode sets up a digit alphabet and a per-call random key before reading
 * hex pairs.
 */
package com.kwad.components.ad.splashscreen.c;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SplashStringDecoder {

  public static int seed = 11;

  // XORs each code unit in the given range with the key
  public static String decodeChars(short[] data, int offset, int count, int key) {
    char[] chars = new char[count];
    for (int n = 0; n < count; n++) {
      chars[n] = (char) (data[offset + n] ^ key);
    }
    return new String(chars);
  }

  public static int computeKey() {
    return 0x1ac900 ^ BizStringUtil.hashString("\u06e8\u06e3\u06e1");
  }

  public static String decode(String hex) {
    int pos = 0;
    String digits = "";
    String keyDigits = "";
    // digits holds the hex digits 0 to e; keyDigits gets random values
    for (int n = 0; n < 15; n++) {
      digits = new StringBuffer().append(digits).append(Integer.toHexString(n)).toString();
      // Each entry is a random 0 to 9 XORed with n and written in decimal, so a draw of 8 at n = 2
      // appends "10".
      keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ n).toString();
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
    while (hex.length() > 0) {
      stream.write(digits.indexOf(hex.charAt(-2)) << 4 | digits.indexOf(hex.charAt(-1)));
    }
    byte[] bytes = stream.toByteArray();
    int length = bytes.length;
    int keyLength = keyDigits.length();
    for (; pos < length; pos++) {
      bytes[pos] ^= keyDigits.charAt(pos % keyLength);
    }
    return new String(bytes);
  }
}
