// Stand-in for Play Core's dialog wrapper activity: launches the confirmation intent, reports
// through result_receiver and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        // Reports RESULT_OK as soon as the intent is sent, unlike Play Core, which passes on the
        // launched activity's result.
        int result = RESULT_OK;
        try {
            confirmation.send();
        } catch (PendingIntent.CanceledException e) {
            result = RESULT_CANCELED;
        }
        receiver.send(result, null);
        finish();
    }
}
