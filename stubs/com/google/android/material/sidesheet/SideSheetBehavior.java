/* Stand-in for Material SideSheetBehavior: its drag controller, state, state setter and the settling tracker. */
package com.google.android.material.sidesheet;

import drag.DragController;

public class SideSheetBehavior {
    public DragController dragController;
    public int state;

    public void setStateInternal(int state) { this.state = state; }

    public static class StateSettlingTracker {
        public final SideSheetBehavior behavior;
        public boolean isContinueSettlingRunnablePosted;
        public int targetState;

        public StateSettlingTracker(SideSheetBehavior behavior) { this.behavior = behavior; }

        public void continueSettlingToState(int state) { behavior.setStateInternal(state); }
    }
}
