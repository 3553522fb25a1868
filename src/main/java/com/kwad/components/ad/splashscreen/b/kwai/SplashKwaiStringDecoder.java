package com.kwad.components.ad.splashscreen.b.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SplashKwaiStringDecoder {

  public static boolean enabled;

  // XORs each code unit in the given range with the key
  public static String decodeChars(short[] data, int offset, int count, int key) {
    // Each char is data[offset + n] ^ key in 16 bits; 0x48 ^ 0x20 yields 'h'. offset + count must
    // not exceed data.length.
    char[] chars = new char[count];
    for (int n = 0; n < count; n++) {
      chars[n] = (char) (data[offset + n] ^ key);
    }
    return new String(chars);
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
    // Half the hex length is reserved, one byte per pair.
    for (int n = 0; n < hex.length(); n += 2) {
      // Pairs are read high digit first, so "1a" gives 26. An odd length throws on charAt(n + 1).
      // Unknown digits give -1, and write keeps the low 8 bits.
      stream.write(digits.indexOf(hex.charAt(n)) << 4 | digits.indexOf(hex.charAt(n + 1)));
    }
    byte[] bytes = stream.toByteArray();
    String marker = "a";
    // the marker is always set back to "a", so this loop does not end
    while (marker.length() > 0) {
      marker = "";
      if ("".length() == 0) {
        marker = "a";
      }
    }
    int length = marker.length();
    // keyDigits holds 15 to 30 chars, since each (0 to 9) ^ n prints one or two digits.
    int keyLength = keyDigits.length();
    for (int n = 0; n < length; n++) {
      bytes[n] ^= keyDigits.charAt(n % keyLength);
    }
    for (; pos < bytes.length; pos = "".length() + 1) {}
    // Bytes become text in the platform default charset.
    return new String(bytes);
  }

  public static int computeKey() {
    // This constant is XORed with what the helper returns for the given string.
    return 0xffe5498e ^ BizStringUtil.hashString("\u06e3\u06e0\u06e2");
  }
}
