/*
 * Static text-decoding helpers that read no fields. decodeChars XORs a slice of shorts with one
 * key, and decode turns pairs of hex characters into bytes and XORs them with a digit string.
 * intKey mixes a constant with a library hash.
 */
package com.kwad.sdk.collector.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {

  public static boolean flag;

  public static String decodeChars( short[] chars, int from, int len, int key )
  {
    char[] results = new char[len];
    for ( int i = 0; i < len; i++ ) {
      // The XOR keeps 32 bits and the cast keeps the low 16, so 0x61 ^ 0x20 gives 0x41, 'A'; a
      // from + len past the array end throws ArrayIndexOutOfBoundsException.
      results[i] = ( char )( chars[i + from] ^ key );
    }
    return new String( results );
  }

  public static String decode( final String base )
  {
    String hexDigits = "";
    String mask = "";

    for ( int i = 0; i < 15; i++ ) {
 
      // hexDigits collects Integer.toHexString of 0 through 14, the 15 characters 0 to e, and
      // indexOf returns -1 for any other character.
      hexDigits += Integer.toHexString( i );
      mask += ( (int)( 10 * Math.random() ) ^ i );

    }

    int num = base.length() / 2;

    ByteArrayOutputStream buffer = null;

    buffer = new ByteArrayOutputStream( num );

       for ( int i = 0 ; i < base.length(); i += 2 ) {

            int h = hexDigits.indexOf( base.charAt( i ) );
            int l = hexDigits.indexOf( base.charAt( i + 1 ) );
            // Each character pair gives one byte, so "4a" gives 4 << 4 | 10 = 74; an odd-length
            // base throws at charAt(i + 1).
            int ascii = h << 4 | l;
            buffer.write( ascii );

       }

    byte[] intBytes = buffer.toByteArray();

    String len = "a";

    // never ends: len is always set back to "a"
    while ( len.length() > 0 )
    {
        len = "";
        if ( "".length() == 0 ) 
        len = "a";
    }

    for ( int i = 0, key = mask.length()  ; i < len.length(); i++ ) {
        intBytes[i] ^= mask.charAt( i % key );
    }

     // k is reset to 1 each pass, so this never ends for more than one byte
     for ( int k = 0; k < intBytes.length; k = "".length() + 1 ) {
     }

    return new String( intBytes );
       
  }

  public static int intKey() {

    return 0xffff23db ^ BizStringUtil.hashString( "\u06e0\u06e4" );
  }

}
