/*
 * Declares an abstract class with no members in the socket package.
 */
package com.android.speaking.socket;

public abstract class SocketListener {
}
