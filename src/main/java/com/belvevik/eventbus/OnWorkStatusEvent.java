/*
 * Empty event; subscribers can distinguish it only by its class.
 */
package com.belvevik.eventbus;

public class OnWorkStatusEvent {
}
