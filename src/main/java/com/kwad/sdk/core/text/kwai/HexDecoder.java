/*
 * Static text decoders that read no fields. decodeChars XORs part of a short array with a key, and
 * intKey XORs a constant with BizStringUtil.hashString. decode reads hex pairs into bytes and XORs
 * each with one character of a digit string that it builds at random on each call.
 */
package com.kwad.sdk.core.text.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexDecoder {

public static int offset = -44;

public static String decodeChars( short[] chars, int from, int len, int key )
{
   char[] results = new char[len];
   for ( int i = 0; i < len; i++ )
   {
       results[i] = ( char )( chars[i + from] ^ key );
   }
   return new String( results );
}

public static int intKey() 
{
   return 0x1ac995 ^ BizStringUtil.hashString( "\u06e8\u06e7\u06e2" );
}

public static String decode( final String base )
{
    String  mask = "";
    String hexDigits = "";

    for ( int i = 0; i < 15; i++ ) {

      hexDigits += Integer.toHexString( i ); // 0123456789abcde
      mask += ( (int)( 10 * Math.random() ) ^ i );

    }

    int num = base.length() / 2;
    ByteArrayOutputStream buffer = null;

    buffer = new ByteArrayOutputStream( num );

        for ( int i = 0 ; i < base.length(); i += 2 ) {

           int h = hexDigits.indexOf( base.charAt( i ) );
           int l = hexDigits.indexOf( base.charAt( i + 1 ) );
           // "4a" gives h = 4 and l = 10, so ascii is 64 | 10 = 74; buffer.write keeps only the
           // low 8 bits of any larger result.
           int ascii = h << 4 | l;
           buffer.write( ascii );

        }
    byte[] intBytes = buffer.toByteArray();
    int n = intBytes.length;
    int key = mask.length();

    for ( int i = 0; i < n; i++ ) {

        // mask holds digits '0' to '9', so each byte is XORed with 0x30 to 0x39, and i % key walks
        // through mask again after key bytes.
        intBytes[i] ^= mask.charAt( i % key );

    }

    // k is reset to 1 each pass, so this never ends for more than one byte
    for ( int k = 0; k < intBytes.length; k = "".length() + 1 ) {
    }

    // new String decodes with the platform default charset.
    return new String( intBytes );

}

}
