/*
 * Checks that decodeChars rebuilds a string by XOR-ing each short with a key, starting from an
 * offset.
 */
package com.zalsario.guoguo.msa_plugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PluginStringDecoderTest {

    @Test
    public void decodesXoredShortsFromTheOffset() {
        // The leading 0x7f sits before offset 1, so decoding must skip it to produce "Key".
        short[] data = {0x7f, 'K' ^ 0x20, 'e' ^ 0x20, 'y' ^ 0x20};

        assertEquals("Key", PluginStringDecoder.decodeChars(data, 1, 3, 0x20));
    }
}
