/*
 * Callback that reports download progress as bytes read, total length and a completion flag.
 */
package com.garlezo.rxnet.download.DownLoadListener;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
