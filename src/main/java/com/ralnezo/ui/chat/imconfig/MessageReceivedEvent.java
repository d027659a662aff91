/*
 * Carries no data; subscribers treat its arrival as a cue to refresh.
 */
package com.ralnezo.ui.chat.imconfig;

public class MessageReceivedEvent {
}
