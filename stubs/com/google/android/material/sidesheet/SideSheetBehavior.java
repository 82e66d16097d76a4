/* Stand-in for Material SideSheetBehavior: its drag helper, state, state setter and the settling tracker. */
package com.google.android.material.sidesheet;

import drag.DragController;

public class SideSheetBehavior {
    public DragController viewDragHelper;
    public int state;

    public void setStateInternal(int state) { this.state = state; }

    public static class StateSettlingTracker {
        public final SideSheetBehavior this$0;
        public boolean isContinueSettlingRunnablePosted;
        public int targetState;

        public StateSettlingTracker(SideSheetBehavior behavior) { this$0 = behavior; }

        public void continueSettlingToState(int state) { this$0.setStateInternal(state); }
    }
}
