// Stand-in for com.xuanwu.jiyansdk.utils.CompletionCallback (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.utils;

/**
 * Outcome of an SDK call: a result and no exception, or an exception.
 */
public interface CompletionCallback {
    <T> void handler(T result, JiYanException e);
}
