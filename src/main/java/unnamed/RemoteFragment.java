/*
 * Hosts a remote-control screen that shows one child panel in a container, chosen by the connected
 * device's type. The session comes lazily from ServiceProvider; onLifecycleEvent subscribes to its
 * device stream, and each emission calls updateMode, which sorts the device into a mode code and
 * publishes it on modeSubject. A second subscription maps that code to one of seven lazily built
 * panels and shows it through showFragment. handleAction uses the same type tests to send a press
 * to the matching panel, after checking the network and that a device is connected.
 */
package unnamed;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv.RemoteFireTvFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.connectsdk.device.ConnectableDevice;

import tvcast.casttv.castchromecast.screencast.common.App;
import tvcast.casttv.castchromecast.screencast.domain.model.Device;

@AndroidEntryPoint
@SourceDebugExtension({"SMAP\nRemoteFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RemoteFragment.kt\ntvcast/casttv/castchromecast/screencast/feature/main/remote/RemoteFragment\n+ 2 KotlinExtensions.kt\ncom/uber/autodispose/android/lifecycle/KotlinExtensionsKt\n+ 3 KotlinExtensions.kt\ncom/uber/autodispose/KotlinExtensions\n*L\n1#1,163:1\n54#2:164\n54#2:166\n180#3:165\n180#3:167\n*S KotlinDebug\n*F\n+ 1 RemoteFragment.kt\ntvcast/casttv/castchromecast/screencast/feature/main/remote/RemoteFragment\n*L\n100#1:164\n106#1:166\n100#1:165\n106#1:167\n*E\n"})
public final class RemoteFragment extends Hilt_RemoteFragment<FragmentRemoteBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Codes 0 to 6 go out on modeSubject; the mode handler shows the power panel for 0, the media
    // panel for 1, the control panel for 2, the remote panel for 3, the volume panel for 4, the
    // touchpad for 5, and the keyboard for 6 or any other value.
    public static final int MODE_CHROMECAST = 3;
    public static final int MODE_DLNA = 1;
    public static final int MODE_FIRETV = 4;
    public static final int MODE_TV = 0;
    public static final int MODE_NONE = 2;
    public static final int MODE_ROKU = 5;
    public static final int MODE_OTHER = 6;

    // ServiceProvider runs only on the first getSession call, not when the fragment is
    // constructed.
    @NotNull
    public final Lazy sessionHolder = LazyKt.lazy(ServiceProvider.INSTANCE);

    // Each holder is a Kotlin lazy in its default synchronized mode, so its factory runs once per
    // RemoteFragment, and every later getter call, including each mode switch, returns that same
    // panel instance.
    @NotNull
    public final Lazy powerPanelHolder = LazyKt.lazy(PowerPanelFactory.INSTANCE);

    @NotNull
    public final Lazy mediaPanelHolder = LazyKt.lazy(MediaPanelFactory.INSTANCE);

    @NotNull
    public final Lazy controlPanelHolder = LazyKt.lazy(ControlPanelFactory.INSTANCE);

    @NotNull
    public final Lazy remoteHolder = LazyKt.lazy(RemoteKeypadFactory.INSTANCE);

    @NotNull
    public final Lazy volumePanelHolder = LazyKt.lazy(VolumePanelFactory.INSTANCE);

    @NotNull
    public final Lazy touchpadHolder = LazyKt.lazy(TouchpadFactory.INSTANCE);

    @NotNull
    public final Lazy keyboardHolder = LazyKt.lazy(KeyboardFactory.INSTANCE);

    // A PublishSubject keeps no last value: a mode published by updateMode before onLifecycleEvent
    // subscribes is dropped, and a subscriber sees only the modes published after it subscribes.
    @NotNull
    public final Subject<Integer> modeSubject;

    private CastSessionViewModel getSession() {
        return (CastSessionViewModel)sessionHolder.getValue();
    }

    public RemoteFragment() {
        // Gives the superclass the factory that inflates FragmentRemoteBinding, whose container
        // view showFragment later targets.
        super(RemoteFragmentInflater.INSTANCE);
        PublishSubject<Integer> created = PublishSubject.create();
        // Throws at once if create returned null, rather than failing later on first use of
        // modeSubject.
        Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        modeSubject = created;
    }

    public final RemoteChromecastFragment getControlPanel() {
        return (RemoteChromecastFragment)controlPanelHolder.getValue();
    }

    public final RemoteFireTvFragment getRemotePanel() {
        return (RemoteFireTvFragment)remoteHolder.getValue();
    }

    public final RemoteLgFragment getTouchpad() {
        return (RemoteLgFragment)touchpadHolder.getValue();
    }

    public final RemoteOtherFragment getKeyboard() {
        return (RemoteOtherFragment)keyboardHolder.getValue();
    }

    public final PowerPanel getPowerPanel() {
        return (PowerPanel)powerPanelHolder.getValue();
    }

    public final RemoteSamsungFragment getMediaPanel() {
        return (RemoteSamsungFragment)mediaPanelHolder.getValue();
    }

    public final RemoteVizioFragment getVolumePanel() {
        return (RemoteVizioFragment)volumePanelHolder.getValue();
    }

    // Publishes the remote layout that matches the connected device type.
    public final void updateMode() {
        ConnectableDevice device = this.getSession().getConnectedDevice();
        // MODE_NONE (2) is published both when no device is connected and when isNoneDevice
        // matches.
        Integer mode = MODE_NONE;
        if (device == null) {
            modeSubject.onNext(mode);
        } else if (DeviceTypes.isTvDevice(device)) {
            modeSubject.onNext(MODE_TV);
        } else if (DeviceTypes.isDlnaDevice(device)) {
            modeSubject.onNext(MODE_DLNA);
        } else if (DeviceTypes.isNoneDevice(device)) {
            modeSubject.onNext(mode);
        } else if (DeviceTypes.isChromecastDevice(device)) {
            modeSubject.onNext(MODE_CHROMECAST);
        } else if (DeviceTypes.isFireTvDevice(device)) {
            modeSubject.onNext(MODE_FIRETV);
        } else if (DeviceTypes.isRokuDevice(device)) {
            modeSubject.onNext(MODE_ROKU);
        } else {
            modeSubject.onNext(MODE_OTHER);
        }
    }

    // Sends one button action by state: with no network it shows the Wi-Fi dialog, with no device
    // it opens device search, otherwise the branch for the device's type calls the same panel the
    // mode handler shows for that type (TV to the power panel, and so on down to the keyboard as
    // fallback).
    public final void handleAction() {
        if (!this.getSession().isNetworkReady()) {
            androidx.fragment.app.FragmentActivity activity = this.getActivity();
            // getActivity is null once the fragment is detached, and then no dialog is shown.
            if (activity != null) {
                RemoteMessageDialogKt.showDialogTurnOnWifi(activity, DismissAction.INSTANCE);
            }

        } else if (this.getSession().getConnectedDevice() == null) {
            androidx.fragment.app.FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // The result value 2002 and the no-op ConfirmAction are passed through unchanged.
                DialogUtils.startSearchDeviceActivity(activity, false, 2002, ConfirmAction.INSTANCE);
            }

        } else if (this.getSession().getConnectedDevice() != null && DeviceTypes.isTvDevice(this.getSession().getConnectedDevice())) {
            this.getPowerPanel().powerOn();
        } else if (this.getSession().getConnectedDevice() != null && DeviceTypes.isDlnaDevice(this.getSession().getConnectedDevice())) {
            this.getMediaPanel().showToastIfConnected();
        } else if (this.getSession().getConnectedDevice() != null && DeviceTypes.isNoneDevice(this.getSession().getConnectedDevice())) {
            this.getControlPanel().onMicClicked();
        } else if (this.getSession().getConnectedDevice() != null && DeviceTypes.isChromecastDevice(this.getSession().getConnectedDevice())) {
            this.getRemotePanel().showKeypad();
        } else if (this.getSession().getConnectedDevice() != null && DeviceTypes.isFireTvDevice(this.getSession().getConnectedDevice())) {
            this.getVolumePanel().checkAvailability();
        } else if (this.getSession().getConnectedDevice() != null && DeviceTypes.isRokuDevice(this.getSession().getConnectedDevice())) {
            this.getTouchpad().onBackPressedVoice();
        } else if (this.getSession().getConnectedDevice() != null) {
            this.getKeyboard().onPressRequested();
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        // Set before replace, because custom animations apply only to operations added after them
        // in the transaction.
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
        // replace removes any child already in the container view, so the new panel takes its
        // place.
        transaction.replace(((FragmentRemoteBinding)this.getBinding()).container.getId(), fragment);
        // commit throws IllegalStateException once state has been saved, so that case uses
        // commitAllowingStateLoss, whose change can be lost if the activity is later restored.
        if (this.getChildFragmentManager().isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    // Nothing to set up here; the child panel appears only when a mode is published.
    @Override
    public void initViews() {
    }

    @Override
    public void onLifecycleEvent(@NotNull Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // hide keeps the session's stream from being cast back to its source, and observeOn
        // delivers items on the main thread, where fragment transactions must run.
        Observable deviceStream = this.getSession().getDeviceStream().hide().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(deviceStream, "observeOn(...)");
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(this, event);
        Intrinsics.checkNotNull(provider, "AndroidLifecycleScopePro\u2026er.from(this, untilEvent)");
        Object deviceConverted = deviceStream.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkNotNull(deviceConverted, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy deviceProxy = (ObservableSubscribeProxy)deviceConverted;
        // The Device value is ignored; any emission just makes updateMode read the connected
        // device again from the session.
        final class DeviceHandler extends Lambda implements Function1 {
            public DeviceHandler() {
                super(1);
            }

            public final void onDeviceSelected(Device device) {
                ToastUtils.runSafely(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Runs on the main thread because of observeOn, so the mode it publishes
                        // reaches ModeHandler synchronously on that thread.
                        RemoteFragment.refreshDevice(RemoteFragment.this);
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object invoke(Object value) {
                this.onDeviceSelected((Device)value);
                return Unit.INSTANCE;
            }
        }
        Function1 deviceHandler = new DeviceHandler();
        deviceProxy.subscribe((item) -> {
            dispatchDevice$lambda$0(deviceHandler, item);
        });
        // Subscribed after the device stream in the same call, so a mode published before this
        // subscription exists is lost.
        Observable<Integer> modeStream = modeSubject.hide().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(modeStream, "observeOn(...)");
        AndroidLifecycleScopeProvider modeProvider = AndroidLifecycleScopeProvider.from(this, event);
        Intrinsics.checkNotNull(modeProvider, "AndroidLifecycleScopePro\u2026er.from(this, untilEvent)");
        Object modeConverted = modeStream.as(AutoDispose.autoDisposable(modeProvider));
        Intrinsics.checkNotNull(modeConverted, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy modeProxy = (ObservableSubscribeProxy)modeConverted;
        final class ModeHandler extends Lambda implements Function1 {
            public ModeHandler() {
                super(1);
            }

            public final void onModeSelected(Integer mode) {
                ToastUtils.runSafely(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // For example, a published 3 fails the tests for 0, 1 and 2 and passes the
                        // test for 3, so the remotePanelOf fragment is shown; null or 6 fails
                        // every test and falls through to the keyboard.
                        RemoteFragment.showChildFragment(RemoteFragment.this,
                                mode == null || mode.intValue() != 0
                                ? mode == null || mode.intValue() != 1
                                ? mode == null || mode.intValue() != 2
                                ? mode == null || mode.intValue() != 3
                                ? mode == null || mode.intValue() != 4
                                ? mode == null || mode.intValue() != 5 ? RemoteFragment.keyboardOf(RemoteFragment.this) : RemoteFragment.touchpadOf(RemoteFragment.this) : RemoteFragment.volumePanelOf(RemoteFragment.this) : RemoteFragment.remotePanelOf(RemoteFragment.this)
                                : RemoteFragment.controlPanelOf(RemoteFragment.this) : RemoteFragment.mediaPanelOf(RemoteFragment.this) : RemoteFragment.powerPanelOf(RemoteFragment.this));
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object invoke(Object value) {
                this.onModeSelected((Integer)value);
                return Unit.INSTANCE;
            }
        }
        Function1 modeHandler = new ModeHandler();
        modeProxy.subscribe((item) -> {
            dispatchMode$lambda$1(modeHandler, item);
        });
    }

    // Adapter from the Java lambda to the Kotlin handler; checkNotNullParameter throws if the
    // handler is null.
    private static final void dispatchDevice$lambda$0(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    // Same adapter for the mode handler.
    private static final void dispatchMode$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    // Static accessors through which the anonymous Function0 bodies reach the lazy panels of the
    // enclosing fragment.
    public static final RemoteChromecastFragment controlPanelOf(RemoteFragment $this) {
        return $this.getControlPanel();
    }

    public static final RemoteFireTvFragment remotePanelOf(RemoteFragment $this) {
        return $this.getRemotePanel();
    }

    public static final PowerPanel powerPanelOf(RemoteFragment $this) {
        return $this.getPowerPanel();
    }

    public static final RemoteSamsungFragment mediaPanelOf(RemoteFragment $this) {
        return $this.getMediaPanel();
    }

    public static final RemoteVizioFragment volumePanelOf(RemoteFragment $this) {
        return $this.getVolumePanel();
    }

    public static final RemoteLgFragment touchpadOf(RemoteFragment $this) {
        return $this.getTouchpad();
    }

    public static final RemoteOtherFragment keyboardOf(RemoteFragment $this) {
        return $this.getKeyboard();
    }

    // Forwards the device handler's callback to updateMode.
    public static final void refreshDevice(RemoteFragment $this) {
        $this.updateMode();
    }

    // Forwards the mode handler's callback to showFragment.
    public static final void showChildFragment(RemoteFragment $this, Fragment fragment) {
        $this.showFragment(fragment);
    }

    // Holds no state; the marker constructor only delegates to the no-argument one.
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
