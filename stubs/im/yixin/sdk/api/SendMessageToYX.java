// Stand-in for the Yixin SDK (SendMessageToYX); it reaches no Yixin client or server.
package im.yixin.sdk.api;

public class SendMessageToYX {

	/** Sends message to a chat (YXSceneSession) or to the friends' circle (YXSceneTimeline). */
	public static class Req {
		public static final int YXSceneSession = 0;
		public static final int YXSceneTimeline = 1;

		public String transaction;
		public YXMessage message;
		public int scene;
	}
}
