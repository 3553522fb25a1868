/*
 * Static string helpers with no shared state: decodeChars maps each short in a span to a char
 * after an XOR, computeKey returns a constant XORed with BizStringUtil.hashString of a fixed
 * string and recomputes it on every call, and decode sets up a digit alphabet and a random key
 * before reading its hex input.
 */
package com.kwad.components.core.b;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CoreStringDecoder {

  public static int seed = 99;

  // XORs each code unit in the given range with the key
  public static String decodeChars(short[] data, int offset, int count, int key) {
    char[] chars = new char[count];
    for (int n = 0; n < count; n++) {
      // The short is sign-extended before the XOR and the cast keeps the low 16 bits, so -1 with
      // key 0 gives char 0xFFFF.
      chars[n] = (char) (data[offset + n] ^ key);
    }
    return new String(chars);
  }

  public static int computeKey() {
    return 0x1ac604 ^ BizStringUtil.hashString("\u06e7\u06e7\u06e2");
  }

  public static String decode(String hex) {
    int pos = 0;
    String digits = "";
    String keyDigits = "";
    // digits holds the hex digits 0 to e; keyDigits gets random values
    for (int n = 0; n < 15; n++) {
      digits = new StringBuffer().append(digits).append(Integer.toHexString(n)).toString();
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
