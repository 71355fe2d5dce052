/*
 * Carries no fields, so posting it conveys only that it happened.
 */
package com.belvevik.eventbus;

public class OnLogoutEvent {
}
