// Stand-in for com.qiyukf.unicorn.api.UnicornGifImageLoader (Qiyu customer-service SDK, not served by any registry).
package com.qiyukf.unicorn.api;

/**
 * GIF loader set on YSFOptions for the customer-service chat. This stand-in has no chat screen,
 * so it asks nothing of the loader.
 */
public interface UnicornGifImageLoader {
}
