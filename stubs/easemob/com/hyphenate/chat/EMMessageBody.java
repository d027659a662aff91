// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
