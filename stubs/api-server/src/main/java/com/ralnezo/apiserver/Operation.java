// Stand-in for one backend handler: what a route does with a request (built-ins in Ops; a route may name a class).
package com.ralnezo.apiserver;

/** A route whose operation is a class name (e.g. com.ralnezo.apiserver.pay.PayOps) gets that class, which implements this. */
public interface Operation {
    Reply run(Call call) throws Exception;
}
