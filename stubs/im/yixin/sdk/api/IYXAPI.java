// Stand-in for the Yixin SDK (IYXAPI); it reaches no Yixin client or server.
package im.yixin.sdk.api;

public interface IYXAPI {

	boolean registerApp();

	boolean sendRequest(SendMessageToYX.Req req);
}
