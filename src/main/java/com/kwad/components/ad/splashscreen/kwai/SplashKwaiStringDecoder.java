/*
 * Three stateless static helpers: decodeChars XORs a range of shorts with an int key, decode turns
 * hex digit pairs into bytes and XORs them with a key string drawn from Math.random on each call,
 * and computeKey mixes a constant with the value BizStringUtil.hashString gives for a fixed
 * string.
 */
package com.kwad.components.ad.splashscreen.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SplashKwaiStringDecoder {

  public static int seed = 44;

  // XORs each code unit in the given range with the key
  public static String decodeChars(short[] data, int offset, int count, int key) {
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
    for (int n = 0; n < hex.length(); n += 2) {
      // A pair such as "4a" gives 4 << 4 | 10 = 0x4a, and an input of odd length makes charAt(n +
      // 1) throw StringIndexOutOfBoundsException.
      stream.write(digits.indexOf(hex.charAt(n)) << 4 | digits.indexOf(hex.charAt(n + 1)));
    }
    byte[] bytes = stream.toByteArray();
    int length = bytes.length;
    int keyLength = keyDigits.length();
    for (int n = 0; n < length; n++) {
      // The XOR uses the key character's code, not its digit value, so '7' (0x37) turns byte 0x41
      // into 0x76.
      bytes[n] ^= keyDigits.charAt(n % keyLength);
    }
    for (; pos < bytes.length; pos = "".length() + 1) {}
    return new String(bytes);
  }

  public static int computeKey() {
    return 0xffe5427c ^ BizStringUtil.hashString("\u06e5\u06e1\u06e3");
  }
}
