// A small stand-in for the PRDownloader library (com.downloader), which is not served; written from the app's calls.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
