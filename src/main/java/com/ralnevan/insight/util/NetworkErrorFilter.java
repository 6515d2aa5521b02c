/*
 * Decides whether a Throwable is network-related by checking it against a fixed list of socket,
 * DNS, protocol, TLS and connect-timeout exception types. It also holds a set of decoded string
 * keys that the static initializer fills once when the class loads. getNetworkErrorKeys returns
 * that same mutable set every time, so a change made by one caller is seen by all callers.
 */
package com.ralnevan.insight.util;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class NetworkErrorFilter
{
    /**
     * Receives 33 adds at class load. Because it is a HashSet, equal decoded strings count once,
     * so its size can be below 33.
     */
    private static final Set<String> networkErrorKeys;

    public static Set<String> getNetworkErrorKeys() {
        return NetworkErrorFilter.networkErrorKeys;
    }

    /**
     * A null argument returns true. Causes wrapped inside another exception are not unwrapped, so
     * a RuntimeException wrapping a SocketTimeoutException returns false. Subclasses of the listed
     * types match.
     */
    public static boolean isNetworkException(final Throwable t) {
        if (t == null) {
            return true;
        }
        try {
            // ConnectTimeoutException comes from the Apache HTTP client package, not from
            // java.net.
            if (t instanceof ConnectTimeoutException) {
                return true;
            }
            if (t instanceof SocketTimeoutException) {
                return true;
            }
            if (t instanceof BindException) {
                return true;
            }
            if (t instanceof ConnectException) {
                return true;
            }
            if (t instanceof NoRouteToHostException) {
                return true;
            }
            if (t instanceof PortUnreachableException) {
                return true;
            }
            // BindException, ConnectException, NoRouteToHostException and PortUnreachableException
            // all extend SocketException, so reordering these checks does not change the result.
            if (t instanceof SocketException) {
                return true;
            }
            if (t instanceof UnknownHostException) {
                return true;
            }
            if (t instanceof ProtocolException) {
                return true;
            }
            // SSLException also matches its subclasses, such as handshake and peer-unverified
            // failures.
            if (t instanceof SSLException) {
                return true;
            }
        }
        catch (Throwable t2) {
            // If a check itself throws, for example because a referenced class cannot be loaded,
            // the trace is printed and false is returned.
            t2.printStackTrace();
        }
        return false;
    }

    static {
        // The set is created and filled during class initialization, before any caller can read
        // it.
        networkErrorKeys = new HashSet<String>();
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
        NetworkErrorFilter.networkErrorKeys.add(StringDecoder.decode(""));
    }
}
