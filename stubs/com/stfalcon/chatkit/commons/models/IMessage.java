// Stand-in for the chatkit library: a message shown in MessagesList.
package com.stfalcon.chatkit.commons.models;

public interface IMessage {
    IUser getUser();
}
