/*
 * Callback that reports upload progress as an amount done against a total.
 */
package com.garlezo.rxnet.listener.upload;

public interface UploadProgressListener {
    void onProgress(long progress, long total);
}
