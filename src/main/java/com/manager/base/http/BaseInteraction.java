/*
 * Abstract base with public appKey, appSecret, movedCard and uuid fields for subclasses typed by
 * T.
 */
package com.manager.base.http;

public abstract class BaseInteraction<T> {

    public String appKey;

    public String appSecret;

    public int movedCard;

    public String uuid;
}
