/*
 * Wrapper whose single user field is the object inside the payload; toString nests the User's own
 * output.
 */
package com.pelvatix.library_core.platform.bean.response.login;

/**
 * Payload of the login responses: the signed-in user.
 */
public class UserData {

    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserData{user=" + user + '}';
    }
}
