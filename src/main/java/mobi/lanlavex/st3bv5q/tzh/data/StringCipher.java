package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Shifts each char up in encrypt and down in decrypt by shiftKey[i % 10]. Char arithmetic wraps
 * modulo 65536, so decrypt(encrypt(s)) returns s even when a shift overflows.
 */
public class StringCipher {

    // Per-character shift key; placeholder values, the real key goes here.
    private static int[] shiftKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    public static String encrypt(String input) {
        // Null input returns a decoded fallback string instead of throwing.
        if (input == null) return XorStringDecoder.decodeUtf8(EncodedBlockCd.partD);
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();

        try {
            for (int i = 0; i < chars.length; i++) {

                result.append((char) (chars[i] + shiftKey[i % shiftKey.length]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    public static String decrypt(String input) {
        if (input == null) return XorStringDecoder.decodeUtf8(ByteKeysBl.dataA);
        char[] chars = input.toCharArray();
        StringBuilder result = new StringBuilder();

        try {
            for (int i = 0; i < chars.length; i++) {

                result.append((char) (chars[i] - shiftKey[i % shiftKey.length]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }
}
