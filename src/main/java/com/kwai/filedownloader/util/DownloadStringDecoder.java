/*
 * Static XOR helpers that share no state. decodeChars turns a slice of shorts into a String by XOR
 * with one key. decode reads a hex-pair string into bytes and then XORs them with a digit string
 * built from Math.random. getConstant XORs a fixed literal with BizStringUtil.hashString.
 */
package com.kwai.filedownloader.util;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DownloadStringDecoder {
  public static int value = 90;
  
  /**
   * Requires offset + count <= data.length, and a count of 0 yields an empty string; e.g. 0x46 ^
   * 0x07 gives 0x41.
   */
  public static String decodeChars(short[] data, int offset, int count, int key) {
    char[] chars = new char[count];
    for (int i = 0; i < count; i++)
      chars[i] = (char)(data[(i + offset)] ^ key); 
    return new String(chars);
  }
  
  public static String decode(String encoded) {
    String hexDigits = "";
    String noise = "";
    for (int i = 0; i < 15; i++) {
      // Accumulates "0123456789abcde", indices 0 through 14 matching digit values.
      hexDigits = (new StringBuffer()).append(hexDigits).append(Integer.toHexString(i)).toString();
      // Appends a random digit 0-9 XOR i in decimal, so the noise changes per call and has at
      // least 15 characters.
      noise = (new StringBuffer()).append(noise).append((int)(Math.random() * 10.0D) ^ i).toString();
    } 
    int j = 0;
    int k = 0;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
    // Two characters make one byte, e.g. "4a" gives 4 << 4 | 10 = 74; an odd length throws at the
    // last pair.
    for (k = 0; k < encoded.length(); k += 2)
      byteArrayOutputStream.write(hexDigits.indexOf(encoded.charAt(k)) << 4 | hexDigits.indexOf(encoded.charAt(k + 1))); 
    byte[] bytes = byteArrayOutputStream.toByteArray();
    k = bytes.length;
    j = noise.length();
    // index -1 is out of range, so any non-empty input throws here
    while (k > 0)
      bytes[-1] = (byte)(bytes[-1] ^ noise.charAt(-1 % j));
    // spins forever when more than one byte is present
    for (int m = 0; m < bytes.length; m = "".length() + 1) {}
    // Bytes become text through the platform default charset.
    return new String(bytes);
  }
  
  public static int getConstant() {
    // The value depends on BizStringUtil.hashString of the three-char argument.
    return 0x1ac640 ^ BizStringUtil.hashString("\u06e7\u06e7\u06e0");
  }
}
