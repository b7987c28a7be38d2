/*
 * Turns a string into a chain of numbers, each a value byte plus a cycled StringTable.kMagicKey
 * byte, every number preceded by the decoded ByteKeysBi.dataC prefix.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class StringEncoder {

    public static String encodeWithKey(String value) {
        byte[] valueBytes = value.getBytes();
        byte[] keyBytes = StringTable.kMagicKey.getBytes();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < valueBytes.length; i++) {
            // Both bytes are signed, so sums run from -256 to 254; a value byte 65 with key byte
            // 10 appends the prefix then 75.
            int c = valueBytes[i] + keyBytes[i % keyBytes.length];
            builder.append(XorStringDecoder.decodeUtf8(ByteKeysBi.dataC) + c);
        }
        return builder.toString();
    }
}
