/*
 * Message payload: dialog texts, notification id and delay in seconds.
 */
package org.cocos2dx.cpp;

public class DialogMessage {
	public String title, msg, positive, negative;
	public int id, time;
}
