/*
 * Drives a RecyclerView list of departure times with two row kinds: time rows and an "add" row for
 * items whose status is ADD. A mode (DEFAULT or EDIT) chooses how time rows bind, and setMode
 * keeps the previous mode so that binds animate only right after a mode switch. A swipe-to-delete
 * state machine on each item (ANIMATE_TO_DELETE → DELETE, ANIMATE_TO_NORMAL → NORMAL) is applied
 * during binding. swipedPosition marks a pending delete, and any click first cancels it instead of
 * acting. Edits mark the adapter dirty and call listener.enableSave, and the SET status is kept on
 * at most one item.
 */
package com.ixtatia.mm.android.vha;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateFormat;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.vha.controller.DepartureTimesAdapterController;
import com.ixtatia.mm.android.vha.controller.IDepartureTimesListener;
import com.ixtatia.mm.android.vha.data.DepartureTime;
import com.ixtatia.mm.android.vha.data.DepartureTime.DepartureTimeDeleteState;
import com.ixtatia.mm.android.vha.data.DepartureTime.DepartureTimeStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DepartureTimesAdapter extends RecyclerView.Adapter {
    /**
     * Backend indices are handed out from the closed range 1..3, so at most three backend slots
     * exist.
     */
    private static final int FIRST_AVAILABLE_UID = 1;
    private static final int LAST_AVAILABLE_UID = 3;
    /**
     * Sentinel for "no row" in expandedPosition and swipedPosition, and for "no free slot" from
     * findFreeSlot.
     */
    private static final int NO_CHANGE = -1;

    /**
     * Returns the adapter's own list field, so callers see later edits and their changes affect
     * the adapter.
     */
    public List<DepartureTime> getDepartureTimes() {
        return departureTimes;
    }

    /**
     * Unlike deleteItem, this does not mark the data dirty, reset swipe or expansion, or update
     * the counter.
     */
    public void removeItem(int index) {
        departureTimes.remove(index);
        notifyItemRemoved(index);
    }

    public class DepartureTimesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.base_item)
        ViewGroup baseItem;
        @BindView(R.id.time_picker_layout)
        RelativeLayout timePickerLayout;
        @BindView(R.id.delete_button_left)
        ImageView deleteButtonLeft;
        @BindView(R.id.delete_button_right)
        TextView deleteButtonRight;
        @BindView(R.id.selection_switch)
        SwitchCompat selectionSwitch;
        @BindView(R.id.status_textview)
        TextView statusText;
        @BindView(R.id.time_textview)
        TextView timeText;
        @BindView(com.ixtatia.mmchina.android.R.id.timepicker)
        TimePicker timePicker;

        DepartureTimesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All row callbacks go through cancelPendingSwipe first, so while a delete button is
            // showing the first tap only dismisses it.
            root.setOnClickListener(this::onRowClicked);
            deleteButtonLeft.setOnClickListener(this::onDeleteLeftClicked);
            timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
            // Blocking descendant focus keeps the picker's inner input fields from taking focus.
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
            // This listener is replaced on every bind by bindTimePicker, which supplies the bound
            // position.
            timePicker.setOnTimeChangedListener(createTimeChangedListener(timeText, getLayoutPosition()));
            selectionSwitch.setOnClickListener(this::onSwitchClicked);
        }

        private void onSwitchClicked(View view) {
            if (!cancelPendingSwipe()) {
                // Turning a switch on makes its item the only SET one; turning it off only sets
                // that item to OFF.
                if (selectionSwitch.isChecked()) {
                    departureTimes.get(getLayoutPosition())
                            .setStatus(DepartureTimeStatus.SET);
                    clearOtherSelections(getLayoutPosition());
                } else {
                    departureTimes.get(getLayoutPosition())
                            .setStatus(DepartureTimeStatus.OFF);
                }

                onDataChanged();
            }
        }

        private void onDeleteLeftClicked(View view) {
            if (!cancelPendingSwipe()) {
                startDeleteAnimation(getLayoutPosition());
            }
        }

        /**
         * Tapping the expanded row collapses it; tapping any other row expands that one instead.
         */
        private void onRowClicked(View view) {
            if (!cancelPendingSwipe()) {
                final int itemPosition = getLayoutPosition();
                final boolean wasExpanded = itemPosition == expandedPosition;
                updateExpandedPosition(wasExpanded, itemPosition);
            }
        }
    }

    public class DepartureTimesAddItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;

        DepartureTimesAddItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            root.setOnClickListener(this::onAddClicked);
        }

        private void onAddClicked(View v) {
            if (!cancelPendingSwipe()) {
                insertNewTime();
            }
        }
    }

    /**
     * The position is captured when the listener is made, so it must be recreated on each bind to
     * match the row.
     */
    private TimePicker.OnTimeChangedListener createTimeChangedListener(TextView time,
            int position) {
        return (TimePicker timePicker, int newHour, int newMinute) ->
                onTimeChanged(time, position, timePicker, newHour, newMinute);
    }

    /**
     * Stored departure times are minutes. For example, 450 minutes converts to 27,000,000 ms
     * before the hour and minute are taken from it.
     */
    private void bindTimePicker(int minutes, DepartureTimesViewHolder holder, int position) {
        long time = TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
        // The listener is detached while the picker is set from the model. Otherwise onTimeChanged
        // would fire, mark the data dirty and write the value back.
        holder.timePicker.setOnTimeChangedListener(null);

        holder.timePicker.setCurrentHour(TimeUtil.hourOfDay(time));
        holder.timePicker.setCurrentMinute(TimeUtil.minuteOfHour(time));

        holder.timePicker.setOnTimeChangedListener(createTimeChangedListener(holder.timeText,
                position));
        holder.timeText.setText(TimeUtil.formatTime(time, true, true));
    }

    private void translateView(final View v, int x) {
        v.setTranslationX(x);

    }

    /**
     * Handles a user change of the picker's time. It marks the data dirty, writes the label and
     * stores the time in the item as minutes.
     */
    private void onTimeChanged(TextView textView, int position, TimePicker timePicker, int hour,
            int minute) {
        onDataChanged();

        long time = TimeUtil.durationMillis(hour, minute);

        // A time of 00:00 is not kept: it becomes one minute (00:01, stored as 1), and the picker
        // is moved to match.
        if (time == 0) {
            time = TimeUnit.MINUTES.toMillis(1);
            timePicker.setCurrentMinute(TimeUtil.minuteOfHour(time));
        }

        textView.setText(TimeUtil.formatTime(time, true, true));
        getTimeAt(position).setDepartureTime((int) TimeUnit.MINUTES.convert(time,
                TimeUnit.MILLISECONDS));
    }

    /**
     * Snaps the row to rest with no animation: the right delete button is shifted out by its own
     * width and made fully transparent.
     */
    private void resetSwipe(DepartureTimesViewHolder holder) {
        final int deleteButtonWidth = holder.deleteButtonRight.getWidth();

        holder.deleteButtonRight.setTranslationX(deleteButtonWidth);
        holder.deleteButtonRight.setAlpha(0);
        holder.baseItem.setTranslationX(0);
    }

    private final IDepartureTimesListener listener;

    private final DepartureTimesAdapterController controller;

    /**
     * Snaps to the revealed layout first, so the slide back starts from there even on a recycled
     * view. The item then settles as NORMAL.
     */
    private void animateToNormal(DepartureTimesViewHolder holder, int position) {
        showDeleteButton(holder);

        final int deleteButtonWidth = holder.deleteButtonRight.getWidth();

        holder.baseItem.animate().translationX(0).start();
        holder.deleteButtonRight.animate()
                .translationX(deleteButtonWidth)
                .alpha(0)
                .start();

        departureTimes.get(position).setDeleteState(DepartureTimeDeleteState.NORMAL);
    }

    private void onDeleteConfirmed(DepartureTimesViewHolder holder, View v) {
        deleteItem(holder.getLayoutPosition());
    }

    /**
     * Maps an item's delete state to its visuals. The two ANIMATE_ states run once and move the
     * item to DELETE or NORMAL, so later binds do not replay them.
     */
    private void applyDeleteState(DepartureTimesViewHolder holder, DepartureTimeDeleteState
                                          deleteState, int position) {
        switch (deleteState) {
            case DELETE:
                showDeleteButton(holder);
                break;

            case ANIMATE_TO_DELETE:
                animateToDelete(holder, position);
                break;

            case ANIMATE_TO_NORMAL:
                animateToNormal(holder, position);
                break;

            case NORMAL:
                resetSwipe(holder);
                break;
            default:
                //no-op
        }
    }

    /**
     * Read-only DEFAULT layout: the left delete button is moved 50dp off to the left, the switch
     * is hidden, and the status text shows "Set" only for the SET item.
     */
    private void bindNormalItem(DepartureTimesViewHolder holder, DepartureTime time, int
            position) {
        holder.timeText.setTextColor(AppResources.getColor(R.color.white));
        setStatusAlpha(dimmed, holder);

        holder.root.setClickable(false);
        holder.selectionSwitch.setVisibility(View.GONE);
        holder.statusText.setText(time.getStatus().equals(DepartureTimeStatus.SET) ?
                context.getString(R.string.Set) : "");
        holder.statusText.setVisibility(View.VISIBLE);

        // Right after a mode switch, views slide and pending delete states such as
        // ANIMATE_TO_NORMAL play. On plain rebinds, views snap and any swipe is cleared.
        if (mode != previousMode) {
            animateTranslationX(holder.deleteButtonLeft, DPtoPXConverter.dpToPx(-50, context));
            animateTranslationX(holder.timeText, DPtoPXConverter.dpToPx(0, context));

            applyDeleteState(holder, time.getDeleteState(), position);
        } else {
            translateView(holder.deleteButtonLeft, DPtoPXConverter.dpToPx(-50, context));
            translateView(holder.timeText, DPtoPXConverter.dpToPx(0, context));

            resetSwipe(holder);
        }
    }

    /**
     * EDIT layout: the time text moves 50dp right to make room for the left delete button, and the
     * expanded row is shown in yellow and activated.
     */
    private void bindEditItem(DepartureTimesViewHolder holder, DepartureTime time, boolean isExpanded, int
            position) {
        holder.timeText.setTextColor(AppResources.getColor(isExpanded ? R.color.mainYellow :
                R.color.white));

        holder.root.setClickable(true);
        holder.root.setActivated(isExpanded);
        holder.selectionSwitch.setChecked(time.getStatus().equals(DepartureTimeStatus.SET));
        holder.selectionSwitch.setVisibility(View.VISIBLE);
        // The switch can be clicked only while no delete is pending, so a pending swipe cannot be
        // bypassed through it.
        holder.selectionSwitch.setClickable(swipedPosition == NO_CHANGE);
        holder.statusText.setVisibility(View.GONE);

        if (mode != previousMode) {
            animateTranslationX(holder.deleteButtonLeft, DPtoPXConverter.dpToPx(0, context));
            animateTranslationX(holder.timeText, DPtoPXConverter.dpToPx(50, context));
        } else {
            translateView(holder.deleteButtonLeft, DPtoPXConverter.dpToPx(0, context));
            translateView(holder.timeText, DPtoPXConverter.dpToPx(50, context));
        }

        applyDeleteState(holder, time.getDeleteState(), position);
    }

    /**
     * Matches items by index only. Any old item that was showing or opening its delete button
     * marks the item at the same index in the new list ANIMATE_TO_NORMAL, so it slides closed on
     * the next bind. Indices beyond the new list's size are skipped.
     */
    private void transferDeleteStates(List<DepartureTime> originalItems,
            List<DepartureTime> newItems) {
        for (int i = 0; i < originalItems.size(); i++) {
            if ((originalItems.get(i).getDeleteState() == DepartureTimeDeleteState.DELETE ||
                    originalItems.get(i).getDeleteState() ==
                            DepartureTimeDeleteState.ANIMATE_TO_DELETE) && newItems
                    .size() > i) {
                newItems.get(i).setDeleteState(DepartureTimeDeleteState.ANIMATE_TO_NORMAL);
            }
        }
    }

    private void updateExpandedPosition(boolean wasExpanded, int position) {
        // NO_CHANGE collapses every row. setMode(mode) is reused to rebind all rows without a mode
        // transition.
        this.expandedPosition = wasExpanded ? NO_CHANGE : position;
        setMode(mode);
    }

    private void setStatusAlpha(boolean deactivated, DepartureTimesViewHolder holder) {
        // Dimmed rows are drawn at 60% opacity on both the status and time text.
        final float alpha = deactivated ? 0.6f : 1.0f;
        holder.statusText.setAlpha(alpha);
        holder.timeText.setAlpha(alpha);
    }

    /**
     * A backend index is free when no item in the list carries it.
     */
    private boolean isSlotAvailable(int uid, List<DepartureTime> departureTimes) {
        for (final DepartureTime item : departureTimes) {
            if (item.getBackendIndex() == uid) {
                return false;
            }
        }
        return true;
    }

    private DepartureTime getTimeAt(int position) {
        return departureTimes.get(position);
    }

    private void animateTranslationX(View v, int dpValue) {
        v.animate().translationX(dpValue).start();
    }

    private void showDeleteButton(DepartureTimesViewHolder holder) {
        final int deleteButtonWidth = holder.deleteButtonRight.getWidth();

        holder.deleteButtonRight.setTranslationX(0);
        holder.deleteButtonRight.setAlpha(1);
        holder.baseItem.setTranslationX(-deleteButtonWidth);
    }

    /**
     * Resets first so the slide always starts from rest. It then binds the confirm tap and records
     * DELETE as the settled state.
     */
    private void animateToDelete(DepartureTimesViewHolder holder, int position) {
        resetSwipe(holder);
        holder.deleteButtonRight.setOnClickListener((View v) -> onDeleteConfirmed(holder, v));
        final int deleteButtonWidth = holder.deleteButtonRight.getWidth();

        holder.baseItem.animate().translationX(-deleteButtonWidth).start();
        holder.deleteButtonRight.animate()
                .translationX(0)
                .alpha(1)
                .start();

        departureTimes.get(position).setDeleteState(DepartureTimeDeleteState.DELETE);
    }

    /**
     * Confirmed delete: it clears the pending swipe, removes the item, informs the controller of
     * the new list, marks the data dirty and updates the counter.
     */
    private void deleteItem(int position) {
        this.swipedPosition = NO_CHANGE;
        this.departureTimes.remove(position);
        this.notifyItemRemoved(position);
        this.controller.onModeChanged(departureTimes, getMode());
        this.onDataChanged();

        this.expandedPosition = expandedPosition == NO_CHANGE || expandedPosition == position ?
                NO_CHANGE : position;

        // The counter excludes the "add" row.
        listener.updateCounter(getVisibleCount());
    }

    /**
     * Records the row as the pending swipe, so the next tap anywhere cancels it. It then rebinds
     * every row under a delayed transition so that the ANIMATE_TO_DELETE bind and the collapse
     * animate together.
     */
    private void startDeleteAnimation(final int position) {
        this.swipedPosition = position;
        this.expandedPosition = NO_CHANGE;
        getTimeAt(position).setDeleteState(DepartureTimeDeleteState.ANIMATE_TO_DELETE);

        TransitionManager.beginDelayedTransition(recyclerView,
                controller.createTransition());

        // Passing wasExpanded as true sets expandedPosition to NO_CHANGE and rebinds through
        // setMode(mode).
        updateExpandedPosition(true, NO_CHANGE);
    }

    private void cancelDeleteAnimation(int position) {
        this.swipedPosition = NO_CHANGE;
        getTimeAt(position).setDeleteState(DepartureTimeDeleteState.ANIMATE_TO_NORMAL);
        // A full rebind is needed so that the row's ANIMATE_TO_NORMAL state is applied by
        // applyDeleteState.
        notifyDataSetChanged();
    }

    /**
     * Expands the given row and rebinds each row inside one delayed transition.
     */
    private void highlightPosition(int position) {
        this.expandedPosition = position;
        TransitionManager.beginDelayedTransition(recyclerView,
                controller.createTransition());
        for (DepartureTime item : departureTimes) {
            notifyItemChanged(departureTimes.indexOf(item));
        }
    }

    /**
     * Returns the lowest unused backend index in 1..3. For example, with indices 1 and 3 taken it
     * returns 2; with all three taken it returns NO_CHANGE.
     */
    private int findFreeSlot() {
        for (int uid = FIRST_AVAILABLE_UID; uid <= LAST_AVAILABLE_UID; uid++) {
            if (isSlotAvailable(uid, departureTimes)) {
                return uid;
            }
        }

        return NO_CHANGE;
    }

    /**
     * Updates both the model and the visible switches. Rows that are off screen have no holder and
     * get the right state when they are next bound.
     */
    private void clearOtherSelections(int position) {
        for (int i = 0; i < departureTimes.size(); i++) {
            if (getTimeAt(i).getStatus().equals(DepartureTimeStatus.SET) && i !=
                    position) {
                getTimeAt(i).setStatus(DepartureTimeStatus.OFF);
            }

            if (recyclerView.findViewHolderForAdapterPosition(i) instanceof
                    DepartureTimesViewHolder && i != position) {
                ((DepartureTimesViewHolder) recyclerView.findViewHolderForAdapterPosition
                        (i)).selectionSwitch.setChecked(false);
            }
        }
    }

    /**
     * Returns true when a pending swipe existed and was cancelled, telling the caller that this
     * click is used up.
     */
    private boolean cancelPendingSwipe() {
        final boolean cancel = swipedPosition != NO_CHANGE;
        if (cancel) {
            cancelDeleteAnimation(swipedPosition);
        }
        return cancel;
    }

    private final RecyclerView recyclerView;
    private final Context context;

    /**
     * previousMode differs from mode only when the mode really changes. Calling this with the
     * current mode just forces a rebind without transition animations.
     */
    public void setMode(DepartureTimesActivity.DepartureTimesMode mode) {
        this.previousMode = this.mode;
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying, so the caller must trigger a rebind.
     */
    public void setDepartureTimes(List<DepartureTime>
                                          departureTimes) {
        this.departureTimes = departureTimes;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    private DepartureTimesActivity.DepartureTimesMode mode =
            DepartureTimesActivity.DepartureTimesMode.DEFAULT;

    private DepartureTimesActivity.DepartureTimesMode previousMode =
            DepartureTimesActivity.DepartureTimesMode.DEFAULT;

    public DepartureTimesActivity.DepartureTimesMode getMode() {
        return mode;
    }

    private boolean dirty = false;

    private List<DepartureTime> departureTimes = new ArrayList<>();

    private int expandedPosition = NO_CHANGE;

    private int swipedPosition = NO_CHANGE;

    /**
     * The controller sees the list in its new mode before the rows are rebound.
     */
    public void beginEdit(List<DepartureTime> departureTimes) {
        final DepartureTimesActivity.DepartureTimesMode mode =
                DepartureTimesActivity.DepartureTimesMode.EDIT;

        this.departureTimes = departureTimes;
        controller.onModeChanged(departureTimes, mode);
        setMode(mode);
    }

    private boolean dimmed;

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    /**
     * Leaves edit mode with a fresh list. transferDeleteStates must run before the field is
     * replaced, because it reads the old list from it.
     */
    public void resetDepartureTimes(List<DepartureTime> departureTimes) {
        final DepartureTimesActivity.DepartureTimesMode mode =
                DepartureTimesActivity.DepartureTimesMode.DEFAULT;

        this.expandedPosition = NO_CHANGE;
        this.swipedPosition = NO_CHANGE;
        this.dirty = false;
        controller.onModeChanged(departureTimes, mode);
        transferDeleteStates(this.departureTimes, departureTimes);
        this.departureTimes = departureTimes;
        setMode(mode);
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean hasAddItem() {
        boolean hasItem = false;

        for (DepartureTime item : departureTimes) {
            if (item.getStatus() == DepartureTimeStatus.ADD) {
                hasItem = true;
                break;
            }
        }

        return hasItem;
    }

    /**
     * Appends a placeholder with backend index -1 and time 0. Its ADD status makes it render as
     * the "add" row (view type 1).
     */
    public void addNewItem() {
        departureTimes.add(new DepartureTime(-1, 0,
                DepartureTimeStatus.ADD));
        notifyItemInserted(departureTimes.size() - 1);
    }

    /**
     * Requires a free backend slot. The new item goes at index uid - 1, e.g. slot 2 at index 1. It
     * starts at the current minute of the day as the only SET item, and it is expanded.
     */
    public void insertNewTime() {
        final int uid = findFreeSlot();
        final int index = uid - 1;
        departureTimes.add(index, new DepartureTime(uid, TimeUtil.currentMinuteOfDay(),
                DepartureTimeStatus.SET));

        clearOtherSelections(index);

        controller.onModeChanged(departureTimes, getMode());
        notifyItemInserted(index);
        highlightPosition(index);
        onDataChanged();

        listener.updateCounter(getVisibleCount());
    }

    public DepartureTimesAdapter(Context context, RecyclerView recyclerView,
            IDepartureTimesListener
                    listener, DepartureTimesAdapterController controller) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.controller = controller;
    }

    private int getVisibleCount() {
        // The "add" row, when present, is not counted as a departure time.
        return hasAddItem() ? departureTimes.size() - 1 : departureTimes.size();
    }

    /**
     * Every user edit goes through here, so the save action is enabled as soon as anything
     * changes.
     */
    private void onDataChanged() {
        dirty = true;
        listener.enableSave();
    }

    @Override
    public int getItemCount() {
        return departureTimes.size();
    }

    // View type 1 is the "add new" row, 0 a departure time row
    @Override
    public int getItemViewType(int position) {
        return getTimeAt(position).getStatus() == DepartureTimeStatus.ADD ? 1 :
                0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // The "add" row has nothing to bind, so only view type 0 is handled.
        final int itemType = getItemViewType(position);

        if (itemType == 0) {
            final DepartureTime item = getTimeAt(position);

            DepartureTimesViewHolder viewHolder = (DepartureTimesViewHolder) holder;

            // The picker is bound on every bind, even when its layout stays hidden, so that an
            // expanded row shows the stored time.
            bindTimePicker(item.getDepartureTime(), viewHolder, position);
            final boolean isExpanded = position == expandedPosition;
            viewHolder.timePickerLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

            if (mode.equals(DepartureTimesActivity.DepartureTimesMode.EDIT)) {
                bindEditItem(viewHolder, item, isExpanded, position);
            } else if (mode.equals(DepartureTimesActivity.DepartureTimesMode.DEFAULT)) {
                bindNormalItem(viewHolder, item, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;

        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.departure_times_add_new_item,
                    parent, false);
            viewHolder = new DepartureTimesAddItemHolder(view);
        } else {
            view = layoutInflater.inflate(R.layout.departure_times_item, parent,
                    false);
            viewHolder = new DepartureTimesViewHolder(view);
        }
        return viewHolder;
    }

}
