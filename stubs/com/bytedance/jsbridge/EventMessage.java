/* Stand-in: the call context a JS bridge method runs with (not in the tree); AsyncMethod only passes it on. */
package com.bytedance.jsbridge;

public class EventMessage {
}
