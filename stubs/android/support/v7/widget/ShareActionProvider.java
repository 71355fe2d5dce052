// Stand-in for the support library's ShareActionProvider, on the platform one; a(Intent) sets the share intent.
package android.support.v7.widget;

import android.content.Context;
import android.content.Intent;

public class ShareActionProvider extends android.widget.ShareActionProvider {
    public ShareActionProvider(Context context) {
        super(context);
    }

    public void a(Intent shareIntent) {
        setShareIntent(shareIntent);
    }
}
