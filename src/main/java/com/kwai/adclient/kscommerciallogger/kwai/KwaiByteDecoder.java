/*
 * Static helpers with no shared state. decodeChars XORs a slice of shorts with one key into a
 * String. decode reads hex pairs into bytes, then XORs a prefix of them with a randomly built
 * digit string. getConstant XORs a literal with BizStringUtil.hashString.
 */
package com.kwai.adclient.kscommerciallogger.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiByteDecoder {
  public static int value = -45;
  
  /**
   * Needs offset + count <= data.length, and a count of 0 returns an empty string; e.g. 0x46 ^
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
      // Builds "0123456789abcde", so a digit's index equals its value.
      hexDigits = (new StringBuffer()).append(hexDigits).append(Integer.toHexString(i)).toString();
      // The random part makes the noise differ per call, with 15 or more characters.
      noise = (new StringBuffer()).append(noise).append((int)(Math.random() * 10.0D) ^ i).toString();
    } 
    int j = 0;
    int k = 0;
    // Two characters per byte; e.g. "4a" gives 4 << 4 | 10 = 74, and an odd length throws on the
    // last pair.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
    for (k = 0; k < encoded.length(); k += 2)
      byteArrayOutputStream.write(hexDigits.indexOf(encoded.charAt(k)) << 4 | hexDigits.indexOf(encoded.charAt(k + 1))); 
    byte[] bytes = byteArrayOutputStream.toByteArray();
    String flag = "a";
    // never exits: the flag is set back to "a" on every pass
    while (flag.length() > 0) {
      flag = "";
      if ("".length() == 0)
        flag = "a";
    }
    // The loop above can exit only with flag empty, which makes k zero and leaves the XOR loop
    // below without iterations.
    k = flag.length();
    j = noise.length();
    for (int m = 0; m < k; m++)
      bytes[m] = (byte)(bytes[m] ^ noise.charAt(m % j)); 
    // spins forever when more than one byte is present
    for (int m = 0; m < bytes.length; m = "".length() + 1) {}
    // Uses the platform default charset.
    return new String(bytes);
  }
  
  public static int getConstant() {
    // The value rests on BizStringUtil.hashString of the three-char argument.
    return 0x1ac240 ^ BizStringUtil.hashString("\u06e6\u06e5\u06e3");
  }
}
