// Stand-in for the chatkit library: the author of a message.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();
}
