/* Stand-in: the JS bridge's error (not in the tree; its readable twin jsbridge.BridgeError is missing too); the error code field that a.a.a.y reads. */
package com.bytedance.a.a.a;

class s extends RuntimeException {
    int a;
}
