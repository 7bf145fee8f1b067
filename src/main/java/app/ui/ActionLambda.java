/*
 * Bundles four captured values and a variant number into one no-argument callback, whose invoke
 * picks a branch by variant and casts the four slots to the types that branch expects. Variants 0
 * and 2 guard a permission request and a cloud save with a Compose boolean state, so a repeat call
 * while one is pending does nothing. Variant 1 toggles step tracking on a StepCounterViewModel.
 * Any other variant moves a WorkManager job to the foreground and sends its notification details
 * to SystemForegroundService. The slots are untyped, so a caller must store values in the order
 * the chosen branch casts them, or invoke fails with a ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;
import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;
import androidx.work.impl.utils.WorkForegroundUpdater;

import app.splash.SplashKt;
import app.ui.screens.CloudSaveCoroutine;
import app.viewmodel.MainViewModel;
import app.viewmodel.PedometerUiState;
import app.viewmodel.StepCounterViewModel;

import com.branerex.service.StepCounterService;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionLambda implements Function0 {
    /**
     * Chosen once at construction and read only by invoke; every value other than 0, 1 and 2 falls
     * to the foreground-work branch.
     */
    public final int variant;
    /**
     * The meaning of each slot depends on variant: first, for example, is an activity in variant 0
     * but a WorkForegroundUpdater in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionLambda(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    FragmentActivity activity = (FragmentActivity) first;
                    // A null activity makes the call a no-op and leaves the requesting flag
                    // untouched.
                    if (activity != null) {
                        MutableState requesting = (MutableState) this.second;
                        // The flag is set to true before the request is made, so a second call
                        // while the request is still open sees true and returns. Both callbacks
                        // below are handed this same state object.
                        if (!(Boolean) requesting.getValue()) {
                            requesting.setValue(Boolean.TRUE);
                            MutableState resultState;
                            UiStates.requestPermission(activity, new PermissionResultLambda((MutableState) third, resultState = (MutableState) this.fourth, requesting, 0), new PermissionDeniedLambda(resultState, requesting, 0));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The current tracking value decides the direction of the toggle: if tracking
                    // is on it is stopped, otherwise it is started.
                    boolean tracking = ((PedometerUiState) ((MutableState) this.second).getValue()).isTracking();
                    StepCounterViewModel viewModel = (StepCounterViewModel) first;
                    if (tracking) {
                        // Step sensor callbacks to the view model are removed first. The state,
                        // the service and the job are then shut down in that order.
                        viewModel.sensorManager.unregisterListener(viewModel);
                        MutableStateFlow stateFlow;
                        Object value;
                        // Atomically replace the state with a copy marking tracking as stopped.
                        do {
                            // The flow is re-read on each pass. If another writer replaced the
                            // value between getValue and compareAndSet, the swap fails and the
                            // copy is rebuilt from the newer value, so that writer's change is not
                            // overwritten with stale data.
                            stateFlow = viewModel.stepStateFlow;
                        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), PedometerUiState.copy$default((PedometerUiState) value, 0, 0.0, 0.0, false, null, null, 239)));
                        Context context;
                        Intent intent = new Intent(context = viewModel.context, StepCounterService.class);
                        // The stop request is sent with startService and the STOP_TRACKING action
                        // rather than stopService, so the intent is delivered to the running
                        // service itself.
                        intent.setAction("com.branerex.service.STOP_TRACKING");
                        context.startService(intent);
                        Job job = viewModel.trackingJob;
                        // A null job means none is held, so only an existing job is cancelled. The
                        // field is cleared in either case.
                        if (job != null) {
                            job.cancel(null);
                        }
                        viewModel.trackingJob = null;
                    } else {
                        MutableState permissionGranted = (MutableState) third;
                        // If permission is already granted, tracking starts at once. Otherwise, on
                        // API level 29 and up, the launcher in fourth requests
                        // ACTIVITY_RECOGNITION, which that level requires at runtime; below 29,
                        // tracking starts without any request.
                        if (!(Boolean) permissionGranted.getValue()) {
                            int sdk = Build.VERSION.SDK_INT;
                            if (sdk >= 29) {
                                if (sdk >= 29) {
                                    ((ActivityResultLauncher) this.fourth).launch("android.permission.ACTIVITY_RECOGNITION");
                                } else {
                                    permissionGranted.setValue(Boolean.TRUE);
                                    viewModel.startTracking();
                                }
                            } else {
                                viewModel.startTracking();
                            }
                        } else {
                            viewModel.startTracking();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableState saving = (MutableState) this.second;
                    // This is the same guard as in variant 0. Saving is set to true before the
                    // save task is built, so repeated taps during a save are ignored. The state is
                    // passed into the task together with the view model and context.
                    if (!(Boolean) saving.getValue()) {
                        saving.setValue(Boolean.TRUE);
                        CloudSaveCoroutine saveTask = new CloudSaveCoroutine((MainViewModel) third, (Context) this.fourth, saving, null);
                        m7.G_2.B((CoroutineScope) first, null, null, saveTask, 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    WorkForegroundUpdater updater = (WorkForegroundUpdater) first;
                    UUID id = (UUID) this.second;
                    ForegroundInfo foregroundInfo = (ForegroundInfo) third;
                    Context context = (Context) this.fourth;
                    String workSpecId = id.toString();
                    // The WorkSpec is looked up by the UUID's string form. A missing spec, or one
                    // whose state passes the check on the next line, makes the call fail with
                    // IllegalStateException before anything is moved.
                    WorkSpec workSpec = updater.c.getWorkSpec(workSpecId);
                    if (workSpec == null || com.google.android.recaptcha.internal.a_2.a(workSpec.state)) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    Processor processor = updater.b;
                    // The wrapper is taken out of one processor table and put into the other under
                    // the same key inside one synchronized block. Code that locks the same object
                    // therefore sees the move as a single step.
                    synchronized (processor.k) {
                        Logger.get().e(Processor.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        WorkerWrapper wrapper = (WorkerWrapper) processor.g.remove(workSpecId);
                        // When no wrapper is stored under this id, nothing is moved and no
                        // foreground service is started. The notify intent below is still sent.
                        if (wrapper != null) {
                            // The wake lock is created and acquired only when the field is still
                            // null, so later moves keep the one already held.
                            if (processor.a_3 == null) {
                                (processor.a_3 = WakeLocks.newWakeLock(processor.b, "ProcessorForegroundLck")).acquire();
                            }
                            processor.f.put(workSpecId, wrapper);
                            Intent intent = SystemForegroundDispatcher.a(processor.b, SplashKt.toGenerationalId(wrapper.a_3), foregroundInfo);
                            processor.b.startForegroundService(intent);
                        }
                    }
                    WorkGenerationalId generationalId = SplashKt.toGenerationalId(workSpec);
                    String tag = SystemForegroundDispatcher.n;
                    // Independently of the move above, an ACTION_NOTIFY intent is sent to
                    // SystemForegroundService. It carries the notification id, the service type,
                    // the notification itself, and the spec's id and generation.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationalId.generation);
                    context.startService(intent);
                    return null;
                }
        }
    }
}
