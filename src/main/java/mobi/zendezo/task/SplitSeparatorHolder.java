/*
 * Holds the separator that writeStream decodes to split the offset header.
 */
package mobi.zendezo.task;

public class SplitSeparatorHolder {
    public static final byte[] splitSeparator = { 22, -20, -111, 38 };
}
