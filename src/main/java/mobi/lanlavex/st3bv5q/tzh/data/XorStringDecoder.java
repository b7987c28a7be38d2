/*
 * Turns stored byte arrays into strings by XOR-ing each byte with a ten-entry positional key and
 * reading the result as UTF-8; the encoded constants in this package go through decodeUtf8.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

import java.io.UnsupportedEncodingException;

public class XorStringDecoder {

    private static int[] xorKey = {333, 193, 190, 123, 199, 231, 188, 313, 193, 216};

    public static byte[] xorBytes(byte[] input) {
        if (input != null) {
            byte[] xor = new byte[input.length];
            for (int i = 0; i < input.length; i++) {
                // Only the low eight bits of each key entry survive the cast, and byte 12 uses
                // xorKey[2]; XOR undoes itself, so xorBytes on new text's UTF-8 bytes yields an
                // array to store.
                xor[i] = (byte) (input[i] ^ xorKey[i % xorKey.length]);
            }
            return xor;
        }
        return input;
    }

    public static String decodeUtf8(byte[] input) {
        String str = new String();
        byte[] decode = xorBytes(input);
        try {
            str = new String(decode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
