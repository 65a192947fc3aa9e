// A small stand-in for the PRDownloader library (com.downloader), which is not served; written from the app's calls.
package com.downloader;

/**
 * Passed to OnDownloadListener.onError when the server answers with an error code or the
 * connection or file write fails.
 */
public class Error {
}
