/*
 * Event carrying a tab position as a public mutable int.
 */
package com.welravik.zujiya.event;

public class TabSelectedEvent {

    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
