/* Stand-in for Material SideSheetBehavior: its drag controller ˊ, state ˉ, state setter ﹶ and the settle runnable d_2. */
package com.google.android.material.sidesheet;

import drag.DragController;

public class SideSheetBehavior {
    public DragController ˊ;
    public int ˉ;

    public void ﹶ(int state) { ˉ = state; }

    public static class d_2 {
        public final SideSheetBehavior this$0;
        public boolean ʼ;
        public int ʻ;

        public d_2(SideSheetBehavior behavior) { this$0 = behavior; }

        public void ʻ(int state) { this$0.ﹶ(state); }
    }
}
