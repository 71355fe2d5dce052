// Stand-in for the support library's ShareActionProvider: a share button in the action bar that opens
// the system chooser for the intent given by setShareIntent(Intent).
package android.support.v7.widget;

import android.content.Context;
import android.content.Intent;
import android.view.ActionProvider;
import android.view.View;
import android.widget.Button;

public class ShareActionProvider extends ActionProvider {
    private final Context context;
    private Intent shareIntent;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareIntent(Intent shareIntent) {
        this.shareIntent = shareIntent;
    }

    @Override
    public View onCreateActionView() {
        Button button = new Button(context);
        button.setText("分享");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPerformDefaultAction();
            }
        });
        return button;
    }

    @Override
    public boolean onPerformDefaultAction() {
        if (shareIntent == null) return false;
        context.startActivity(Intent.createChooser(shareIntent, null));
        return true;
    }
}
