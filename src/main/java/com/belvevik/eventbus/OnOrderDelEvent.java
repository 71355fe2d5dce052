/*
 * Has no data, so a receiver learns only that the event occurred.
 */
package com.belvevik.eventbus;

public class OnOrderDelEvent {
}
