/*
 * Two private constants and a static method with an empty body.
 */
package android.support.v7.internal.a;

import android.view.ViewGroup;

public class a {
    private static final boolean a = false;
    private static final int b = 120;

    public static void a(ViewGroup viewGroup) {
    }
}
