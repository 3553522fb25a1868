/*
 * Static helpers with no shared state. decodeChars XORs each short of a slice with one key to form
 * a String. decode turns hex pairs into bytes and XORs a leading run of them with a noise string
 * made from Math.random. getConstant mixes a literal with BizStringUtil.hashString.
 */
package com.kwai.sodler.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SodlerByteDecoder {
  public static int value = 52;
  
  /**
   * Needs offset + count <= data.length, and a count of 0 returns an empty string; e.g. 0x46 ^
   * 0x07 is 0x41.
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
      // Builds "0123456789abcde", so each digit's index is its value.
      hexDigits = (new StringBuffer()).append(hexDigits).append(Integer.toHexString(i)).toString();
      // The random digit XOR i makes the noise vary per call, at 15 or more characters.
      noise = (new StringBuffer()).append(noise).append((int)(Math.random() * 10.0D) ^ i).toString();
    } 
    int j = 0;
    int k = 0;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
    // Each pair forms a byte, e.g. "4a" gives 4 << 4 | 10 = 74; an odd-length input throws on the
    // last pair.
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
    // The loop above can end only with flag empty, so k is zero and the XOR loop below makes no
    // change.
    k = flag.length();
    j = noise.length();
    for (int m = 0; m < k; m++)
      bytes[m] = (byte)(bytes[m] ^ noise.charAt(m % j)); 
    // spins forever when more than one byte is present
    for (int m = 0; m < bytes.length; m = "".length() + 1) {}
    // Decodes through the platform default charset.
    return new String(bytes);
  }
  
  public static int getConstant() {
    // The result rests on BizStringUtil.hashString of the three-char argument.
    return 0x1ab256 ^ BizStringUtil.hashString("\u06e2\u06e0\u06e2");
  }
}
