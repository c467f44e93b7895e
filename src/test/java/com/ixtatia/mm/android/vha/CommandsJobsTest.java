package com.ixtatia.mm.android.vha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.sas.SasRetrofitClient;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeWeeklySettingsActivity;
import com.ixtatia.stubs.BackendStub;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The remote command jobs, each from the screen a user reaches it on, under the app's own
 * OscarApplication against the back-end stand-in (commands: VehicleCommandEndpoints).
 */
@RunWith(RobolectricTestRunner.class)
public class CommandsJobsTest {

    static final String VIN = "WDD2050461A000001";

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    /** A signed-in user whose vehicle list (and so the selected vehicle) came from the stand-in. */
    @Before
    public void signedInWithVehicle() throws Exception {
        // the device's id (the app derives its device key from it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "c0ffee0dd00f5e11");
        com.ixtatia.mm.android.SignedInUser.signIn();
        // the vehicle list (the app stores the selected vehicle from it), then the configuration
        GatewayRepository gateway = component("gatewayRepository");
        gateway.loadCompactVehicles().first().subscribe(vehicles -> { }, Throwable::printStackTrace);
        await(() -> VIN.equals(preferences().getCurrentVehicleVin()));
        AtomicBoolean configured = new AtomicBoolean();
        RetrofitClientFactory factory = component("retrofitClientFactory");
        factory.getRetrofitClient(SasRetrofitClient.class).first().subscribe(client -> configured.set(true), Throwable::printStackTrace);
        await(configured::get);
        // as the drawer stores it from the vehicle's feature status
        preferences().saveUserState(UserState.MAIN_USER);
    }

    private DoorStatusActivity openDoors() throws InterruptedException {
        DoorStatusActivity doors = Robolectric.buildActivity(DoorStatusActivity.class,
                DoorStatusActivity.createIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        await(() -> doors.findViewById(R.id.subject_subtitle) != null
                && !text(doors, R.id.subject_subtitle).isEmpty());
        return doors;
    }

    // unlock asks the PIN, the right one unlocks; the sent screen shows and the car reports unlocked
    @Test
    public void unlockAsksThePinAndUnlocksTheDoors() throws Exception {
        DoorStatusActivity doors = openDoors();
        assertEquals(doors.getString(R.string.DoorLockStrategy_Locked), text(doors, R.id.subject_subtitle));

        hold(doors.findViewById(R.id.toggle_button));
        Intent askPin = shadowOf(doors).getNextStartedActivity();
        assertEquals(VerifyPinActivity.class.getName(), askPin.getComponent().getClassName());
        VerifyPinActivity pin = Robolectric.buildActivity(VerifyPinActivity.class, askPin).setup().get();
        typePin(pin, "1234");

        await(pin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        await(() -> doors.getString(R.string.DoorLockStrategy_Unlocked).equals(text(doors, R.id.subject_subtitle)));
        assertEquals(RemoteCommandSentActivity.class.getName(), shadowOf(doors).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPinIsRefusedAndTheDoorsStayLocked() throws Exception {
        DoorStatusActivity doors = openDoors();
        hold(doors.findViewById(R.id.toggle_button));
        VerifyPinActivity pin = Robolectric.buildActivity(VerifyPinActivity.class,
                shadowOf(doors).getNextStartedActivity()).setup().get();

        typePin(pin, "9999");

        await(() -> pin.getString(R.string.Mercedes_Me_PIN_Wrong).equals(text(pin, R.id.pin_message)));
        assertTrue(!pin.isFinishing());
        assertEquals("", text(pin, R.id.target));
        assertEquals(doors.getString(R.string.DoorLockStrategy_Locked), text(doors, R.id.subject_subtitle));
    }

    // a user without a PIN sets one (EnterPinActivity as PinCoaching opens it after the
    // re-login, ShellJobsTest) and the stand-in then accepts it for the unlock
    @Test
    public void pinSetThroughEnterPinIsAcceptedForTheUnlock() throws Exception {
        Intent fromCoaching = new Intent(RuntimeEnvironment.getApplication(), EnterPinActivity.class)
                .putExtra("ENTRY_TYPE", EnterPinActivity.EntryType.SET.ordinal())
                .putExtra("SHOULD_START_COMMAND", true);
        EnterPinActivity enter = Robolectric.buildActivity(EnterPinActivity.class, fromCoaching).setup().get();
        typePin(enter, "2468");
        assertEquals(enter.getString(R.string.Mercedes_Me_PIN_Repeat), text(enter, R.id.pin_message));
        typePin(enter, "2468");
        await(enter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(enter).getResultCode());
        assertEquals(EnterPinActivity.EntryType.SET.ordinal(), shadowOf(enter).getResultIntent().getIntExtra("EXECUTION_TYPE", -1));

        DoorStatusActivity doors = openDoors();
        if (!doors.getString(R.string.DoorLockStrategy_Locked).equals(text(doors, R.id.subject_subtitle))) {
            hold(doors.findViewById(R.id.toggle_button));
            await(() -> doors.getString(R.string.DoorLockStrategy_Locked).equals(text(doors, R.id.subject_subtitle)));
            shadowOf(doors).getNextStartedActivity();
        }
        hold(doors.findViewById(R.id.toggle_button));
        VerifyPinActivity pin = Robolectric.buildActivity(VerifyPinActivity.class,
                shadowOf(doors).getNextStartedActivity()).setup().get();
        typePin(pin, "2468");
        await(pin::isFinishing);
        await(() -> doors.getString(R.string.DoorLockStrategy_Unlocked).equals(text(doors, R.id.subject_subtitle)));
        hold(doors.findViewById(R.id.toggle_button)); // locked again, as other tests find the car
        await(() -> doors.getString(R.string.DoorLockStrategy_Locked).equals(text(doors, R.id.subject_subtitle)));
    }

    // Set PIN once a PIN is set, by a user whose user data the stand-in does not give ("visitor",
    // no profile): the refusal asks for a new PIN, and the failed user data reload crashes nothing
    @Test
    public void setPinWhenOneIsSetAsksAgainThoughTheUserDataReloadFails() throws Exception {
        com.ixtatia.mm.android.SignedInUser.signIn("visitor", "visit");
        java.util.concurrent.atomic.AtomicReference<Throwable> crash = new java.util.concurrent.atomic.AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            for (int time = 1; time <= 2; time++) {
                EnterPinActivity enter = Robolectric.buildActivity(EnterPinActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), EnterPinActivity.class)).setup().get();
                typePin(enter, "1357");
                typePin(enter, "1357");
                await(() -> enter.isFinishing() || enter.getString(R.string.Mercedes_Me_PIN_Enter_New).equals(text(enter, R.id.pin_message)));
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(null, crash.get());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    // the second car (REMOTE_DOUBLE_DOOR_LOCK), unlocked: its doors screen from the status list shows
    // the double lock page before the lock, and the hold locks the car (unlocked again after, as
    // the other tests find it)
    @Test
    public void doubleLockPageComesBeforeTheLockOfTheUnlockedCar() throws Exception {
        com.ixtatia.mm.android.vehicle.VehicleJobsTest.carPickedInTheDrawer("WDD2050461A000002");
        com.ixtatia.mm.android.status.StatusListActivity status = com.ixtatia.mm.android.vehicle.VehicleJobsTest.statusList();
        DoorStatusActivity doors = Robolectric.buildActivity(DoorStatusActivity.class, com.ixtatia.mm.android.vehicle.VehicleJobsTest.clickAndGetStarted(status,
                com.ixtatia.mm.android.vehicle.VehicleJobsTest.rowOf(status.findViewById(R.id.status_list_view), com.ixtatia.mm.android.status.statusitems.DoorsStatus.class))).setup().get();
        await(() -> doors.findViewById(R.id.view_pager) != null && doors.findViewById(R.id.info_text_center) != null);
        assertEquals(doors.getString(R.string.DoorLockStrategy_InfoText_DoubleLock), text(doors, R.id.info_text_center));

        hold(doors.findViewById(R.id.toggle_button));
        awaitCar(car -> Boolean.TRUE.equals(car.getVehicleLockStatus().getValue()));

        DoorStatusActivity again = Robolectric.buildActivity(DoorStatusActivity.class,
                DoorStatusActivity.createIntent(RuntimeEnvironment.getApplication(), "WDD2050461A000002")).setup().get();
        await(() -> again.getString(R.string.DoorLockStrategy_Locked).equals(text(again, R.id.subject_subtitle)));
        hold(again.findViewById(R.id.toggle_button));
        typePin(Robolectric.buildActivity(VerifyPinActivity.class, shadowOf(again).getNextStartedActivity()).setup().get(), "4321");
        awaitCar(car -> Boolean.FALSE.equals(car.getVehicleLockStatus().getValue()));
    }

    /**
     * The remote engine page as the user opens it: the dashboard's "See All" entry, then the status
     * list's engine row (REMOTE_ENGINE_START) of the selected car; the car's rules
     * (VEHICLE_RULES_VALIDATION) open the V2 page.
     */
    private <T extends Activity> T remoteEngineFromStatusList(Class<T> page) throws Exception {
        com.ixtatia.mm.android.status.StatusListActivity status = com.ixtatia.mm.android.vehicle.VehicleJobsTest.statusList();
        android.support.v7.widget.RecyclerView list = status.findViewById(R.id.status_list_view);
        Intent open = com.ixtatia.mm.android.vehicle.VehicleJobsTest.clickAndGetStarted(status,
                com.ixtatia.mm.android.vehicle.VehicleJobsTest.rowOf(list, com.ixtatia.mm.android.status.statusitems.EngineStatus.class));
        assertEquals(page.getName(), open.getComponent().getClassName());
        T engine = Robolectric.buildActivity(page, open).setup().get();
        await(() -> engineButton(engine) != null);
        return engine;
    }

    /** The hold-to-confirm element of the engine command page. */
    private static View engineButton(Activity engine) {
        View button = engine.findViewById(R.id.btn_command_execution);
        return button == null ? null : ((com.ixtatia.mm.android.view.buttons.MmCommandExecutionButton) button).getClickableElement();
    }

    private static String engineUse(Activity engine) {
        TextView use = engine.findViewById(R.id.btn_command_execution_use_description);
        return use == null ? "" : use.getText().toString();
    }

    // remote start asks the PIN and starts the engine; holding again stops it ("commuter"'s car, without rules)
    @Test
    public void remoteEngineStartsWithPinAndStops() throws Exception {
        com.ixtatia.mm.android.SignedInUser.signIn("commuter", "plugin");
        preferences().setCurrentVehicleVin("WDD2050461A000005"); // the user's car, as the drawer selects it
        RemoteEngineActivity engine = remoteEngineFromStatusList(RemoteEngineActivity.class);
        assertEquals(engine.getString(R.string.RemoteEngineStrategy_StartNow), engineUse(engine));

        hold(engineButton(engine));
        Intent askPin = shadowOf(engine).getNextStartedActivity();
        assertEquals(VerifyPinActivity.class.getName(), askPin.getComponent().getClassName());
        VerifyPinActivity pin = Robolectric.buildActivity(VerifyPinActivity.class, askPin).setup().get();
        typePin(pin, "5005");
        await(pin::isFinishing);
        await(() -> engine.getString(R.string.RemoteEngineStrategy_StopNow).equals(engineUse(engine)));

        hold(engineButton(engine));
        await(() -> engine.getString(R.string.RemoteEngineStrategy_StartNow).equals(engineUse(engine)));
    }

    // remote start on the newer screen (car 2, with its rules): the rule page shows what the car's state
    // breaks and links to its status screen; the start goes through the PIN (a wrong one refused)
    // and runs until the car's end time; a reveal with the engine on sends the stop
    @Test
    public void remoteEngineV2StartsWithPinAndStops() throws Exception {
        preferences().setCurrentVehicleVin("WDD2050461A000002");
        RemoteEngineV2Activity engine = remoteEngineFromStatusList(RemoteEngineV2Activity.class);
        await(() -> engine.getString(R.string.RemoteEngineStrategy_StartNow).equals(engineUse(engine)));
        assertEquals(View.VISIBLE, engine.findViewById(R.id.vehicle_unlocked_container).getVisibility());
        assertEquals(View.GONE, engine.findViewById(R.id.vehicle_hood_open_view).getVisibility());
        engine.findViewById(R.id.vehicle_unlocked_container).performClick();
        assertEquals(DoorStatusActivity.class.getName(), shadowOf(engine).getNextStartedActivity().getComponent().getClassName());

        hold(engineButton(engine));
        VerifyPinActivity pin = Robolectric.buildActivity(VerifyPinActivity.class, shadowOf(engine).getNextStartedActivity()).setup().get();
        typePin(pin, "9999");
        await(() -> pin.getString(R.string.Mercedes_Me_PIN_Wrong).equals(text(pin, R.id.pin_message)));
        typePin(pin, "4321");
        await(pin::isFinishing);
        await(() -> engine.getString(R.string.RemoteEngineStrategy_StopNow).equals(engineUse(engine)));
        assertTrue(text(engine, R.id.subject_subtitle), text(engine, R.id.subject_subtitle).matches(
                engine.getString(R.string.VehicleStatus_RemoteEngine_RunningUntil, "\\d+:\\d\\d.*")));

        hold(engineButton(engine));
        await(() -> engine.getString(R.string.RemoteEngineStrategy_StartNow).equals(engineUse(engine)));
    }

    // a command the car can't carry out is polled to FAILED and its error screen opens
    @Test
    public void failedCommandIsPolledToItsErrorScreen() throws Exception {
        RemoteEngineActivity engine = remoteEngineFromStatusList(RemoteEngineActivity.class);
        hold(engineButton(engine));
        VerifyPinActivity pin = Robolectric.buildActivity(VerifyPinActivity.class,
                shadowOf(engine).getNextStartedActivity()).setup().get();
        typePin(pin, "1234");

        await(engine::isFinishing);
        Intent error = shadowOf(engine).getNextStartedActivity();
        assertEquals(com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity.class.getName(), error.getComponent().getClassName());
        Activity errorScreen = Robolectric.buildActivity(com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity.class, error).setup().get();
        assertEquals(errorScreen.getString(R.string.Remote_Engine_Start_Error_Denied_UnknownReason), text(errorScreen, R.id.status_text));
    }

    // auxiliary heating started from its screen, opened from the vehicle's status list item
    @Test
    public void auxHeatingStartsFromItsScreen() throws Exception {
        // the status list's presenter builds the items, as the status list screen has it do
        java.util.concurrent.atomic.AtomicReference<java.util.List<com.ixtatia.mm.android.status.statusitems.StatusItem>> items =
                new java.util.concurrent.atomic.AtomicReference<>();
        new com.ixtatia.mm.android.status.presenter.StatusListPresenter(new com.ixtatia.mm.android.status.presenter.IStatusListListener() {
            @Override public void onStatusItemsLoaded(java.util.List<com.ixtatia.mm.android.status.statusitems.StatusItem> statusItems) { items.set(statusItems); }
            @Override public void onStatusListUnavailable() { }
        }).startUpdates();
        await(() -> items.get() != null);
        Activity statusList = Robolectric.buildActivity(Activity.class).setup().get();
        com.ixtatia.mm.android.util.AuxHeatUtil.findAuxHeatStatus(items.get()).createClickListener(statusList).onClick(null);
        Intent open = shadowOf(statusList).getNextStartedActivity();
        assertEquals(AuxHeatActivity.class.getName(), open.getComponent().getClassName());
        AuxHeatActivity heating = Robolectric.buildActivity(AuxHeatActivity.class, open).setup().get();
        await(() -> heating.getString(R.string.PreHeatStrategy_Off).equals(text(heating, R.id.subject_subtitle)),
                () -> text(heating, R.id.subject_subtitle));

        hold(heating.findViewById(R.id.command_button_left));

        String heatingFor30Minutes = com.ixtatia.mm.android.util.AppResources.getFormattedString(R.string.PreHeatStrategy_MinLeft_Android, "30");
        await(() -> heatingFor30Minutes.equals(text(heating, R.id.subject_subtitle)), () -> text(heating, R.id.subject_subtitle));
    }

    // preconditioning started now from its screen; the sent screen shows, the car reports it on
    @Test
    public void preconditioningStartsNow() throws Exception {
        PreconditionActivity precondition = Robolectric.buildActivity(PreconditionActivity.class,
                PreconditionActivity.createIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        await(() -> precondition.getString(R.string.VehicleStatus_PreConditioning_Off).equals(text(precondition, R.id.subject_subtitle)));

        hold(precondition.findViewById(R.id.toggle_button));

        Intent sent = shadowOf(precondition).getNextStartedActivity();
        assertEquals(RemoteCommandSentActivity.class.getName(), sent.getComponent().getClassName());
        // the sent screen tells the command was sent, not that it failed
        assertTrue(sent.getBooleanExtra(RemoteCommandSentActivity.EXTRA_SUCCESS, false));
        await(() -> precondition.getString(R.string.VehicleStatus_PreConditioning_On).equals(text(precondition, R.id.subject_subtitle)),
                () -> text(precondition, R.id.subject_subtitle));
    }

    // preconditioning at departure switched on from the V3 screen, for the car's departure time
    @Test
    public void preconditionAtDepartureIsSwitchedOnForTheDepartureTime() throws Exception {
        carDeparture("06:30", "SINGLE_DEPARTURE");
        PreconditionV3Activity precondition = openPreconditionV3();
        android.widget.CompoundButton atDeparture = precondition.findViewById(R.id.precondition_at_departure_switch);
        assertTrue(!atDeparture.isChecked());

        atDeparture.performClick();

        awaitCar(vehicle -> Boolean.TRUE.equals(vehicle.getPrecondAtdeparture().getValue()));
        assertTrue(atDeparture.isChecked());
        carDeparture("00:00", "NO_DEPARTURE"); // the car as other classes find it
    }

    // rule: with no departure time set in the car the switch is refused and asks for one
    @Test
    public void preconditionAtDepartureSwitchAsksForADepartureTime() throws Exception {
        carDeparture("00:00", "NO_DEPARTURE");
        PreconditionV3Activity precondition = openPreconditionV3();
        android.widget.CompoundButton atDeparture = precondition.findViewById(R.id.precondition_at_departure_switch);
        if (atDeparture.isChecked()) {
            // a former test switched it on: off first (the switch's own off path)
            atDeparture.performClick();
            awaitCar(vehicle -> Boolean.FALSE.equals(vehicle.getPrecondAtdeparture().getValue()));
            precondition = openPreconditionV3();
            atDeparture = precondition.findViewById(R.id.precondition_at_departure_switch);
        }

        atDeparture.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(precondition.getString(R.string.Precondition_Set_DepartureTime_Title),
                shadowOf(dialog).getTitle().toString());
        assertTrue(!atDeparture.isChecked());
    }

    // preconditioning started and then stopped from the same V3 screen, as the car reports it
    @Test
    public void preconditioningV3StartsAndStopsFromTheSameScreen() throws Exception {
        PreconditionV3Activity precondition = openPreconditionV3();
        await(() -> !engineUse(precondition).isEmpty());
        if (precondition.getString(R.string.Precondition_TurnOffNow).equals(engineUse(precondition))) {
            // a former test (preconditioningStartsNow) left it on: off first
            hold(engineButton(precondition));
            await(() -> precondition.getString(R.string.Precondition_TurnOnNow).equals(engineUse(precondition)));
        }

        hold(engineButton(precondition));
        awaitCar(vehicle -> vehicle.getPreconditionV2State().getValue() == DynamicVehicleData.PreconditionV2State.ACTIVE);
        await(() -> precondition.getString(R.string.Precondition_TurnOffNow).equals(engineUse(precondition)));

        hold(engineButton(precondition));
        awaitCar(vehicle -> vehicle.getPreconditionV2State().getValue() == DynamicVehicleData.PreconditionV2State.INACTIVE);
        await(() -> precondition.getString(R.string.Precondition_TurnOnNow).equals(engineUse(precondition)));
    }

    private PreconditionV3Activity openPreconditionV3() throws Exception {
        return com.ixtatia.mm.android.vehicle.VehicleJobsTest.preconditionScreen();
    }

    /** Car 1's departure time settings, as the user opens them (VehicleJobsTest.departureSettings). */
    private static org.robolectric.android.controller.ActivityController<DepartureTimeSettingsActivity> departureSettings() throws Exception {
        org.robolectric.android.controller.ActivityController<DepartureTimeSettingsActivity> screen = Robolectric.buildActivity(
                DepartureTimeSettingsActivity.class, com.ixtatia.mm.android.vehicle.VehicleJobsTest.departureSettings()).setup();
        await(() -> screen.get().getViewModel() != null);
        return screen;
    }

    // the single departure time edited on the departure time settings screen and saved to the car
    @Test
    public void departureTimeIsEditedAndSaved() throws Exception {
        carDeparture("06:30", "SINGLE_DEPARTURE");
        DepartureTimeSettingsActivity settings = departureSettings().get();
        android.widget.TimePicker picker = settings.findViewById(R.id.single_time_picker);
        picker.setHour(7);
        picker.setMinute(45);
        settings.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();

        awaitCar(vehicle -> Integer.valueOf(465).equals(vehicle.getDeparturetime().getValue()));
        await(() -> !settings.getViewModel().isSingleSpinning() && !settings.getViewModel().isDataChanged());
        carDeparture("00:00", "NO_DEPARTURE"); // the car as other classes find it
    }

    /**
     * Sets the car's single departure through the app's command manager (as the departure time
     * settings screen sends it) and waits until the car reports it.
     */
    private static void carDeparture(String time, String mode) throws InterruptedException {
        com.ixtatia.mm.android.vha.data.IVehicleCommandContract.ICommandManager commands = component("vehicleCommandManager");
        com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand command = new com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand(
                new com.ixtatia.mm.android.vha.data.json.DepartureTimeOncePostBodyRoot(time, mode), false);
        command.setVin(VIN);
        commands.sendCommand(command).subscribe(response -> { }, Throwable::printStackTrace);
        awaitCar(vehicle -> vehicle.getDepartureProfileMMABE() != null
                && mode.equals(String.valueOf(vehicle.getDepartureProfileMMABE().getValue())));
        com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller poller = (com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller)
                commands.getPoller(com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller.class);
        await(() -> poller.getFeatureState(VIN) == null);
    }

    /** Reloads the user (as the dashboard does) until the selected car reports what is awaited. */
    private static void awaitCar(java.util.function.Predicate<com.ixtatia.mm.android.vehicle.CompositeVehicle> reported) throws InterruptedException {
        com.ixtatia.mm.android.user.CompositeDataStore store = component("compositeDataStore");
        await(() -> {
            com.ixtatia.mm.android.user.CompositeUser user = store.getUserSubject().getValue();
            if (user != null && user.getSelectedVehicle() != null && preferences().getCurrentVehicleVin().equals(user.getSelectedVehicle().getVin())
                    && reported.test(user.getSelectedVehicle())) {
                return true;
            }
            store.loadCompositeUser();
            return false;
        }, () -> String.valueOf(store.getUserSubject().getValue() == null ? null : store.getUserSubject().getValue().getSelectedVehicle()));
    }

    // the car alarm's interior sensor switched off (the sensor settings screen's presenter)
    @Test
    public void carAlarmInteriorSensorIsSwitchedOff() throws Exception {
        AtomicInteger changes = new AtomicInteger();
        com.ixtatia.mm.android.vha.controller.CarAlarmSensorsPresenter sensors =
                new com.ixtatia.mm.android.vha.controller.CarAlarmSensorsPresenter(
                        new com.ixtatia.mm.android.vha.controller.ICarAlarmSensorsContract.ICarAlarmSensorListener() {
                            @Override public void onCommandFailed(com.ixtatia.mm.android.vha.data.command.CarAlarmInteriorCommand command, Throwable e) { }
                            @Override public void onDataChanged() { changes.incrementAndGet(); }
                        });
        sensors.refreshSensors();
        await(() -> sensors.createViewModel() != null && sensors.createViewModel().isInteriorSensorEnabled());

        sensors.setSensorEnabled("toggleInterior", false);
        assertTrue(sensors.createViewModel().isInteriorSensorPending());

        await(() -> !sensors.createViewModel().isInteriorSensorPending() && !sensors.createViewModel().isInteriorSensorEnabled());
    }

    // the sounding car alarm stopped from the car alarm screen, opened from the status list's
    // car alarm row (CarAlarmActivity pages its status fragment and the last alarm's)
    @Test
    public void carAlarmIsStoppedFromItsScreen() throws Exception {
        com.ixtatia.mm.android.status.StatusListActivity status = com.ixtatia.mm.android.vehicle.VehicleJobsTest.statusList();
        android.support.v7.widget.RecyclerView list = status.findViewById(R.id.status_list_view);
        Intent open = com.ixtatia.mm.android.vehicle.VehicleJobsTest.clickAndGetStarted(status,
                com.ixtatia.mm.android.vehicle.VehicleJobsTest.rowOf(list, com.ixtatia.mm.android.status.statusitems.CarAlarmStatus.class));
        com.ixtatia.mm.android.status.caralarm.CarAlarmActivity alarm = Robolectric.buildActivity(
                com.ixtatia.mm.android.status.caralarm.CarAlarmActivity.class, open).setup().get();
        await(() -> alarm.findViewById(R.id.toggle_button) != null);

        hold(alarm.findViewById(R.id.toggle_button));

        await(alarm::isFinishing);
        Intent sent = shadowOf(alarm).getNextStartedActivity();
        assertEquals(RemoteCommandSentActivity.class.getName(), sent.getComponent().getClassName());
        assertTrue(sent.getBooleanExtra(RemoteCommandSentActivity.EXTRA_SUCCESS, false));
        awaitCar(vehicle -> vehicle.getCarAlarmStatus().getValue() == DynamicVehicleData.CarAlarm.ARMED);
    }

    // the departure times list, a time added in edit mode and saved to the car
    @Test
    public void departureTimeIsAddedAndSaved() throws Exception {
        DepartureTimesActivity times = Robolectric.buildActivity(DepartureTimesActivity.class,
                DepartureTimesActivity.createIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        await(() -> "1/3".equals(text(times, R.id.departure_times_counter)));

        times.findViewById(R.id.toolbar_add_edit).performClick();
        android.support.v7.widget.RecyclerView list = times.findViewById(R.id.departure_times_recyclerview);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null;
        });
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        times.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();

        await(() -> "2/3".equals(text(times, R.id.departure_times_counter)));
    }

    // a departure time deleted in the list's edit mode (left button, then the confirming
    // right one) and saved; one is added first, so the car keeps the times it had
    @Test
    public void departureTimeIsDeletedAndSaved() throws Exception {
        DepartureTimesActivity times = Robolectric.buildActivity(DepartureTimesActivity.class,
                DepartureTimesActivity.createIntent(RuntimeEnvironment.getApplication(), VIN)).setup().get();
        await(() -> text(times, R.id.departure_times_counter).endsWith("/3"));
        String before = text(times, R.id.departure_times_counter);
        android.support.v7.widget.RecyclerView list = times.findViewById(R.id.departure_times_recyclerview);
        times.findViewById(R.id.toolbar_add_edit).performClick();
        android.support.v7.widget.RecyclerView.ViewHolder added = laidOut(list, list.getAdapter().getItemCount() - 1);
        added.itemView.performClick();
        times.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        await(() -> !before.equals(text(times, R.id.departure_times_counter)));

        times.findViewById(R.id.toolbar_add_edit).performClick();
        laidOut(list, 0).itemView.findViewById(R.id.delete_button_left).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        laidOut(list, 0).itemView.findViewById(R.id.delete_button_right).performClick();
        times.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        await(() -> before.equals(text(times, R.id.departure_times_counter)));
    }

    // a weekly departure profile added from the departure time settings screen (its weekly
    // option, the weekly screen and the profile editor) and saved to the car; then edited to 08:00,
    // saved, and shown by the weekly screen the settings screen opens again
    @Test
    public void weeklyProfileIsAddedAndEdited() throws Exception {
        org.robolectric.android.controller.ActivityController<DepartureTimeSettingsActivity> settingsScreen = departureSettings();
        DepartureTimeSettingsActivity settings = settingsScreen.get();
        await(() -> settings.getViewModel().isWeeklyVisible());
        settings.findViewById(R.id.weekly_content).performClick();
        // no weekly profile yet: the dialog's OK opens the weekly screen
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        DepartureTimeWeeklySettingsActivity weekly = Robolectric.buildActivity(DepartureTimeWeeklySettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        weekly.findViewById(R.id.add_new_item).performClick();
        editWeeklyProfile(weekly, 7, 30);
        weekly.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        awaitCar(vehicle -> ("450@" + today()).equals(weeklySet(vehicle)));

        laidOut(weekly.findViewById(R.id.recyclerView_weekly), 0).itemView.performClick();
        editWeeklyProfile(weekly, 8, 0);
        weekly.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        awaitCar(vehicle -> ("480@" + today()).equals(weeklySet(vehicle)));

        weekly.onBackPressed();
        settingsScreen.pause().resume();
        await(() -> settings.getViewModel().getHasWeeklyProfile());
        settings.findViewById(R.id.weekly_value_content).performClick();
        DepartureTimeWeeklySettingsActivity shown = Robolectric.buildActivity(DepartureTimeWeeklySettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView list = shown.findViewById(R.id.recyclerView_weekly);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(com.ixtatia.mm.android.util.TimeUtil.formatTime(TimeUnit.MINUTES.toMillis(480), true, true),
                ((TextView) laidOut(list, 0).itemView.findViewById(R.id.list_item_title)).getText().toString());
        carWeekly(); // none, as other tests find the car
    }

    // rule: a day added at a time the car already has is a change the weekly screen saves (the
    // saved profiles it compares against were the same lists it edits, so it saw no change)
    @Test
    public void dayAddedAtASavedTimeIsSaved() throws Exception {
        int otherDay = (today() + 1) % 7;
        carWeekly(new com.ixtatia.mm.android.vehicle.json.DepartureWeeklyValue(450, DynamicVehicleData.Weekday.fromInt(otherDay)));
        DepartureTimeSettingsActivity settings = departureSettings().get();
        await(() -> settings.getViewModel().getHasWeeklyProfile());
        settings.findViewById(R.id.weekly_value_content).performClick();
        DepartureTimeWeeklySettingsActivity weekly = Robolectric.buildActivity(DepartureTimeWeeklySettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView profiles = weekly.findViewById(R.id.recyclerView_weekly);
        await(() -> profiles.getAdapter() != null && profiles.getAdapter().getItemCount() == 1); // the load answers on the io thread

        weekly.findViewById(R.id.add_new_item).performClick();
        editWeeklyProfile(weekly, 7, 30); // today's day, preselected
        weekly.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();

        awaitCar(vehicle -> ("450@" + otherDay + ",450@" + today()).equals(weeklySet(vehicle)));
        carWeekly();
    }

    /** Opens the profile editor the weekly screen started, sets the time, confirms and hands the result back. */
    private static void editWeeklyProfile(DepartureTimeWeeklySettingsActivity weekly, int hour, int minute) {
        org.robolectric.shadows.ShadowActivity.IntentForResult editor = shadowOf(weekly).getNextStartedActivityForResult();
        com.ixtatia.mm.android.vha.departuretime.view.AddDepartureTimeWeeklyProfileActivity profile = Robolectric.buildActivity(
                com.ixtatia.mm.android.vha.departuretime.view.AddDepartureTimeWeeklyProfileActivity.class, editor.intent).setup().get();
        android.widget.TimePicker picker = profile.findViewById(R.id.timepicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        profile.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        shadowOf(weekly).receiveResult(editor.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
    }

    /** Today's weekday as the profile editor preselects it (Monday 0). */
    private static int today() {
        return (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** The car's weekly departures as "minutes@day", in the car's order. */
    private static String weeklySet(com.ixtatia.mm.android.vehicle.CompositeVehicle vehicle) {
        return vehicle.getDepartureWeeklySet().getValue().stream()
                .map(value -> value.getTime() + "@" + value.getWeekday()).collect(java.util.stream.Collectors.joining(","));
    }

    /** Sets the car's weekly departures through the app's command manager and waits until it reports them. */
    private static void carWeekly(com.ixtatia.mm.android.vehicle.json.DepartureWeeklyValue... values) throws InterruptedException {
        com.ixtatia.mm.android.vha.data.IVehicleCommandContract.ICommandManager commands = component("vehicleCommandManager");
        com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand command = new com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand(
                new com.ixtatia.mm.android.vha.data.json.DepartureTimeWeeklyProfilePostBodyRoot(java.util.Arrays.asList(values)), false);
        command.setVin(VIN);
        commands.sendCommand(command).subscribe(response -> { }, Throwable::printStackTrace);
        awaitCar(vehicle -> vehicle.getDepartureWeeklySet().getValue().size() == values.length);
        com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller poller =
                commands.getPoller(com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller.class);
        await(() -> poller.getFeatureState(VIN) == null);
    }

    // max state of charge picked on the V3 charging page of the second car (status list,
    // charge row); the car takes it and the page shows the car's new max state of charge
    @Test
    public void maxStateOfChargeIsSetAndShown() throws Exception {
        preferences().setCurrentVehicleVin("WDD2050461A000002"); // the second car, chosen as the drawer does
        android.support.v4.app.Fragment page = com.ixtatia.mm.android.vehicle.VehicleJobsTest.chargingPage();
        assertEquals(com.ixtatia.mm.android.status.charging.ChargingFragmentV3.class, page.getClass());
        TextView maxSoc = page.getView().findViewById(R.id.max_soc_value);
        await(() -> maxSoc.getVisibility() == View.VISIBLE && maxSoc.getText().toString().endsWith(" 90 %"));

        maxSoc.performClick();
        View picker = page.getView().findViewById(R.id.max_soc_picker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ((com.shawnlin.numberpicker.NumberPicker) picker.findViewById(R.id.number_picker)).setValue(8); // "80 %"
        picker.findViewById(R.id.txt_topRight).performClick();

        awaitCar(vehicle -> Integer.valueOf(80).equals(vehicle.getMaxSoc().getValue()));
        await(() -> maxSoc.getVisibility() == View.VISIBLE && maxSoc.getText().toString().endsWith(" 80 %"));
    }

    private static android.support.v7.widget.RecyclerView.ViewHolder laidOut(android.support.v7.widget.RecyclerView list, int position) throws InterruptedException {
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    // rules: a failed command's notification leads to that command's own error screen, which names the failure
    @Test
    public void eachFailedCommandLeadsToItsOwnErrorScreen() {
        Object[][] cases = {
                {new com.ixtatia.mm.android.vha.data.command.PreconditionStartCommand(), com.ixtatia.mm.android.vha.error.PreconditionErrorActivity.class},
                {new com.ixtatia.mm.android.vha.data.command.RemoteEngineStartCommand(), com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity.class},
                {new com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand(), com.ixtatia.mm.android.vha.error.DepartureTimeWeeklyErrorActivity.class},
                {new com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand(), com.ixtatia.mm.android.vha.error.SpaDepartureTimeOnceErrorActivity.class},
                {new com.ixtatia.mm.android.vha.data.command.MaxBatteryChargingCommand(), com.ixtatia.mm.android.vha.error.MaxChargingErrorActivity.class},
                {new com.ixtatia.mm.android.vha.data.command.TemperatureCommand(), com.ixtatia.mm.android.vha.error.TemperatureErrorActivity.class},
        };
        for (Object[] c : cases) {
            com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand command = (com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand) c[0];
            command.setVin(VIN);
            Intent error = command.getErrorLeafIntent(RuntimeEnvironment.getApplication(), 4001);
            assertEquals(((Class<?>) c[1]).getName(), error.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) c[1], error).setup().get();
            assertTrue(command.getClass().getSimpleName(), !text(screen, R.id.status_text).isEmpty());
        }
    }

    // helpers

    static AppPreferences preferences() {
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    @SuppressWarnings("unchecked")
    static <T> T component(String field) {
        Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), field);
        return provider.get();
    }

    /** Runs the main looper (and lets the io threads and the stand-in answer) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, () -> "");
    }

    static void await(BooleanSupplier condition, Supplier<String> state) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time " + state.get(), condition.getAsBoolean());
    }

    /** Holds the hold-to-confirm button until the reveal is complete, then lets go. */
    static void hold(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // and lets go
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 2500, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
    }

    /** Types digits on the PIN keyboard of a PIN screen. */
    static void typePin(Activity pinScreen, String digits) {
        ViewGroup rows = pinScreen.findViewById(R.id.rows_and_columns);
        for (char digit : digits.toCharArray()) {
            keyFor(rows, String.valueOf(digit)).performClick();
        }
    }

    private static View keyFor(ViewGroup rows, String digit) {
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                if (cell instanceof ViewGroup && ((ViewGroup) cell).getChildAt(0) instanceof TextView
                        && digit.contentEquals(((TextView) ((ViewGroup) cell).getChildAt(0)).getText())) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no key " + digit);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
