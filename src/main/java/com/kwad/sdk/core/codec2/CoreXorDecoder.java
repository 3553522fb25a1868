/*
 * Stateless helpers: decodeChars XORs shorts with one key, and intKey XORs a constant with a
 * library hash. decode builds a hex alphabet and a random digit string, parses base two characters
 * per byte, then XORs each byte with the digits in turn. The methods read no fields.
 */
package com.kwad.sdk.core.codec2;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CoreXorDecoder {

public static int counter = 85;

public static String decodeChars( short[] chars, int from, int len, int key )
{
    char[] results = new char[len];
    for ( int i = 0; i < len; i++ ) {
       results[i] = ( char )( chars[i + from] ^ key );
    }
    return new String( results );
}

public static int intKey() 
{
       // Only the XOR result is returned, so it depends on the int that BizStringUtil.hashString
       // gives for this fixed string.
       return 0xffe5464b ^ BizStringUtil.hashString( "\u06e4\u06e0\u06e2" );
}

public static String decode( final String base )
{
        String hexDigits = "";
        String xorKey = "";

        for ( int i = 0; i < 15; i++ ) {

            hexDigits += Integer.toHexString( i ); // 0123456789abcde
            xorKey += ( (int)( 10 * Math.random() ) ^ i );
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
            // The high digit is shifted four bits and combined with the low one, so "7f" would
            // need 'f', which hexDigits lacks, and indexOf gives -1.
            int ascii = h << 4 | l;
            
            buffer.write( ascii );

       }

       byte[] intBytes = buffer.toByteArray();
       int n = intBytes.length;
       // key counts the characters of xorKey, 15 to 30, so the digits repeat only for inputs
       // longer than key bytes.
       int key = xorKey.length();

       for ( int i = 0; i < n; i++ ) {

                intBytes[i] ^= xorKey.charAt( i % key );
       }

       return new String( intBytes );
}

}
