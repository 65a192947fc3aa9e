/*
 * Declares the injection method that the service component provides for VideoCacheService.
 */
package com.dorbetor.elearning.service;

public interface VideoCacheService_GeneratedInjector {
  void injectVideoCacheService(VideoCacheService videoCacheService);
}
