// Stand-in for the unserved library LitePal (org.litepal): runs an update or delete off the main thread.
package org.litepal;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor {

    private final Callable<Integer> task;

    UpdateOrDeleteExecutor(Callable<Integer> task) {
        this.task = task;
    }

    public void listen(UpdateOrDeleteCallback callback) {
        new Thread(() -> {
            int rows;
            try {
                rows = task.call();
            } catch (Exception e) {
                rows = 0;
            }
            int result = rows;
            new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(result));
        }).start();
    }
}
