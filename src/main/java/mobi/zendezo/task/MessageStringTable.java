/*
 * Holds byte arrays that writeStream decodes for its logs: one when a resume is refused, one on
 * completion.
 */
package mobi.zendezo.task;

public class MessageStringTable {
    public static final byte[] errorLogPrefix = { 63, -92, -98, 31, -88, -112, -46, 85, -82, -71, 41, -31, -54, 19, -82, -108, -100, 88, -79, -88, 109, -32, -97, 90, -25 };
    public static final byte[] timestampLogPrefix = { -88, 111, 50, -99, 79, 119 };

}
