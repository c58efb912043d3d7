/*
 * Started service that hands each incoming intent to a TimerServiceWorker running on its own
 * thread. The worker exists from construction. The thread starts in onCreate, and onDestroy
 * interrupts it and waits for it to end. Binding is not supported, since onBind returns null.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import dk.zaltara.android.KitchenTimer.DebugLog;

public class TimerService extends Service implements a.n {

	final private TimerServiceWorker worker;
	private Thread workerThread;
	
	public TimerService() {
		worker = new TimerServiceWorker(this);
	}

	public final Thread getWorkerThread() {
		return workerThread;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		DebugLog.log("TimerService.onCreate");
		workerThread = new Thread(worker, "TimerServiceThread");
		workerThread.start();
	}

	@Override
	public void onDestroy() {
		DebugLog.log("TimerService.onDestroy");
		try {
			workerThread.interrupt();
			workerThread.join();
		} catch (InterruptedException e) {
		} catch (Throwable e) {
		}
		workerThread = null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With START_STICKY the system may restart the service with a null intent, which is
		// skipped.
		if (intent != null) {
			try {
				worker.enqueue(intent);
			} catch (InterruptedException e) {
			}
		}
		return START_STICKY;
	}
}
