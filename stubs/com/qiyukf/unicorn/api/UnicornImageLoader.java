// Stand-in for com.qiyukf.unicorn.api.UnicornImageLoader (Qiyu customer-service SDK, not served by any registry).
package com.qiyukf.unicorn.api;

/**
 * Image loader given to Unicorn.init for the customer-service chat. This stand-in has no chat
 * screen, so it asks nothing of the loader.
 */
public interface UnicornImageLoader {
}
