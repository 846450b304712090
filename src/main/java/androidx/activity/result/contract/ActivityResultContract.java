/*
 * A subclass defines both directions: createIntent builds the launch Intent from input I, and
 * parseResult turns the returned code and Intent into O.
 */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * A contract: how to start an activity for an input, and how to read its result.
 */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
