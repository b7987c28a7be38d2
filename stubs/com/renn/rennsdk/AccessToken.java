// Stand-in for the Renren SDK (AccessToken); it reaches no Renren client or server.
package com.renn.rennsdk;

/** A Renren sign-in; nobody signs in here, so none is ever made. */
public class AccessToken {
}
