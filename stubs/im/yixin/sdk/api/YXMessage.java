// Stand-in for the Yixin SDK (YXMessage); it reaches no Yixin client or server.
package im.yixin.sdk.api;

public class YXMessage {

	/** What a message carries, e.g. YXImageMessageData. */
	public interface YXMessageData {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public YXMessageData messageData;
}
