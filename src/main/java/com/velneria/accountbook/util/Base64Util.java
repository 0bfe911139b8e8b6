/*
 * Encodes bytes as standard Base64 text with a 65-entry alphabet whose last entry is the '=' pad,
 * turning each group of up to three input bytes into four output characters. A static block also
 * fills a 256-slot reverse table from character code to 6-bit value.
 */
package com.velneria.accountbook.util;

public class Base64Util {

    private static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    private static byte[] decodeTable = new byte[256];

    static {
        // Every slot starts at -1 so codes outside the alphabet can be told apart; 'A'-'Z',
        // 'a'-'z', '0'-'9', '+' and '/' then get 0 to 63 in alphabet order.
        for(int i = 0; i < 256; i++) {
            decodeTable[i] = (byte)-1;
        }

        int i;
        for(i = 65; i <= 90; i++) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 97; i <= 122; i++) {
            decodeTable[i] = (byte)(26 + i - 97);
        }

        for(i = 48; i <= 57; i++) {
            decodeTable[i] = (byte)(52 + i - 48);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;
    }

    public static String encodeToString(String src) {
        // getBytes() uses the platform default charset, so non-ASCII text can encode differently
        // between machines.
        return new String(encode(src.getBytes()));
    }

    public static char[] encode(byte[] in) {
        // Four characters for each started group of three bytes: 2 bytes give (2+2)/3*4 = 4, 4
        // bytes give 8.
        int iLen = (in.length + 2) / 3 * 4;
        char[] out = new char[iLen];
        int ip = 0;

        int op;
        int i0;
        int o0;
        for(op = 0; ip < in.length; op += 4) {
            // Masking with 255 keeps negative Java bytes from sign-extending into the 24-bit
            // group.
            i0 = (in[ip++] & 255) << 8;
            boolean hasSecond = ip < in.length;
            i0 |= hasSecond ? in[ip++] & 255 : 0;
            i0 <<= 8;
            boolean hasThird = ip < in.length;
            i0 |= hasThird ? in[ip++] & 255 : 0;
            // missing input bytes are padded with '='
            o0 = hasThird ? i0 & 63 : 64;
            out[op + 3] = ALPHABET[o0];
            i0 >>= 6;
            o0 = hasSecond ? i0 & 63 : 64;
            out[op + 2] = ALPHABET[o0];
            i0 >>= 6;
            out[op + 1] = ALPHABET[i0 & 63];
            i0 >>= 6;
            out[op + 0] = ALPHABET[i0 & 63];
        }

        return out;
    }


}
