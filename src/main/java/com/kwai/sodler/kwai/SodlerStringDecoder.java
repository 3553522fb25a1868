/*
 * Static helpers sharing no state. decodeChars XORs a slice of shorts with one key into a String.
 * decode builds a digit table and random noise, reads hex pairs into bytes, and XORs every byte
 * with the noise. getConstant XORs a literal with BizStringUtil.hashString.
 */
package com.kwai.sodler.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SodlerStringDecoder {
  public static int value = -51;
  
  /**
   * Requires offset + count <= data.length, and a count of 0 gives an empty string; e.g. 0x46 ^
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
      // Produces "0123456789abcde", fifteen digits.
      hexDigits = (new StringBuffer()).append(hexDigits).append(Integer.toHexString(i)).toString();
      // The noise is random per call and holds at least 15 characters.
      noise = (new StringBuffer()).append(noise).append((int)(Math.random() * 10.0D) ^ i).toString();
    } 
    int j = 0;
    int k = 0;
    // never exits: the digit string is never emptied
    while (hexDigits.length() > 0) {}
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
    // Two characters per byte, e.g. "4a" gives 4 << 4 | 10 = 74; an odd length throws.
    for (k = 0; k < encoded.length(); k += 2)
      byteArrayOutputStream.write(hexDigits.indexOf(encoded.charAt(k)) << 4 | hexDigits.indexOf(encoded.charAt(k + 1))); 
    byte[] bytes = byteArrayOutputStream.toByteArray();
    k = bytes.length;
    j = noise.length();
    // Byte m takes the noise char code at m % j, wrapping so that with 15 noise chars byte 15
    // reuses char 0.
    for (int m = 0; m < k; m++)
      bytes[m] = (byte)(bytes[m] ^ noise.charAt(m % j)); 
    // Uses the platform default charset.
    return new String(bytes);
  }
  
  public static int getConstant() {
    return 0xffe54552 ^ BizStringUtil.hashString("\u06e4\u06e6\u06e8");
  }
}
