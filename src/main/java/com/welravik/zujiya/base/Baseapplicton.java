/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.welravik.zujiya.base;

public class Baseapplicton {
}
