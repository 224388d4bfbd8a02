/*
 * Event carrying a SupportFragment to start, held in a public mutable field.
 */
package com.welravik.zujiya.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {

    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
