// Stand-in for the 9game SDK's thread types (the SDK is not part of this project).
package com.ninegame.pre.utils.thread;

public class GlobalThreadFactory {
    public enum ThreadType {
        Net
    }
}
