/*
 * Sends connections to one host and port with no proxy, and passes every other URI and every
 * connection failure to the selector that was the process default when the instance was built.
 * install builds an instance and makes it the process-wide default, so the old default is captured
 * before it is replaced.
 */
package com.bykv.vk.openvk.component.video.cache3;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

class HostBypassProxySelector extends ProxySelector {

  private static final List<Proxy> noProxyList = Collections.singletonList(Proxy.NO_PROXY);
  /**
   * Read at construction, before install swaps the default, so this instance never delegates to
   * itself.
   */
  private final ProxySelector defaultSelector = ProxySelector.getDefault();

  private final String host;
  private final int port;

  private HostBypassProxySelector(String host, int port) {
    this.host = host;
    this.port = port;
  }

  static void install(String host, int port) {
    ProxySelector.setDefault(new HostBypassProxySelector(host, port));
  }

  @Override
  public void connectFailed(URI uri, SocketAddress sa, IOException e) {
    defaultSelector.connectFailed(uri, sa, e);
  }

  @Override
  public List<Proxy> select(URI uri) {
    // A null URI is rejected here instead of being passed to the delegate.
    if (uri == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    // Connections to the given host and port go direct, everything else uses the previous selector.
    return host.equalsIgnoreCase(uri.getHost()) && port == uri.getPort() ? noProxyList
        : defaultSelector.select(uri);
  }
}
