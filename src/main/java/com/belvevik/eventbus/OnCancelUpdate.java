/*
 * Carries no data, so a receiver can tell it apart only by its type.
 */
package com.belvevik.eventbus;

public class OnCancelUpdate {
}
