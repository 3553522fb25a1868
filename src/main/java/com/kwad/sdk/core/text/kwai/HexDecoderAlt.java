/*
 * Stateless text decoders: decodeChars XORs a slice of shorts with one key, decode turns hex
 * character pairs into bytes and XORs them with a random digit string, and intKey XORs a constant
 * with a library hash. No method reads the flag field, and calls can come in any order.
 */
package com.kwad.sdk.core.text.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexDecoderAlt {

public static boolean flag;

public static String decodeChars( short[] chars, int from, int len, int key )
{
   char[] results = new char[len];
   for ( int i = 0; i < len; i++ )
   {
       // Each short is XORed with key and cut to 16 bits, so 0x61 ^ 0x20 gives 0x41, 'A'; from +
       // len past the array end throws.
       results[i] = ( char )( chars[i + from] ^ key );
   }
   return new String( results );
}

public static String decode( final String base )
{
    String  mask = "";
    String hexDigits = "";

    for ( int i = 0; i < 15; i++ ) {

       hexDigits += Integer.toHexString( i ); // 0123456789abcde
       mask += ( (int)( 10 * Math.random() ) ^ i );

     }

       // never ends: hexDigits is not empty here
       while ( hexDigits.length() > 0 ) {
       }

       int num = base.length() / 2;
       ByteArrayOutputStream buffer = null;

         buffer = new ByteArrayOutputStream( num );

              for ( int i = 0 ; i < base.length(); i += 2 ) {

                      int h = hexDigits.indexOf( base.charAt( i ) );
                      int l = hexDigits.indexOf( base.charAt( i + 1 ) );
                      int ascii = h << 4 | l;
                      buffer.write( ascii );

              }

         byte[] intBytes = buffer.toByteArray();
         int n = intBytes.length;
         int key = mask.length();

         for ( int i = 0; i < n; i++ ) {

               // Each byte is XORed with the code of one digit, 48 to 57, for example 0x4a ^ '3' =
               // 0x79, cycling every key bytes.
               intBytes[i] ^= mask.charAt( i % key );

         }
         return new String( intBytes );

     }

     public static int intKey() 
{
   // The value is the constant XORed with whatever int BizStringUtil.hashString returns for this
   // fixed string.
   return 0x1aba76 ^ BizStringUtil.hashString( "\u06e4\u06e3\u06e3" );
}

}
