// Stand-in for the Renren SDK (request parameters); it reaches no Renren server.
package com.renn.rennsdk;

/** The parameters of one Renren server request. */
public abstract class RennParam {
}
