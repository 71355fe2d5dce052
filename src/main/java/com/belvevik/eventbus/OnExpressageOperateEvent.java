/*
 * Empty event class whose type alone is the whole message.
 */
package com.belvevik.eventbus;

public class OnExpressageOperateEvent {
}
