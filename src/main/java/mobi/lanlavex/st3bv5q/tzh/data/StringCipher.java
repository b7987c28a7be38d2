package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Shifts each char up in encrypt and down in decrypt by keyInt1[i % 10]. Char arithmetic wraps
 * modulo 65536, so decrypt(encrypt(s)) returns s even when a shift overflows.
 */
public class StringCipher {

    // Per-character shift key; placeholder values, the real key goes here.
    private static int[] keyInt1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    public static String encrypt(String input) {
        // Null input returns a decoded fallback string instead of throwing.
        if (input == null) return XorStringDecoder.decodeUtf8(EncodedBlockCd.partD);
        StringBuilder text2 = new StringBuilder();
        char[] arrayOfChar = input.toCharArray();

        try {
            for (int i = 0; i < arrayOfChar.length; i++) {

                text2.append((char) (arrayOfChar[i] + keyInt1[i % keyInt1.length]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text2.toString();
    }

    public static String decrypt(String input) {
        if (input == null) return XorStringDecoder.decodeUtf8(ByteKeysBl.dataA);
        StringBuilder builder = new StringBuilder(input);
        char[] arrayOfChar = builder.toString().toCharArray();
        StringBuilder text2 = new StringBuilder();

        try {
            for (int i = 0; i < arrayOfChar.length; i++) {

                text2.append((char) (arrayOfChar[i] - keyInt1[i % keyInt1.length]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text2.toString();
    }
}
